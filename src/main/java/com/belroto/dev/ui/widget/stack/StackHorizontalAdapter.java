/*
 * Contract a stack view uses to learn how many items exist, create each item view, and fill it by
 * position.
 */
package com.belroto.dev.ui.widget.stack;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

public interface StackHorizontalAdapter {
    int getCount();

    View onCreateStackView(@NonNull ViewGroup parent, int itemLayout, int position);

    void bindData(View stackView, int position);
}
