/*
 * Runs a multi-step onboarding flow. The parent fragment inflates a step indicator, a container
 * for the current step, a hidden bottom sheet and an offline animation, then puts the first step
 * into the container. State that every step shares lives in the companion object: the anonymous
 * user being filled in, the step counter and the bottom-sheet behaviour. Because the view
 * references are also kept there, each step uses the views bound by the last parent onCreateView.
 * Subclasses call showFragment to advance, changeBottomSheet to swap the sheet, and
 * checkConnectivity to defer work until the network returns.
 */
package com.quaravex.controllers.fragments

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.FragmentContainerView

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.quaravex.R
import com.quaravex.controllers.activities.WelcomeActivity
import com.quaravex.models.dataclasses.AnonymousUser
import com.quaravex.models.dataclasses.SparseLocationIPAPI
import com.quaravex.repositories.AsyncCallback
import com.quaravex.tools.AnalyticsLog
import com.quaravex.tools.NetworkHelper2
import com.quaravex.tools.Utils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textview.MaterialTextView
import com.shuhart.stepview.StepView

open class GetStartedParentFragment: BaseFragment() {

    private lateinit var thisView: View

    companion object {
        protected fun getTAG() = TAG
        private const val TAG = "getStartParentFrag"
        /**
         * One instance shared by every step, so choices such as isOrganiser made on one step stay
         * visible on later ones.
         */
        val anonymousUser = AnonymousUser()
        /**
         * Defaults to 6 and becomes 5 only when the location lookup in setHorizontalSteps returns
         * a non-null result.
         */
        private var numSteps = 6
        private lateinit var view_stepProgress: StepView
        private lateinit var offlineAnimation: LinearLayoutCompat

        /**
         * -1 means no step has started yet. Each assignment also moves view_stepProgress to that
         * index, with animation, through Utils.runOnMain, so initViews must have bound the
         * indicator first or lateinit throws.
         */
        var currentStepProgress = -1
            set(value) {
                field = value
                Utils.runOnMain {
                    view_stepProgress.go(value, true)
                }
            }

        lateinit var botSheetBehaviour: BottomSheetBehavior<FragmentContainerView>
    }

    open fun getTAG(): String? = GetStartedParentFragment.TAG

    private lateinit var frag_container: FragmentContainerView      // child frag
    private lateinit var botSheetViewContainer: FragmentContainerView

    @SuppressLint("ResourceAsColor")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        // The order matters: initViews binds the views that initBottomSheet, setHorizontalSteps
        // and the step-counter setter in initChildFragment then use.
        super.onCreateView(inflater, container, savedInstanceState)
        thisView = inflater.inflate(R.layout.fragment_getstarted_parent, container, false)
        initViews()
        initBottomSheet()
        setHorizontalSteps()
        initChildFragment()
        AnalyticsLog.logOnboardingStarted(btActivity)
        return thisView
    }

    private fun initViews() {
        view_stepProgress = thisView.findViewById(R.id.frag_getstarted_base_stepview)
        offlineAnimation = thisView.findViewById(R.id.v_getstarted_parent_connectionlost)
        frag_container = thisView.findViewById(R.id.frag_getstarted_base_fragcontainer)
        botSheetViewContainer = thisView.findViewById(R.id.frag_getstarted_base_botsheet)
        val textColour = resources.getColor(R.color.lightGray)
        val view = offlineAnimation.findViewById<LottieAnimationView>(R.id.lotanim_connection_lost_missing_network)
        val noInternetMsg = offlineAnimation.findViewById<MaterialTextView>(R.id.frag_content_event_match_offlinetext)
        // The "**" key path matches every layer, so the whole animation is tinted lightGray with
        // SRC_ATOP. A black colour filter is then set on the view itself.
        view.addValueCallback(
                KeyPath("**"), LottieProperty.COLOR_FILTER
        ) { _-> PorterDuffColorFilter(textColour, PorterDuff.Mode.SRC_ATOP) }
        view.setColorFilter(Color.BLACK)
        noInternetMsg.text = configRepo.getValue("alertNoInternetConnectionHeader")
        noInternetMsg.setTextColor(textColour)
    }

    private fun initBottomSheet() {
        botSheetBehaviour = BottomSheetBehavior.from(botSheetViewContainer)
        // Peek height 0 with hideable and skipCollapsed leaves the sheet either expanded or
        // hidden, never as a visible collapsed strip.
        botSheetBehaviour.setPeekHeight(0, true)
        botSheetBehaviour.isHideable = true
        botSheetBehaviour.skipCollapsed = true
        // Loads the connect-friends content and expands the sheet at once.
        changeBottomSheet(GetStartedConnectFrndsFragment())
    }

    private fun setHorizontalSteps() {
        userRepo.getSparseLocationFromNetwork(object : AsyncCallback<SparseLocationIPAPI> {
            override fun success(t: SparseLocationIPAPI?) {
                // A non-null location gives 5 steps, while a null result gives 6, the same as a
                // failed request.
                numSteps = if (t != null) {
                    5
                }
                else {
                    6
                }
                view_stepProgress.stepsNumber = numSteps
            }

            override fun failure(t: Throwable?) {
                numSteps = 6
                view_stepProgress.stepsNumber = numSteps
            }
        })
    }

    private fun initChildFragment() {
        // Only the first start moves the counter from -1 to 0. Because the counter lives in the
        // companion, a recreated parent keeps the step already reached.
        if (currentStepProgress == -1) {
            currentStepProgress++
        }
        // Assumes the host is a WelcomeActivity; any other activity makes this cast throw.
        val acc = activity as WelcomeActivity
        acc.replaceFragmentWithoutBackstack(GetStartedUserTypeFragment(), R.id.frag_getstarted_base_fragcontainer)
    }

    protected fun showFragment(newFragment: BaseFragment, fragTag: String, caller: BaseFragment){
        // Returns without counting when btActivity is null. Otherwise the counter grows only when
        // the activity reports that it showed the fragment.
        val result = btActivity?.showFragment(fragTag, newFragment, tag, caller, R.id.frag_getstarted_base_fragcontainer) ?: return
        if (result) {
            currentStepProgress++
        }
    }

    protected fun changeBottomSheet(frag: BaseFragment) {
        // Uses the activity's fragment manager, not childFragmentManager, to fill the sheet
        // container.
        val fm = btActivity.supportFragmentManager
        fm.beginTransaction()
                .replace(R.id.frag_getstarted_base_botsheet, frag)
                .commit()
        botSheetBehaviour.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Hide all content and show the offline animation if there is no connection.
     *
     * The given functions run right away when connected,
     * otherwise once the connection is restored.
     */
    protected fun checkConnectivity(viewsToHide: List<View>, functions: Set<(() -> Unit)>?): Boolean {
        // The result reflects connectivity at call time only. When offline, the callback queued
        // below first runs functions and then restores the hidden views.
        val isConnected = NetworkHelper2.isConnected()
        if (!isConnected){
            offlineAnimation.visibility = View.VISIBLE
            viewsToHide.forEach {
                it.visibility = View.GONE
            }
            NetworkHelper2.executeOnMainOnceConnected {
                functions?.forEach {
                    it()
                }
                offlineAnimation.visibility = View.GONE
                viewsToHide.forEach {
                    it.visibility = View.VISIBLE
                }
            }
        }
        else {
            functions?.forEach {
                it()
            }
        }

        return isConnected
    }
}
