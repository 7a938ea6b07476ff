/*
 * Gives every row the same view type, fixed when it is built, whatever the position or bean; the
 * no-argument form uses 0.
 */
package com.belroto.dev.adapter;

public class DefaultTypeFinder<Bean> implements ViewTypeFinder<Bean> {

    private final int mViewType;

    public DefaultTypeFinder(){
        this(0);
    }

    public DefaultTypeFinder(int viewType){
        mViewType = viewType;
    }

    @Override
    public int findViewType(int position, Bean bean) {
        return mViewType;
    }

}
