/*
 * Lets callers show an update prompt through a fragment manager.
 */
package com.quaravex.controllers.custom

import androidx.fragment.app.FragmentManager

interface AppUpdateStrategy {
    fun showUpdate(fragmentManager: FragmentManager)
}
