package com.selnetro.photovideomaker.photomusic.adapter;

import android.view.View;

/**
 * Click listener for items of a list.
 *
 * @param <T> Type of the clicked object.
 */
public interface OnItemClickListener<T> {
    /**
     * The adapters here pass their bound PhotoItem as item.
     */
    void onItemClick(View view, T item);
}
