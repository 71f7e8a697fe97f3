/*
 * Lets the owner of a BlueButtonCollection supply titles and hear selection changes; the default
 * style is a filled or empty round blue drawable with white text, chosen by the selection.
 */
package com.quaravex.tools

import com.quaravex.R

interface BlueButtonsCollectionDelegate<T> {

    fun titleForButtonAt(index: Int, withValue: T?): String

    fun onSelectedButtonAt(index: Int?, withValue: T?)

    // region Default implementation

    fun styleForButton(index: Int, selected: Boolean): Pair<Int, Int> {
        val tint = R.color.white

        if (selected)
            return Pair(R.drawable.button_roundblue_filled, tint)
        return Pair(R.drawable.button_roundblue_empty, tint)
    }

    // endregion Default implementation
}
