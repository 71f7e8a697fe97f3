// Stands in for CardStackView's stacking side.
package com.yuyakaido.android.cardstackview;

public enum StackFrom {
    Bottom
}
