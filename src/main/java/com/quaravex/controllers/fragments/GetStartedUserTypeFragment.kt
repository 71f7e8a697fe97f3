/*
 * First onboarding step, where the user chooses between buyer and organiser. The screen shows
 * labels from configRepo, hides them through the parent's connectivity check while offline, and
 * starts an IP-based location lookup. A buyer then advances to city selection seeded with those
 * coordinates, or to country selection if no coordinates have arrived. An organiser goes straight
 * to sign-up. Either choice is recorded on the shared anonymousUser.
 */
package com.quaravex.controllers.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.quaravex.R
import com.quaravex.models.dataclasses.LoginSource
import com.quaravex.models.dataclasses.SparseLocationIPAPI
import com.quaravex.repositories.AsyncCallback
import com.quaravex.tools.AnalyticsLog
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView

class GetStartedUserTypeFragment: GetStartedParentFragment() {

    companion object {
        fun getTAG() = TAG
        private const val TAG = "gettingStartedUserTypeFragment"
    }

    private lateinit var txt_title: MaterialTextView
    private lateinit var btn_buyer: MaterialButton
    private lateinit var btn_organiser: MaterialButton

    /**
     * Set only when the location lookup returns a non-null result; nextFragment tests
     * isInitialized before using it.
     */
    lateinit var cityFrag: GetStartedChooseCity
    /**
     * Created up front as the fallback step when no coordinates are available.
     */
    val countryFrag = GetStartedChooseCountry()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Does not call super.onCreateView, so the step indicator, sheet and offline views used
        // here are the ones the parent instance bound in the companion.
        val view = inflater.inflate(R.layout.fragment_getstarted_usertype, container, false)
        initViews(view)
        setLocales()
        setOnClicks()
        return view
    }

    private fun setLocales() {
        txt_title.text = configRepo.getValue("getStartedUserTypeTitle")
        btn_buyer.text = configRepo.getValue("utilTicketBuyer")
        btn_organiser.text = configRepo.getValue("utilOrganiser")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val views = listOf<View>(txt_title, btn_buyer, btn_organiser)
        // No deferred functions are passed, so offline this only hides the title and buttons until
        // the connection returns.
        checkConnectivity(views, null)
        // Starts whatever checkConnectivity returned.
        getLatLng()
    }

    private fun initViews(view: View) {
        txt_title = view.findViewById(R.id.txt_frag_getstarteduser_title)
        btn_buyer = view.findViewById(R.id.btn_frag_getstarteduser_buyer)
        btn_organiser = view.findViewById(R.id.btn_frag_getstarteduser_organiser)
    }

    private fun setOnClicks() {
        btn_buyer.setOnClickListener {
            anonymousUser.isOrganiser = false
            nextFragment()
        }

        btn_organiser.setOnClickListener {
            anonymousUser.isOrganiser = true
            // Shows sign-up in R.id.fragment_container through btActivity directly, so
            // currentStepProgress is not incremented.
            btActivity?.showFragment(SignUpFragment.TAG, SignUpFragment.newInstance(LoginSource.Onboarding, true), tag, null, R.id.fragment_container)
            AnalyticsLog.logOnboardingUserTypeComplete(btActivity, "organizer")
        }
    }

    private fun getLatLng() {
        userRepo.getSparseLocationFromNetwork(object : AsyncCallback<SparseLocationIPAPI> {
            override fun success(t: SparseLocationIPAPI?) {
                t?.let {
                    cityFrag = GetStartedChooseCity.newInstance(LatLng(it.lat, it.lon))
                } ?: run {
                    AnalyticsLog.logFailedGetLatLng(btActivity, "Received response is null")
                }
            }

            override fun failure(t: Throwable?) {
                AnalyticsLog.logFailedGetLatLng(btActivity, t?.message)
            }
        })
    }

    private fun nextFragment() {
        // If the buyer taps before the lookup finishes, or the lookup fails, the flow takes the
        // country step instead.
        if(::cityFrag.isInitialized) {
            showFragment(cityFrag, GetStartedChooseCity.TAG, this)
        }
        else {
            showFragment(countryFrag, GetStartedChooseCountry.TAG, this)
        }
        AnalyticsLog.logOnboardingUserTypeComplete(btActivity, "buyer")
    }
}
