/*
 * Turns raw touches on a RecyclerView into row clicks once it is registered as an item touch
 * listener. Each touch passes through onInterceptTouchEvent. Touches that land on a row are fed to
 * a gesture detector, and a completed single tap reports that row. The listener never claims the
 * touch, so scrolling and the rows' own handling go on as before.
 */
package com.quaravex.controllers.tools;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports a tap on a list row with the row's view and adapter position (negative when the row has
 * no position).
 */
public class RecyclerViewItemClickListener implements RecyclerView.OnItemTouchListener {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final OnItemClickListener listener;
    private final GestureDetector gestureDetector;

    public RecyclerViewItemClickListener(Context context, OnItemClickListener listener) {
        this.listener = listener;
        // Only onSingleTapUp answers true, so the detector returns true just for the up event that
        // ends a tap. Scrolls and the down event return false.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView view, @NonNull MotionEvent e) {
        View child = view.findChildViewUnder(e.getX(), e.getY());
        // Events that fall between rows are not fed to the detector, so it sees only the parts of
        // a gesture that touch a row.
        if (child != null && gestureDetector.onTouchEvent(e)) {
            listener.onItemClick(child, view.getChildAdapterPosition(child));
        }
        // Returning false means the RecyclerView keeps the touch, and the empty onTouchEvent below
        // is never called for it.
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView view, @NonNull MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
