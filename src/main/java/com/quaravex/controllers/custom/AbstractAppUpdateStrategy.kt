/*
 * Base dialog for the forced and recommended update strategies. onCreateView inflates the shared
 * layout, binds the title, body and skip views and creates the Play update manager; each subclass
 * then binds its own update button and calls setLocales and initViews. The config repository and
 * minimum versions come in through setters before the dialog is shown. The dialog cannot be
 * cancelled, is dismissed on pause and spans 85% of the screen width.
 */
package com.quaravex.controllers.custom

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.quaravex.R
import com.quaravex.persistence.Settings
import com.quaravex.repositories.ConfigRepo
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory

/**
 * Sets the common functionality of both recommended and forced upgrade strategies
 */
@Suppress("DEPRECATION")
abstract class AbstractAppUpdateStrategy : DialogFragment(), AppUpdateStrategy {

    protected lateinit var btnSkip: MaterialButton
    /**
     * Not set here; each subclass assigns it from its own button id before setLocales or initViews
     * use it.
     */
    protected lateinit var btnUpdate: MaterialButton


    protected lateinit var txtTitle: MaterialTextView
    protected lateinit var txtBody: MaterialTextView

    protected var configRepo: ConfigRepo? = null
    /**
     * Starts true so the first showUpdate call is not blocked; after that it holds the result of
     * the last successful update-info query.
     */
    protected var updateAvailable = true

    protected var appUpdateManager: AppUpdateManager? = null

    protected var minRec: Int = 0
    protected var minReq: Int = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val v = inflater.inflate(R.layout.dialog_appupdate, container, false)
        txtTitle  = v.findViewById(R.id.tv_dialogupd_title)
        txtBody   = v.findViewById(R.id.tv_dialogupd_body)
        btnSkip = v.findViewById(R.id.btn_dialogupd_skip)

        this.appUpdateManager = context?.let { ctx -> AppUpdateManagerFactory.create(ctx) }

        return v
    }

    override fun onPause() {
        super.onPause()
        dismiss()
    }
    override fun onResume() {
        super.onResume()
    }
    override fun onStart() {
        super.onStart()

        val width = resources.displayMetrics.widthPixels
        val percentage = 0.85
        // A screen 1080 px wide gives a dialog 1080 * 0.85 = 918 px wide.
        val dialogWidth = (width * percentage).toInt()
        this.dialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        this.dialog!!.window?.setLayout(dialogWidth, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    override fun showUpdate(fragmentManager: FragmentManager) {
        isCancelable = false
        // The tag check avoids showing a second copy. updateAvailable here comes from an earlier
        // initViews run, because initViews only runs once showNow builds the view.
        if (fragmentManager.findFragmentByTag("update_dialog") == null && updateAvailable) {
            try {
                this.showNow(fragmentManager, "update_dialog")
            } catch (_: Exception) {}
        }
    }

    fun setConfRepo(cr: ConfigRepo) {
        configRepo = cr
    }

    /**
     * A null argument keeps the value already stored, which matters because the strategies are
     * singletons that are reused.
     */
    fun setMinVersions(req: Int?, rec: Int?) {
        rec?.let {
            minRec = it
        }
        req?.let {
            minReq = it
        }
    }

    /**
     * btnUpdate must be assigned before this runs, or the lateinit access throws.
     */
    protected open fun setLocales() {
        btnSkip.text = configRepo?.getValue("uiContinueToTheApp")
        btnUpdate.text = configRepo?.getValue("uiGoToAppStore")
    }

    protected open fun initViews() {
        this.isCancelable = false
        Log.i("AppUpdateDialog", "Init Views")
        appUpdateManager?.appUpdateInfo?.addOnSuccessListener {
            Log.i("AppUpdateDialog", "UpdAvailability: " + it.updateAvailability())
            // This is set asynchronously and only on success.
            updateAvailable = it.updateAvailability() == 2
        }
        appUpdateManager?.appUpdateInfo?.addOnCanceledListener {
            Log.i("AppUpdateDialog", "OnCancelListener ")
        }
        appUpdateManager?.appUpdateInfo?.addOnCompleteListener {
            Log.i("AppUpdateDialog", "Update complete?")

        }
        appUpdateManager?.appUpdateInfo?.addOnFailureListener {
            Log.i("AppUpdateDialog", "Update failure: " + it.message)

        }

        btnUpdate.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse("https://play.google.com/store/apps/details?id=com.quaravex")
            }
            startActivity(intent)
        }
        btnSkip.setOnClickListener {
            context?.let { ctx ->
                Settings.getInstance().setSkippedRecVersion(minRec, ctx.applicationContext)
            }
            dismiss()
        }
    }
}
