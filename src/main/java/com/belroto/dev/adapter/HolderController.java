package com.belroto.dev.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Contract for one view type: layoutId picks the layout to inflate, initView runs once for each
 * created holder, and onBindItem runs on every bind with that row's bean.
 */
public interface HolderController<T> {

    int layoutId();

    void initView(View parent, EasyHolder holder);

    void onBindItem(T bean, int position, EasyHolder holder, @NonNull List<Object> payloads);

}
