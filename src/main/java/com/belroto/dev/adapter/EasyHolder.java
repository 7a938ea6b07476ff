/*
 * Wraps a row view for EasyAdapter and keeps the adapter and the controller info chosen when the
 * row was created. bindViewHolder passes the bean to the controller only when it is an instance of
 * the controller's bean class; otherwise the row is left untouched. The notify methods forward to
 * the adapter, so a controller, which is given only the holder, can refresh rows itself.
 */
package com.belroto.dev.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class EasyHolder extends RecyclerView.ViewHolder {

    protected final EasyAdapter<?> mAdapter;
    /**
     * Set by onCreateViewHolder right after the holder is made; a holder built any other way keeps
     * it null, and binding then does nothing.
     */
    private HolderControllerInfo mHolderControllerInfo;

    public EasyHolder(EasyAdapter<?> adapter, @NonNull View itemView) {
        super(itemView);
        mAdapter = adapter;
    }

    final void setControllerInfo(HolderControllerInfo info) {
        mHolderControllerInfo = info;
    }

    public void bindViewHolder(Object t, int position, List<Object> payloads) {
        final HolderControllerInfo holderInfo = mHolderControllerInfo;
        if (holderInfo == null) {
            return;
        }
        final HolderController controller = holderInfo.mController;
        // isBean is false when the info has no bean class, so such a controller is never bound.
        if (controller == null || !mHolderControllerInfo.isBean(t)) {
            return;
        }
        controller.onBindItem(t, position, EasyHolder.this, payloads);
    }

    public final void setOnClickListener(View view) {
        // Sends this view's clicks to the adapter's OnClickListener, with the row's position and
        // bean as they are at click time.
        mAdapter.setOnClickListener(this, view);
    }

    public final void notifyDataSetChanged() {
        mAdapter.notifyDataSetChanged();
    }

    public final void notifyItemRangeChanged(int positionStart, int itemCount) {
        mAdapter.notifyItemRangeChanged(positionStart, itemCount);
    }

    public final void notifyItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
        mAdapter.notifyItemRangeChanged(positionStart, itemCount, payload);
    }

    public final void notifyItemChanged(int position) {
        mAdapter.notifyItemChanged(position);
    }

    public final void notifyItemChanged(int position, @Nullable Object payload) {
        mAdapter.notifyItemChanged(position, payload);
    }

    public final void notifyItemInserted(int position) {
        mAdapter.notifyItemInserted(position);
    }

    public final void notifyItemMoved(int fromPosition, int toPosition) {
        mAdapter.notifyItemMoved(fromPosition, toPosition);
    }

    public final void notifyItemRangeInserted(int positionStart, int itemCount) {
        mAdapter.notifyItemRangeInserted(positionStart, itemCount);
    }

    public final void notifyItemRemoved(int position) {
        mAdapter.notifyItemRemoved(position);
    }

    public final void notifyItemRangeRemoved(int positionStart, int itemCount) {
        mAdapter.notifyItemRangeRemoved(positionStart, itemCount);
    }
}
