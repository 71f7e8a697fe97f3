/*
 * Runs an onboarding step where the user picks product categories to follow. Once the view is
 * built, getCategories fetches category facets through ClerkIOManager, cleans each name for
 * display and stores the list. initCategoryChips then draws one chip per category. Toggling a chip
 * adds or removes a lowercase, underscore-joined key in selectedCategories and copies that list
 * onto anonymousUser. The next button passes the selected keys to the subcategory step and logs
 * them to analytics.
 */
package com.quaravex.controllers.fragments

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quaravex.R
import com.quaravex.persistence.LocalRecommendationProfile
import com.quaravex.tools.AnalyticsLog
import com.quaravex.tools.JSONResponse
import com.quaravex.tools.Utils
import com.quaravex.tools.clerkio.ClerkIOManager
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.textview.MaterialTextView
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class GetStartedChooseCategory : GetStartedParentFragment() {

    private lateinit var txt_title: MaterialTextView
    private lateinit var chipGroup: ChipGroup
    private lateinit var btn_next: MaterialButton

    /**
     * Filled only by the getCategories callback, so initCategoryChips must not run before that
     * callback has set it.
     */
    private lateinit var categories: List<String>
    /**
     * Holds category keys such as "home_decor", not the display text shown on the chips.
     */
    private var selectedCategories: MutableList<String> = mutableListOf()

    companion object {
        val TAG = "getStartedChooseCategory"
    }

    //////////////////
    // Init
    /////////////////

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = inflater.inflate(R.layout.fragment_getstarted_choosecategory, container, false)

        initViews(v)
        setOnClicks()
        setLocales()
        // The loading views and the getCategories action are handed to checkConnectivity, so the
        // fetch is started there rather than called directly.
        checkConnectivity(listOf(chipGroup, btn_next), setOf{ getCategories() })

        return v
    }

    private fun lateInitUI() {
        initCategoryChips()
    }

    //////////////////
    // Init
    /////////////////

    private fun setLocales() {
        txt_title.text = configRepo.getValue("uiChooseCategoriesTitle") as CharSequence
        btn_next.text = configRepo.getValue("utilNext") as CharSequence
    }

    private fun initViews(v: View) {
        txt_title = v.findViewById(R.id.txt_frag_getstarted_categ_title)
        btn_next = v.findViewById(R.id.btn_frag_getstarted_categ_next)
        chipGroup = v.findViewById(R.id.chipGroup_frag_getstarted_cat)
    }

    private fun setOnClicks() {
        btn_next.setOnClickListener { _ ->
            nextFragment()
        }
    }

    private fun getCategories() {
        val pd = Utils.startProgressDialog(getBTActivity() as Activity,
            configRepo.getValue("utilLoading"))
        // The standard parameters and cached config are set up on the shared manager before the
        // category request is made.
        ClerkIOManager.shared.initStdParams(getBTActivity() as Context,
            userRepo, configRepo)
        ClerkIOManager.shared.initCachedConfig(userRepo, configRepo)
        ClerkIOManager.shared.getCategories("category", null, object : JSONResponse.Callback(null) {
            override fun onSuccess(response: JSONResponse) {
                try {
                    Timber.d(response.toString())
                    val json = response.json.getJSONObject("facets")
                    val categories: JSONArray? = json.getJSONArray("category")
                    val catsList = arrayListOf<String>()
                    for(i in 0 until categories?.length()!!) {
                        val entity = categories[i] as JSONObject
                        var category = entity["name"].toString()
                        // Names listed in LocalRecommendationProfile.parametersToIgnore get no
                        // chip.
                        if (!LocalRecommendationProfile.parametersToIgnore.contains(category)) {
                            category = category.replace("_", " ")
                            if (category.isNotEmpty())
                                // Only the first letter is capitalised, so "home_decor" is shown
                                // as "Home decor".
                                category = category.substring(0, 1).uppercase() + category.substring(1)
                            catsList.add(category)
                        }
                    }
                    this@GetStartedChooseCategory.categories = catsList
                    // Chip creation changes views, so it is posted through Utils.runOnMain.
                    Utils.runOnMain {
                        lateInitUI()
                    }
                } catch (e: JSONException) {
                    Timber.d(e)
                }
                // Placed after the try/catch, so the dialog is dismissed both on success and after
                // a JSONException.
                Utils.dismissProgressDialog(getBTActivity() as Activity, pd)
            }
        })
    }

    private fun initCategoryChips() {
        // Clearing the group first keeps chips from being duplicated if the categories are loaded
        // again.
        chipGroup.removeAllViews()
        for(category in categories) {
            val chip = (layoutInflater.inflate(R.layout.getstarted_cat_choice_chip,
                chipGroup, false)) as Chip
            // Reverses the display formatting, so "Home decor" becomes the key "home_decor".
            val categoryKey = category
                .lowercase()
                .replace(" ", "_")
            chip.text = category
            chipGroup.addView(chip)
            chip.setOnClickListener {
                // Holds the chip's checked state after the click, not a position.
                val position = (it as Chip).isChecked
                if (position)
                    selectedCategories.add(categoryKey)
                else
                    selectedCategories.remove(categoryKey)
                // The whole selection is written to anonymousUser after every toggle, so it always
                // matches the checked chips.
                anonymousUser.interestedCategories = selectedCategories
            }
        }
    }

    //////////////////
    // Functionality
    /////////////////

    private fun nextFragment() {
        // If no chip is checked, an empty array is passed to the subcategory step.
        showFragment(GetStartedChooseSubCatFragment.newInstance(selectedCategories.toTypedArray()), GetStartedChooseSubCatFragment.TAG, this)
        AnalyticsLog.logOnboardingChooseCategoryComplete(getBTActivity() as Context,
            anonymousUser.interestedCategories)
    }

}
