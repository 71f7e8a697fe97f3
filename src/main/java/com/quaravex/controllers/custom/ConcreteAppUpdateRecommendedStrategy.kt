/*
 * Singleton recommended strategy. It shows the optional-update texts with both buttons visible,
 * and it does not show the dialog at all when the stored skipped version matches the current
 * recommended minimum.
 */
package com.quaravex.controllers.custom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import com.quaravex.R
import com.quaravex.persistence.Settings

object ConcreteAppUpdateRecommendedStrategy : AbstractAppUpdateStrategy() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        view?.run {
            btnUpdate = findViewById(R.id.btn_dialogupd_update)
        }
        // Order matters: btnUpdate is assigned above, before setLocales sets its text.
        setLocales()
        initViews()
        return view
    }

    override fun initViews() {
        super.initViews()
        btnUpdate.visibility = View.VISIBLE
        btnSkip.visibility = View.VISIBLE
    }

    override fun setLocales() {
        super.setLocales()
        txtTitle.text = configRepo?.getValue("uiUpgradeCanBypassTitle")
        txtBody.text = configRepo?.getValue("uiCanBypassDescription")
    }

    override fun showUpdate(fragmentManager: FragmentManager) {
        // Example: if the user skipped when minRec was 130, nothing is shown while the config
        // still recommends 130, but a new minimum of 131 shows the dialog again.
        val skippedMinRec = Settings.getInstance()?.getSkippedRecVersion()
        if (skippedMinRec != null && minRec == skippedMinRec
        ) {
            // Dialog has been skipped by user
        } else {
            super.showUpdate(fragmentManager)
        }
    }
}
