/*
 * Treats a set of buttons as a single-select toggle group paired by index with a list of values.
 * addButtons stores both lists, tags and styles each button through the delegate (or a fallback
 * that titles buttons by their index), and installs click listeners. A click toggles the
 * selection, tells the delegate and restyles every button. select and deselectAll change the
 * selection without telling the delegate. context must be set before addButtons, because styling,
 * including the index tag, returns early without it.
 */
package com.quaravex.tools

import android.content.Context
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.content.res.AppCompatResources

class BlueButtonCollection<T> {
    /**
     * Used for drawables and colors; getColor requires it to be non-null.
     */
    var context: Context? = null
    var delegate: BlueButtonsCollectionDelegate<T>? = null

    private var buttons: List<Button> = listOf()
    private var values: List<T> = listOf()
    /**
     * Index into buttons and values, or null when nothing is selected.
     */
    private var currentlySelected: Int? = null

    // region Public methods

    fun addButtons(buttons: List<Button>, values: List<T>) {
        // Replaces any earlier lists; if values is shorter, the extra buttons get a null value
        // from get.
        this.buttons = buttons
        this.values = values

        stylizeButtons()
        addActions()
    }

    fun addButtons(buttonsContainer: ViewGroup, values: List<T>) {
        // Buttons are collected depth-first in child order, and that order sets each button's
        // index.
        val buttons = getButtonsSubviews(buttonsContainer)
        this.addButtons(buttons, values)
    }

    operator fun get(index: Int?): T? {
        // Returns null for a null, negative or out-of-range index.
        if (index != null && index < this.values.count() && index >= 0)
            return this.values[index]
        return null
    }

    // endregion Public methods

    // region Private methods

    private fun addActions() {
        for (button in this.buttons) {
            button.setOnClickListener(this.onButtonSelected(button))
        }
    }

    private fun stylizeButtons() {
        for (i in this.buttons.indices) {
            val button = this.buttons[i]
            this.stylizeButton(button, i)
        }
    }

    private fun stylizeButton(button: Button, index: Int) {

        if (this.context == null) return

        // The click listener reads this tag to learn which index was pressed.
        button.tag = index

        val delegate = this.coalescedDelegate()

        val isEqual = this.currentlySelected != null && index == this.currentlySelected!!
        val style = delegate.styleForButton(index, isEqual)

        // The title receives the value at the same index, or null if there is none.
        button.text = delegate.titleForButtonAt(index, this[index])

        this.applyStyle(button, this.context!!, style)
    }

    private fun coalescedDelegate(): BlueButtonsCollectionDelegate<T> {
        if (this.delegate != null) return this.delegate!!

        return object : BlueButtonsCollectionDelegate<T> {
            override fun titleForButtonAt(index: Int, withValue: T?): String {
                return "$index"
            }

            override fun onSelectedButtonAt(index: Int?, withValue: T?) {}
        }
    }

    private fun applyStyle(button: Button, context: Context, style: Pair<Int, Int>) {
        // style.first is a drawable resource and style.second is a color resource.
        button.background = AppCompatResources.getDrawable(context, style.first)
        button.setTextColor(getColor(style.second))
    }

    fun getColor(colorRes: Int): Int {
        // From API 23 the theme-aware overload is used.
        return if (Build.VERSION.SDK_INT >= 23)
            this.context!!.resources.getColor(colorRes, this.context!!.theme)
        else
            this.context!!.resources.getColor(colorRes)
    }

    private fun onButtonSelected(sender: Button): View.OnClickListener {
        return View.OnClickListener {
            // Pressing the already selected button clears the selection; any other press selects
            // that button's tag.
            val isEqual = this.currentlySelected == sender.tag
            if (isEqual) {
                this.currentlySelected = null
            } else {
                val newValue = sender.tag
                // A tag that is not an Int leaves nothing selected.
                this.currentlySelected = if (newValue is Int) newValue else null
            }
            if (this.delegate != null) {
                // The delegate may receive a null index and value when the selection was cleared.
                this.delegate!!.onSelectedButtonAt(this.currentlySelected, this[this.currentlySelected])
            }
            // Every button is restyled so the previously selected one loses its selected style.
            this.stylizeButtons()
        }
    }

    // endregion Private methods

    // region Internal methods

    fun select(index: Int) {
        // The index is not range-checked here; an unmatched index simply styles no button as
        // selected.
        this.currentlySelected = index
        this.stylizeButtons()
    }

    fun deselectAll() {
        this.currentlySelected = null
        this.stylizeButtons()
    }

    // endregion Internal methods

    // region Public methods

    fun getButtonsSubviews(group: ViewGroup): List<Button> {
        val buttons = mutableListOf<Button>()

        // With zero children, the range 0..-1 is empty.
        for (i in 0 .. group.childCount-1) {
            val subview: View = group.getChildAt(i)
            if (subview is Button) {
                buttons.add(subview)
            }
            if (subview is ViewGroup) {
                // Nested containers are searched recursively.
                buttons.addAll(getButtonsSubviews(subview))
            }
        }

        return buttons
    }

    // endregion Public methods
}
