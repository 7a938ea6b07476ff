/*
 * Callback for a tap on a whole row; it gets the row view, the current position and the bean.
 */
package com.belroto.dev.adapter;

import android.view.View;

public interface OnItemClickListener<T> {

    void onItemClick(View view, int position, T t);

}
