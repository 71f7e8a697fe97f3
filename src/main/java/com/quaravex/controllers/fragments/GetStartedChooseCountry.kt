/*
 * Onboarding screen where the user picks a country from a list built out of remote config JSON,
 * then moves on to the city step. onCreateView binds the views, loads texts from configRepo, sets
 * the next-button listener, and hands getCountries to checkConnectivity along with the list and
 * button. The fetch callback fills and sorts countries, then attaches the adapter on the main
 * thread. The current pick lives in CountryDisplayAdapter's companion LiveData, which both
 * setRecyclerAdapter and nextFragment read.
 */
package com.quaravex.controllers.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.quaravex.R
import com.quaravex.controllers.adapters.CountryDisplayAdapter
import com.quaravex.models.dataclasses.Country
import com.quaravex.models.dataclasses.CountryCoordinates
import com.quaravex.network.BTRemoteConfigManager
import com.quaravex.tools.AnalyticsLog
import com.quaravex.tools.SuccessCallback
import com.quaravex.tools.Utils
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

class GetStartedChooseCountry: GetStartedParentFragment(){
    //region Properties
    companion object {
        val TAG = "getStartedChooseCountry"
    }

    private lateinit var recyclerView: RecyclerView
    private lateinit var txt_title: MaterialTextView
    private lateinit var btn_next: MaterialButton

    /**
     * Assigned only inside the getCountries callback, so setRecyclerAdapter must not run before
     * it.
     */
    private lateinit var countries: MutableList<Country>

    /**
     * Loaded in setLocales and shown by nextFragment when no country is selected.
     */
    private lateinit var noCountryToast: String
    //endregion

    //region Fragment Lifecycle
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val v = inflater.inflate(R.layout.fragment_getstarted_choosecountry, container, false)

        initViews(v)

        setLocales()

        setCallbacks()

        // The braces build a one-element set holding a lambda, so getCountries is not called
        // directly here.
        checkConnectivity(listOf(recyclerView, btn_next), setOf { getCountries() })

        return v
    }
    //endregion

    //region Methods

    private fun setLocales(){
        txt_title.text = configRepo.getValue("sub.country")
        btn_next.text = configRepo.getValue("utilNext")
        noCountryToast = configRepo.getValue("alertValidationNoCountryHeader")
    }

    private fun initViews(v: View){
        recyclerView = v.findViewById(R.id.recycler_frag_getstarted_countries)
        txt_title = v.findViewById(R.id.txt_frag_getstarted_country_title)
        btn_next = v.findViewById(R.id.btn_frag_getstarted_country_next)
    }

    private fun setRecyclerAdapter(){
        recyclerView.adapter = CountryDisplayAdapter(getBTActivity(), countries)
        recyclerView.setHasFixedSize(true)
        // The observer is bound to this fragment's lifecycle and copies each selection into
        // anonymousUser.country, which the analytics call in nextFragment later reads.
        CountryDisplayAdapter.currentlySelectedCountry?.observe(this, Observer { country ->
            anonymousUser.country = country
        })
    }

    private fun getCountries(){
        val pd = Utils.startProgressDialog(getBTActivity(), configRepo.getValue("utilLoading"))

        BTRemoteConfigManager.getInstance().getJSONObject(getBTActivity(), "prominentLocationsInfo", object : SuccessCallback<JSONObject>(){
            override fun success(result: JSONObject?) {

                // A null result leaves cities null and countries empty; with org.json, a missing
                // "cities" key makes getJSONArray throw.
                val cities: JSONArray? = result?.getJSONArray("cities")
                countries = mutableListOf()
                if (cities != null) {
                    // Collect each country code only once
                    for (n in 0 until cities.length()) {
                        val countryCode = cities.getJSONObject(n).get("countryCode").toString()
                        // Linear scan for duplicates: codes GB, FR, GB in cities yield two
                        // entries, GB and FR.
                        val existingIndex = countries.indexOfFirst { it.countryCode == countryCode }
                        if (existingIndex == -1){
                            // The Locale has an empty language and the code as region, so
                            // displayCountry is the name in the device's default locale, which is
                            // also the sort key below.
                            val country = Country(countryCode, Locale("", countryCode).displayCountry)
                            countries.add(country)
                        }
                    }
                }

                if (countries.size > 1){
                    countries.sortBy { it.countryName }
                }

                // Adapter setup and dialog dismissal are posted to the main thread because they
                // touch views.
                Utils.runOnMain{
                    setRecyclerAdapter()
                    Utils.dismissProgressDialog(getBTActivity(), pd)
                }
            }
        })
    }

    private fun setCallbacks(){
        btn_next.setOnClickListener {
            nextFragment()
        }
    }

    private fun nextFragment(){
        val countryCode = CountryDisplayAdapter.currentlySelectedCountry?.value?.countryCode

        // Null or empty codes fall through to the toast.
        if (countryCode != null && countryCode != "" && countryCode.isNotEmpty()){
            // The !! throws if the selected code has no entry in CountryCoordinates.countries.
            val location = CountryCoordinates.countries[countryCode]!!.latLng
            val countryId = Utils.getOrganisationIdFromCountryCode(countryCode)

            configRepo.setCurrentOrganization(countryId.toInt(), getBTActivity())
            showFragment(GetStartedChooseCity.newInstance(location), GetStartedChooseCity.TAG, this)

            AnalyticsLog.logOnboardingChooseCountryComplete(getBTActivity(), anonymousUser.country?.countryName)
        } else {
            Utils.showToast(context, noCountryToast, true)
        }

    }
    //endregion
}
