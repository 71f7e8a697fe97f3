// Stands in for CardStackView's swipe directions.
package com.yuyakaido.android.cardstackview;

public enum Direction {
    /**
     * No Bottom here, unlike CardStackView's Direction.
     */
    Left, Right, Top
}
