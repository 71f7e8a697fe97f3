package com.quaravex.controllers.activities

import android.view.LayoutInflater

import androidx.viewbinding.ViewBinding

/**
 * Base activity for those have ViewBinding layouts.
 */
abstract class BaseViewBindingActivity<Binding : ViewBinding> : BaseActivity() {
    /**
     * Method for initializing binding class.
     */
    public abstract fun inflate(inflater: LayoutInflater): Binding

    /**
     * Binding class for current activity.
     */
    protected lateinit var binding: Binding

    /**
     * @inheritDoc
     */
    override fun initBinding() {
        // The binding must be inflated before setContentView, because the root view is taken from
        // it.
        binding = inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * Zero means there is no layout resource id; the content view is set from the binding in
     * initBinding instead.
     */
    override fun contentViewId(): Int {
        return 0
    }
}
