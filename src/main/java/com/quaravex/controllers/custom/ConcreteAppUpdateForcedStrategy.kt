/*
 * Singleton forced strategy. It binds the dedicated force-update button, uses the required-update
 * texts and hides the skip button, so the only action offered is going to the store.
 */
package com.quaravex.controllers.custom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.quaravex.R

object ConcreteAppUpdateForcedStrategy : AbstractAppUpdateStrategy() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        view?.run {
            btnUpdate = findViewById(R.id.btn_dialogupd_updateforce)
        }
        // setLocales must come after the btnUpdate assignment because it writes the button's text.
        setLocales()
        initViews()
        return view
    }

    override fun initViews() {
        super.initViews()
        btnUpdate.visibility = View.VISIBLE
        // INVISIBLE rather than GONE keeps the skip button's space in the layout.
        btnSkip.visibility = View.INVISIBLE
    }

    override fun setLocales() {
        super.setLocales()
        txtTitle.text = configRepo?.getValue("uiUpgradeNeededTitle")
        txtBody.text = configRepo?.getValue("uiUpgradeNeededDescription")
    }
}
