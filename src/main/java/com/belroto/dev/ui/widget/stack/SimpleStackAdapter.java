/*
 * Adapts a plain list to StackHorizontalAdapter: the count comes from the list size, each stack
 * view is inflated from the layout the stack view passes in, and binding by position is routed to
 * the overridable per-item bindData.
 */
package com.belroto.dev.ui.widget.stack;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.List;

public class SimpleStackAdapter<T> implements StackHorizontalAdapter {

    protected final List<T> mDataSet;
    protected LayoutInflater mInflater;

    public SimpleStackAdapter(List<T> dataSet) {
        mDataSet = dataSet;
    }

    @Override
    public int getCount() {
        return mDataSet == null ? 0 : mDataSet.size();
    }

    @Override
    public View onCreateStackView(@NonNull ViewGroup parent, int itemLayout, int position) {
        // The inflater is created once from the first parent's context and reused for later items.
        if (mInflater == null) {
            mInflater = LayoutInflater.from(parent.getContext());
        }
        return itemLayout != 0 ? mInflater.inflate(itemLayout, parent, false) : null;
    }

    @Override
    public final void bindData(View stackView, int position) {
        bindData(stackView, mDataSet.get(position));
    }

    public void bindData(View stackView, T dataItem) {
    }
}
