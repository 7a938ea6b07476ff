/*
 * Lets callers supply their own view for the tab at a given position.
 */
package com.belroto.dev.ui.widget.tab;

import android.view.LayoutInflater;
import android.view.View;

public interface UiTabFactory {
    View createTabView(LayoutInflater inflater, int position);
}
