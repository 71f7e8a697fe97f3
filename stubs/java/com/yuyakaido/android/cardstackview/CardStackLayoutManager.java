// Stands in for CardStackView's layout manager: lays the cards out as a stack from the top position on;
// a swipe moves the top card on and tells the listener its direction. No drag or swipe animation.
package com.yuyakaido.android.cardstackview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.List;

public class CardStackLayoutManager extends RecyclerView.LayoutManager {

    private static final int VISIBLE_COUNT = 3;

    private final CardStackListener listener;
    private float translationInterval;
    private List<Direction> directions = Arrays.asList(Direction.values());
    private SwipeAnimationSetting swipeAnimationSetting = new SwipeAnimationSetting.Builder().build();
    private int topPosition;

    public CardStackLayoutManager(Context context, CardStackListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int end = Math.min(topPosition + VISIBLE_COUNT, state.getItemCount());
        // The lowest card first, so the top card is drawn over the others.
        for (int position = end - 1; position >= topPosition; position--) {
            View card = recycler.getViewForPosition(position);
            addView(card);
            measureChildWithMargins(card, 0, 0);
            layoutDecoratedWithMargins(card, getPaddingLeft(), getPaddingTop(),
                    getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
            card.setTranslationX(0);
            card.setTranslationY((position - topPosition) * translationInterval);
        }
    }

    void swipeTop() {
        Direction direction = swipeAnimationSetting.getDirection();
        if (topPosition >= getItemCount() || !directions.contains(direction)) {
            return;
        }
        View top = findViewByPosition(topPosition);
        listener.onCardDisappeared(top, topPosition);
        // onCardAppeared is never called for the next top card here, unlike CardStackView, which
        // reports each card that comes to the top.
        topPosition++;
        requestLayout();
        listener.onCardSwiped(direction);
    }

    public int getTopPosition() {
        return topPosition;
    }

    // Cards are stacked downwards: StackFrom.Bottom is the only stacking there is.
    public void setStackFrom(StackFrom stackFrom) {
    }

    // swipe() always works; cards are not dragged by hand here.
    public void setSwipeableMethod(SwipeableMethod swipeableMethod) {
    }

    // No overlays are drawn.
    public void setOverlayInterpolator(Interpolator interpolator) {
    }

    public void setTranslationInterval(float translationInterval) {
        this.translationInterval = translationInterval;
    }

    public void setDirections(List<Direction> directions) {
        this.directions = directions;
    }

    public void setSwipeAnimationSetting(SwipeAnimationSetting swipeAnimationSetting) {
        this.swipeAnimationSetting = swipeAnimationSetting;
    }
}
