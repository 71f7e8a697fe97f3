/*
 * ScrollView that reports each change of scroll offset to one optional listener, passing itself
 * with the new and old x and y offsets.
 */
package com.quaravex.controllers.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ScrollViewInt extends ScrollView {

    public interface ScrollViewListener {
        void onScrollChanged(ScrollViewInt scrollView,
                             int x, int y, int oldx, int oldy);
    }

    /**
     * Null means no listener; setScrollViewListener replaces any previous one.
     */
    private ScrollViewListener scrollViewListener = null;

    public ScrollViewInt(Context context) {
        super(context);
    }

    public ScrollViewInt(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ScrollViewInt(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        // The ScrollView's own handling runs first, then the listener sees the offsets.
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }

}
