/*
 * Limits a RecyclerView's height to 300dp. Every constructor converts that limit to pixels with
 * JXCommonUtils.dip2px and stores it in mMaxHeight. onMeasure first runs the normal RecyclerView
 * measurement and then shrinks the height if it is over the limit.
 */
package com.zenmelix.mystery.box.ui.store.dialog

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.jxccp.ui.utils.JXCommonUtils

/**
 * description: 自定义RecyclerView
 * 限定了RecyclerView的最大高度
 */

class MaxRecyclerView : RecyclerView {

    private var mMaxHeight = 0

    constructor(context: Context) : super(context) {
        init(context, null)
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        mMaxHeight = JXCommonUtils.dip2px(context, 300f)
    }

    //这里仅限制了recyclerview的高度
    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        super.onMeasure(widthSpec, heightSpec)
        val measuredHeight = measuredHeight
        // Only a taller measurement is clamped. With a 600-pixel limit, a 900-pixel result becomes
        // 600, while a 400-pixel result stays as measured.
        if (measuredHeight > mMaxHeight) {
            setMeasuredDimension(widthSpec, mMaxHeight)
        }
    }
}
