/*
 * Shows the onboarding step where the user picks subcategories of the categories chosen earlier,
 * which arrive as a string array in the fragment arguments. On creation it reads that list, binds
 * the views and localized text, and wires the next button. When connected, it asks ClerkIOManager
 * for "subcategory" facets filtered by those categories. The reply is cleaned into display names
 * and rendered as checkable chips on the main thread. Each chip toggle edits selectedSubCategories
 * and copies it to anonymousUser. The next button stores the selection, shows SignUpFragment and
 * logs an analytics event.
 */
package com.quaravex.controllers.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quaravex.R
import com.quaravex.models.dataclasses.LoginSource
import com.quaravex.persistence.LocalRecommendationProfile
import com.quaravex.tools.AnalyticsLog
import com.quaravex.tools.JSONResponse
import com.quaravex.tools.Utils
import com.quaravex.tools.clerkio.ClerkIOManager
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.textview.MaterialTextView
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class GetStartedChooseSubCatFragment : GetStartedParentFragment(){
    override fun getTAG(): String = logTag
    private val logTag = TAG
    /**
     * Assigned only in the success callback of getSubCategories, before lateInitUI is posted, so
     * the chips are never built from an unassigned list.
     */
    private lateinit var subcategories: List<String>
    /**
     * Holds display-form names (underscores replaced, first letter uppercased), not the raw facet
     * names from the response.
     */
    private var selectedSubCategories: MutableList<String> = mutableListOf()
    /**
     * Null when there are no arguments or no array under the key; the value is passed unchanged to
     * getCategories.
     */
    private var selectedCategories: List<String>? = null
    private lateinit var txt_title : MaterialTextView
    private lateinit var btn_next : MaterialButton
    private lateinit var chipGroup: ChipGroup

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_getstarted_choosesubcategory, container, false)
        parseBundle()
        initViews(rootView)
        setLocales()
        setOnClicks()
        // checkConnectivity runs the set now when online, or once connected.
        val executeWhenConnected = setOf({ getSubCategories() })
        checkConnectivity(listOf(chipGroup, btn_next), executeWhenConnected)
        return rootView
    }

    private fun parseBundle() {
        selectedCategories = arguments?.getStringArray(ARG_KEY_SEL_CAT_LIST)?.toList()
    }

    private fun initViews(view: View) {
        txt_title = view.findViewById(R.id.txt_frag_getstarted_subcat_title)
        btn_next = view.findViewById(R.id.btn_frag_getstarted_subcat_next)
        chipGroup = view.findViewById(R.id.chipGroup_frag_getstarted_subcat)
    }

    private fun setLocales() {
        btn_next.text = configRepo.getValue("utilNext")
        txt_title.text = configRepo.getValue("subcategory.header")
    }

    private fun lateInitUI(){
        initSubCategoryChips()
    }

    private fun setOnClicks() {
        btn_next.setOnClickListener {
            nextFragment()
        }
    }

    private fun getSubCategories() {
        val progressDialog =
            Utils.startProgressDialog(getBTActivity(), configRepo.getValue("utilLoading"))
        // Both init calls run before every request, so the shared manager has current user and
        // config values when getCategories is called.
        ClerkIOManager.shared.initStdParams(requireContext(), userRepo, configRepo)
        ClerkIOManager.shared.initCachedConfig(userRepo, configRepo)
        ClerkIOManager.shared.getCategories("subcategory", selectedCategories, object : JSONResponse.Callback(null){
            override fun onSuccess(response: JSONResponse) {
                try {
                    Timber.d(response.toString())
                    // Expected shape: json.facets.subcategory as an array of objects with a "name"
                    // field; a missing key throws JSONException, which is caught below and leaves
                    // the chips unbuilt.
                    val dataArray = (response.json.getJSONObject("facets").getJSONArray("subcategory"))
                    val responseSubcategories = mutableListOf<String>()
                    for (i in 0 until dataArray.length()) {
                        val jsonObj = dataArray[i] as JSONObject
                        val category = jsonObj["name"].toString()
                        // The ignore check compares the raw name before any reformatting.
                        if(category !in LocalRecommendationProfile.parametersToIgnore) {
                            // Example: "live_music" becomes "live music", then "Live music". An
                            // empty name skips the capitalising step but is still added.
                            var subcategory = category.replace("_", " ")
                            if (subcategory.isNotEmpty()) subcategory =
                                subcategory[0].uppercase() + subcategory.substring(1)
                            responseSubcategories.add(subcategory)
                        }
                    }
                    subcategories = responseSubcategories
                    // Chip building touches views, so it is posted to the main thread.
                    Utils.runOnMain { lateInitUI() }
                } catch (e: JSONException) {
                    Timber.d(e)
                }
                // This sits outside the try, so the dialog is dismissed after both a parsed reply
                // and a JSON failure.
                Utils.dismissProgressDialog(getBTActivity(), progressDialog)
            }
        })
    }

    private fun initSubCategoryChips() {
        // Clearing first means a second call replaces the chips instead of appending to them.
        chipGroup.removeAllViews()
        for (subCategory: String in subcategories) {
            val chip: Chip = layoutInflater.inflate(
                R.layout.getstarted_cat_choice_chip,
                chipGroup,
                false
            ) as Chip
            chip.text = subCategory
            chipGroup.addView(chip)
            chip.setOnClickListener { view ->
                if ((view as Chip).isChecked) {
                    selectedSubCategories.add(subCategory)
                } else {
                    selectedSubCategories.remove(subCategory)
                }
                // Pushed after every toggle so anonymousUser reflects the selection at all times.
                anonymousUser.interestedSubcategories = selectedSubCategories
            }
        }
    }


    private fun nextFragment() {
        // Assigned again here, so anonymousUser gets the list even when no chip was touched; in
        // that case the list is empty.
        anonymousUser.interestedSubcategories = selectedSubCategories
        showFragment(SignUpFragment.newInstance(LoginSource.Onboarding,false), SignUpFragment.TAG, this)
        // Logged after the next fragment is shown, using the value that was just assigned.
        AnalyticsLog.logOnboardingChooseSubcatComplete(getBTActivity(), anonymousUser.interestedSubcategories)
    }
    companion object {
        val TAG = "getStartedChooseSubCatFragment"
        private const val ARG_KEY_SEL_CAT_LIST = "selectedCategories"

        /**
         * Puts the array under ARG_KEY_SEL_CAT_LIST, the same key parseBundle reads back.
         */
        fun newInstance(selectedCategories: Array<String>): GetStartedChooseSubCatFragment {
            val fragment = GetStartedChooseSubCatFragment()
            val args = Bundle()
            args.putStringArray(ARG_KEY_SEL_CAT_LIST, selectedCategories)
            fragment.arguments = args
            return fragment
        }
    }
}
