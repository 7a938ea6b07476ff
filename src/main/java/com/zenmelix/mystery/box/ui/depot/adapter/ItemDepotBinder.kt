/*
 * Binds a DepotBean into an item_depot_layout row and passes taps to abstract callbacks that a
 * subclass supplies. Click listeners are attached once, when the holder is created. They read the
 * holder's current item at tap time, so they follow whatever item is bound later. onBindViewHolder
 * fills in the name and loads the image.
 */
package com.zenmelix.mystery.box.ui.depot.adapter

import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.zenmelix.mystery.box.R
import com.zenmelix.mystery.box.adapter.utils.BaseLayoutBinder
import com.zenmelix.mystery.box.adapter.utils.ViewHolder
import com.zenmelix.mystery.box.network.bean.DepotBean

abstract class ItemDepotBinder : BaseLayoutBinder<DepotBean>(R.layout.item_depot_layout) {

    /**
     * Item点击事件
     */
    abstract fun onItemClick(item: DepotBean)

    abstract fun onReplaceClick(item: DepotBean)

    abstract fun onPackedClick(item: DepotBean)

    abstract fun onEndClick(item: DepotBean)

    override fun onViewHolderCreated(holder: ViewHolder<DepotBean>) {
        super.onViewHolderCreated(holder)
        (holder[R.id.tv] as TextView).setOnClickListener {
            // If the holder has no item yet, the tap is ignored and no callback runs.
            holder.item?.let { onItemClick(it) }
        }
        (holder[R.id.replace] as TextView).setOnClickListener {
            holder.item?.let { onReplaceClick(it) }
        }
        (holder[R.id.packed] as TextView).setOnClickListener {
            holder.item?.let { onPackedClick(it) }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder<DepotBean>, item: DepotBean) {
        holder.get<TextView>(R.id.name).text = item.name

        val ivImg: ImageView = holder.findViewById(R.id.image)
        // Glide shows the purple_200 colour while the image loads, and again if the load fails.
        Glide.with(holder.getContext())
            .load(item.image)
            .error(R.color.purple_200)
            .placeholder(R.color.purple_200)
            .into(ivImg)
    }
}
