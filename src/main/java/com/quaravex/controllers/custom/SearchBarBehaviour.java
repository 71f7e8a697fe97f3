/*
 * CoordinatorLayout behaviour for a LinearLayout that animates the child's translationY during
 * vertical nested scrolls. Layout records the height of the search_bar_layout inside the child;
 * scrolling with a positive delta moves the child down by that height over 200 ms, and scrolling
 * the other way brings it back to 0.
 */
package com.quaravex.controllers.custom;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.quaravex.R;

public class SearchBarBehaviour extends CoordinatorLayout.Behavior<LinearLayout> {

    private int viewHeight;
    private ObjectAnimator objectAnimator;


    public SearchBarBehaviour(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, LinearLayout child, int layoutDirection) {
        if (child.findViewById(R.id.search_bar_layout) != null) {
            // Re-read at each layout; stays 0 until a layout pass finds search_bar_layout in the
            // child.
            viewHeight = child.findViewById(R.id.search_bar_layout).getHeight();
        }

        return super.onLayoutChild(parent, child, layoutDirection);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, LinearLayout child, View directTargetChild, View target, int axes) {
        // Only a purely vertical scroll is accepted, so nested scroll events arrive for those
        // alone.
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL;
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, LinearLayout child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {

        // Events that arrive while an animation runs are dropped, so a burst of scroll events
        // starts one animation instead of restarting it each time.
        if (objectAnimator == null || !objectAnimator.isRunning()) {
            float translationY;
            // The sum counts both scrolled and unscrolled distance, e.g. 10 + 0 gives viewHeight;
            // a zero or negative sum returns the child to 0.
            if (dyConsumed + dyUnconsumed > 0) {
                translationY = viewHeight;
            } else {
                translationY = 0;
            }
            objectAnimator = ObjectAnimator.ofFloat(child, "translationY", translationY);
            objectAnimator.setDuration(200);
            objectAnimator.start();
        }
    }
}
