/*
 * RecyclerView adapter for a fixed list of PlaceholderContent.PlaceholderItem that inflates one
 * FragmentOrderLayoutBinding row per item and fills its two text views with the item's id and
 * content.
 */
package com.zenmelix.mystery.box.ui.depot.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenmelix.mystery.box.databinding.FragmentOrderLayoutBinding
import com.zenmelix.mystery.box.ui.depot.fragment.placeholder.PlaceholderContent

/**
 * [RecyclerView.Adapter] that can display a [PlaceholderContent.PlaceholderItem].
 */
class MyItemRecyclerViewAdapter(
    private val values: List<PlaceholderContent.PlaceholderItem>
) : RecyclerView.Adapter<MyItemRecyclerViewAdapter.ViewHolder>() {

    /**
     * attachToRoot is false because RecyclerView attaches the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
                FragmentOrderLayoutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // values holds the caller's list reference, so any later change to it needs a notify call
        // before rows reflect it.
        val item = values[position]
        holder.idView.text = item.id
        holder.contentView.text = item.content

    }

    override fun getItemCount(): Int = values.size

    /**
     * Reads the two text views from the binding once per holder so binding a row does not look
     * them up again.
     */
    inner class ViewHolder(binding: FragmentOrderLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val idView: TextView = binding.itemNumber
        val contentView: TextView = binding.content

        /**
         * Adds the row's content text in quotes to the default description, which helps when
         * logging holders.
         */
        override fun toString(): String {
            return super.toString() + " '" + contentView.text + "'"
        }
    }

}
