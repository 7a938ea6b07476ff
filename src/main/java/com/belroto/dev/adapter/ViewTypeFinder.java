/*
 * Maps a row's position and bean to its view type; the bean can be null.
 */
package com.belroto.dev.adapter;

public interface ViewTypeFinder<T>{

    int findViewType(int position, T t);

}
