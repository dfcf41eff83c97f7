/*
 * Callback for RecyclerView item clicks that reports the adapter, the clicked view and the
 * position.
 */
package com.example.pixelworld.PhotoEditor.secure;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public interface OnRecyclerItemClickListener {
    public void onRecycleItemClick(RecyclerView.Adapter adapter, View view, int position);
}
