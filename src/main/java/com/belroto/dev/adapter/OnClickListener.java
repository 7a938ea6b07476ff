/*
 * Callback for a child view registered through EasyHolder.setOnClickListener; it gets that view,
 * the row position and the bean.
 */
package com.belroto.dev.adapter;

import android.view.View;

public interface OnClickListener<T> {

    void onClick(View view, int position, T t);

}
