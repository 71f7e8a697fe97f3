/*
 * Runs the onboarding step where the user picks a city near them. The fragment reads the user's
 * LatLng from its arguments and reverse-geocodes it to a country code. It then fetches a city list
 * from remote config, keeps the cities in that country, and loads and crops their images one by
 * one. After the last image, it sorts the cities by distance and shows them in the RecyclerView.
 * The Next button switches the organisation and moves on, and it is enabled once a city is
 * selected. parseBundle must run before anything reads userLatLng, and initViews must run before
 * setLocales touches the views.
 */
package com.quaravex.controllers.fragments

import android.app.ProgressDialog
import android.graphics.drawable.BitmapDrawable
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.quaravex.R
import com.quaravex.controllers.adapters.CityDisplayAdapter
import com.quaravex.models.dataclasses.City
import com.quaravex.network.BTRemoteConfigManager
import com.quaravex.tools.AnalyticsLog
import com.quaravex.tools.SuccessCallback
import com.quaravex.tools.Utils
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.util.Locale

import org.json.JSONObject

class GetStartedChooseCity : GetStartedParentFragment() {
    private lateinit var txt_title: MaterialTextView
    private lateinit var btn_next: MaterialButton
    private lateinit var cityRecyclerView: RecyclerView
    private lateinit var progressDialog: ProgressDialog
    private lateinit var currentCountryCode: String
    private lateinit var userLatLng: LatLng
    private lateinit var cities: List<City>

    private val croppedImgWidth = 400
    private val croppedImgHeight = 225

    /**
     * Assigned only by the selection observer registered in setOnClicks.
     */
    private lateinit var currSelectedCity: City

    companion object {
        val TAG = "getStartedChooseCity"
        val ARG_KEY_LAT_LNG = "userLatLng"
        /**
         * Declared as a mutable field. Each image URL is this value followed by the city's
         * unsplash field and "?w=400".
         */
        @JvmField var imageBaseUrl = "https://images.unsplash.com/"

        /**
         * Stores the LatLng under ARG_KEY_LAT_LNG, which is the key parseBundle reads back.
         */
        fun newInstance(userLatLng: LatLng): GetStartedChooseCity {
            val args = Bundle().apply {
                this.putParcelable(ARG_KEY_LAT_LNG, userLatLng)
            }

            return GetStartedChooseCity().apply {
                this.arguments = args
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val root = inflater.inflate(R.layout.fragment_getstarted_choosecity, container, false)
        parseBundle()
        initViews(root)
        setLocales()
        // Inside the block, initCountryCode runs before initCities, so currentCountryCode is
        // already assigned when the remote-config callback filters on it.
        checkConnectivity(listOf(cityRecyclerView, btn_next), setOf {
            initCountryCode()
            initCities()
        })

        return root
    }

    private fun parseBundle() {
        // The !! throws if the fragment was created without a LatLng argument, so newInstance is
        // the way to build it.
        userLatLng = arguments?.getParcelable<LatLng>(ARG_KEY_LAT_LNG)!!
    }

    private fun initCountryCode() {
        val geocoder = Geocoder(requireContext(), Locale.getDefault())
        // This geocoder call blocks and returns at most one result. If it finds nothing,
        // currentCountryCode is left empty, so the filter in initCities matches no city.
        val locations = geocoder.getFromLocation(userLatLng.latitude, userLatLng.longitude, 1)

        if (!locations.isNullOrEmpty()) {
            currentCountryCode = locations[0].countryCode
        } else {
            AnalyticsLog.logFailedInitCountryCode(getBTActivity(), locations, userLatLng)
            currentCountryCode = ""
        }
    }

    private fun initCities() {
        // The dialog shown here stays up through the remote-config fetch and every image load. It
        // is dismissed at the end of lateInit.
        progressDialog = Utils.startProgressDialog(btActivity, configRepo.getValue("utilLoading"))
        BTRemoteConfigManager.getInstance().getJSONObject(btActivity, "prominentLocationsInfo", object : SuccessCallback<JSONObject>() {
            override fun success(t: JSONObject?) {
                val gson = Gson()
                // The "cities" value is turned back into JSON text so Gson can parse it, using the
                // TypeToken, into a List<City>.
                val citiesStr = t?.get("cities").toString()
                val cityListType = object : TypeToken<List<City>>() {}.type
                val allCities: List<City> = gson.fromJson(citiesStr, cityListType)

                // Both sides are lowercased, so a city coded "US" matches a geocoded "us". With an
                // empty currentCountryCode, nothing matches.
                cities = allCities.filter {
                    it.countryCode.lowercase() == currentCountryCode.lowercase()
                }

                setCitySplashImages(0, cities)
            }
        })
    }

    private fun initViews(view: View) {
        this.txt_title = view.findViewById(R.id.txt_frag_getstarted_city_title)
        this.btn_next = view.findViewById(R.id.btn_frag_getstarted_city_next)
        this.cityRecyclerView = view.findViewById(R.id.recycler_frag_getstarted_city)
    }


    private fun setLocales() {
        btn_next.text = configRepo.getValue("utilNext")
        txt_title.text = configRepo.getValue("sub.city_town")
    }

    // Loads the city images one after another and finishes setup after the last one
    private fun setCitySplashImages(index: Int, citiesList: List<City>) {
        // Each image is requested 400 px wide to match croppedImgWidth, then center-cropped to
        // 400x225 (16:9). An empty citiesList skips the image loads and finishes setup directly.
        if (citiesList.isEmpty()) {
            Utils.runOnMain {
                lateInit()
            }
            return
        }
        // The URL is built from imageBaseUrl, the city's unsplash field and the "?w=400" query.
        val url = imageBaseUrl + citiesList[index].unsplash + "?w=400"

        Utils.drawableFromUrl(url, {

            if (it is BitmapDrawable) {
                // The 400-px-wide download is cropped around its centre to croppedImgWidth by
                // croppedImgHeight.
                val croppedBitmap = Utils.BitmapProcessing.centerCrop(it.bitmap, croppedImgWidth, croppedImgHeight)
                val croppedImg = BitmapDrawable(this.context?.resources, croppedBitmap)

                citiesList[index].setImage(croppedImg)

                // Loads run one at a time, each started from the previous callback, so only the
                // last image's callback reaches lateInit. If any image is not a BitmapDrawable,
                // it is logged, the city is shown without a picture, and the chain carries on.
                if (index >= citiesList.size - 1) {
                    Utils.runOnMain {
                        lateInit()
                    }
                } else {
                    setCitySplashImages(index + 1, citiesList)
                }
            } else {
                AnalyticsLog.logSetCitySplashImageFailed(getBTActivity(), url, citiesList.size)
                if (index >= citiesList.size - 1) {
                    Utils.runOnMain {
                        lateInit()
                    }
                } else {
                    setCitySplashImages(index + 1, citiesList)
                }
            }
        }, null)
    }

    /**
     * Sorting must happen before the adapter is built, because the adapter receives the cities
     * list as it stands at that moment. The dialog is dismissed only after the list and click
     * handlers are ready.
     */
    private fun lateInit() {
        sortCities()
        setRecyclerAdapter()
        setOnClicks()
        Utils.dismissProgressDialog(btActivity, progressDialog)
    }

    private fun sortCities() {
        // For each city, the distance from the city's coordinates to the user's is stored in
        // distanceToUser. Location.distanceTo gives this in metres.
        for (city in cities) {
            val currUserLocation = Location("userLocation")
            currUserLocation.latitude = this.userLatLng.latitude
            currUserLocation.longitude = this.userLatLng.longitude

            val cityLocation = Location("cityLocation")
            cityLocation.latitude = city.latitude
            cityLocation.longitude = city.longitude

            city.distanceToUser = cityLocation.distanceTo(currUserLocation)
        }

        // sortedBy returns a new list in ascending order, nearest city first, and it replaces the
        // field. For example, distances 5000, 1200 and 300 come out as 300, 1200, 5000.
        cities = cities.sortedBy {
            it.distanceToUser
        }
    }

    private fun setRecyclerAdapter() {
        val adapter = CityDisplayAdapter(btActivity, cities)
        cityRecyclerView.adapter = adapter
        // setHasFixedSize tells the RecyclerView its own size does not change when item content
        // changes.
        cityRecyclerView.setHasFixedSize(true)

        // currentlySelectedCity is shared through the adapter's companion object. This observer is
        // tied to the fragment and copies every selection into anonymousUser.city, which
        // nextFragment later logs.
        CityDisplayAdapter.currentlySelectedCity?.observe(this) {
            anonymousUser.city = it
        }
    }

    private fun setOnClicks() {
        btn_next.setOnClickListener {
            // The organisation comes from currentCountryCode at click time, and it is set before
            // navigating away.
            val orgId = Utils.getOrganisationIdFromCountryCode(currentCountryCode)
            configRepo.setCurrentOrganization(orgId, btActivity)
            nextFragment()
        }

        // This is a second observer on the same selection source. The Next button is enabled only
        // once a city has been picked.
        CityDisplayAdapter.currentlySelectedCity?.observe(this) {
            currSelectedCity = it
            btn_next.isEnabled = true
        }

    }

    private fun nextFragment() {
        // The logged city name comes from anonymousUser.city, which the observer in
        // setRecyclerAdapter keeps updated.
        showFragment(GetStartedChooseCategory(), GetStartedChooseCategory.TAG, this@GetStartedChooseCity)
        AnalyticsLog.logOnboardingChooseCityComplete(getBTActivity(), anonymousUser.city?.cityName)
    }
}
