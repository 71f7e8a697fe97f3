/*
 * Scroll view that reports when the bottom of its content is reached. On every scroll change it
 * compares the bottom edge of its last child with the visible bottom. When the two match, it calls
 * the registered listener and sets the flag returned by isBottomReached.
 */
package com.quaravex.controllers.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

public class InteractiveScrollView extends ScrollView {

  OnBottomReachedListener mListener;
  boolean bottomReached = false;
  private boolean isBottomReached = false;

  public InteractiveScrollView(Context context) {
    super(context);
  }

  public InteractiveScrollView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public InteractiveScrollView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onScrollChanged(int l, int t, int oldl, int oldt) {
    View view = getChildAt(getChildCount() - 1);
    // diff is the number of pixels of content below the visible area; for example, child bottom
    // 2000, height 800 and scrollY 1200 give 0. Only an exact 0 counts, and the listener fires on
    // every such scroll change, not just once.
    int diff = (view.getBottom() - (getHeight() + getScrollY()));

    // With no listener, reaching the bottom leaves isBottomReached as it was.
    if (diff == 0) {
      if (mListener != null) {
        mListener.onBottomReached();
        isBottomReached = true;
      }
    } else {
      isBottomReached = false;
    }

    super.onScrollChanged(l, t, oldl, oldt);
  }

  public boolean isBottomReached() {
    return isBottomReached;
  }

  public OnBottomReachedListener getOnBottomReachedListener() {
    return mListener;
  }

  public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener) {
    mListener = onBottomReachedListener;
  }

  public interface OnBottomReachedListener {
    public void onBottomReached();
  }

}
