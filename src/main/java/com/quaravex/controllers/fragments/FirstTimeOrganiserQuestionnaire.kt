/*
 * Shows a first-time organiser a list of dropdown questions, then posts the chosen answers for the
 * current organisation. Creating the fragment starts a request for "type" category values, and the
 * result lands in typesLoaded. When the view's observer sees that value, question definitions are
 * built from remote config on the IO dispatcher, and one dropdown view is inflated per question
 * into linLayQuestions. Typing in a dropdown clears errors and recolours the Get Started button.
 * Get Started validates every dropdown, serializes the selections by position and sends them
 * through userRepo. Skip and the request callbacks report to onFinishedListener.
 */
package com.quaravex.controllers.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.AdapterView.OnItemClickListener
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStateAtLeast
import com.quaravex.R
import com.quaravex.controllers.tools.SureCallback
import com.quaravex.models.v2.Choice
import com.quaravex.models.v2.Question
import com.quaravex.network.BTRemoteConfigManager
import com.quaravex.repositories.AsyncCallback
import com.quaravex.tools.EmptyCallback
import com.quaravex.tools.JSONResponse
import com.quaravex.tools.Utils
import com.quaravex.tools.clerkio.ClerkIOManager
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import timber.log.Timber

class FirstTimeOrganiserQuestionnaire : BaseFragment() {

    private lateinit var btnBack: MaterialButton
    private lateinit var _view: View
    private lateinit var btnGetStarted: MaterialButton
    private lateinit var btnSkip: MaterialButton
    /**
     * Holds the kept questions in the same order as the child views of linLayQuestions, because
     * serialize matches the two by index.
     */
    private lateinit var questionList: List<Question>
    /**
     * Assigned only after initQuestionViews has built at least one question; every validation
     * helper iterates it.
     */
    private lateinit var dropdownSelectionList: List<AutoCompleteTextView>
    private lateinit var linLayQuestions: LinearLayoutCompat
    private lateinit var txtTitle: MaterialTextView
    private lateinit var txtBody: MaterialTextView
    /**
     * Must be set through setOnFinishedListener before Skip is tapped or a request completes,
     * since it is lateinit.
     */
    private lateinit var onFinishedListener: SureCallback<Boolean>
    /**
     * Holds the cleaned facet values, or null when none came back. It is written with postValue
     * because the category callback may run off the main thread.
     */
    private val typesLoaded = MutableLiveData<List<String>?>()

    /**
     * Both colours are replaced with resolved resource colours in initViews before they are used.
     */
    private var proceedBtnColorDisabled = -1
    private var proceedBtnColorEnabled = 1

    init {
        // The request starts at construction, before any view exists; LiveData keeps the last
        // value, so the observer attached later in onCreateView still receives it.
        getTypes()
    }

    companion object {
        fun newInstance() = FirstTimeOrganiserQuestionnaire()
        val TAG = "organiserQuestionnaire"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // The observer is bound to the view lifecycle, so it is removed when the view is destroyed
        // and registered again for each onCreateView call.
        val owner = viewLifecycleOwner
        // Both a list and a null value trigger building; with null, the "type" question gets only
        // the choices from remote config.
        typesLoaded.observe(owner) {
            owner.lifecycleScope.launch {
                withContext(Dispatchers.IO) {
                    initQuestionList()
                    // Views may only be added while the view lifecycle is at least CREATED, so the
                    // building step waits for that state.
                    owner.lifecycle.withStateAtLeast(Lifecycle.State.CREATED) {
                        initQuestionViews()
                    }
                }
            }
        }

        _view = inflater.inflate(R.layout.fragment_first_time_org_questionnaire, container, false)
        return _view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initOnClicks()
        setLocales()
    }

    private fun initViews() {
        txtTitle = _view.findViewById(R.id.txt_frag_first_time_org_questionnaire_title)
        txtBody = _view.findViewById(R.id.txt_frag_first_time_org_questionnaire_body)
        linLayQuestions = _view.findViewById(R.id.linlay_frag_first_time_org_questionnaire_questions)
        btnGetStarted = _view.findViewById(R.id.btn_frag_first_time_org_questionnaire_getstarted)
        btnBack = _view.findViewById(R.id.btn_frag_first_time_org_questionnaire_back)
        btnSkip = _view.findViewById(R.id.btn_frag_first_time_org_questionnaire_skip)
        proceedBtnColorEnabled = resources.getColor(R.color.com_facebook_blue)
        proceedBtnColorDisabled = resources.getColor(R.color.transGray)
        // The button only looks disabled; clicks still reach sendApiRequest, which does its own
        // validation.
        btnGetStarted.setBackgroundColor(proceedBtnColorDisabled)
    }

    private fun setLocales() {
        txtTitle.text = configRepo.getValue("post_signup.header.title")
        txtBody.text = configRepo.getValue("post_signup.subheader.title")
        btnGetStarted.text = configRepo.getValue("uiTourPage5ButtonText")
        btnBack.text = configRepo.getValue("utilBack")
        btnSkip.text = configRepo.getValue("uiSkip")
    }

    private fun initOnClicks() {
        btnGetStarted.setOnClickListener {
            sendApiRequest()
        }
        btnBack.setOnClickListener {
            btActivity.onBackPressed()
        }
        btnSkip.setOnClickListener {
            // Skipping reports success without sending any answers.
            onFinishedListener.onResult(true)
        }
    }

    private fun getTypes() {
        // Expects a response shaped as {"facets": {"type": [{"value": ...}, ...]}} and collects
        // each "value" string in order.
        ClerkIOManager.shared.getCategories("type", null, object : JSONResponse.Callback(EmptyCallback<Any>()) {
            override fun onSuccess(jsonResponse: JSONResponse?) {
                val facetsObj = jsonResponse?.json?.optJSONObject("facets")
                val specificFacetArray = facetsObj?.optJSONArray("type")
                if(specificFacetArray != null){
                    val valueList = specificFacetArray.let { array ->
                        List(array.length()) {i ->
                            array.getJSONObject(i).getString("value")
                        }
                    }
                    if(valueList.isNotEmpty()){
                        typesLoaded.postValue(valueList)
                        return
                    }
                }
                // A missing facets object, a missing array or an empty list all end here, so
                // observers see null.
                typesLoaded.postValue(null)
            }
        })
    }

    internal fun initQuestionList() {
        // Reads "organiser_questions" from remote config and expects a "questions" array inside
        // it.
        val jsonArray = BTRemoteConfigManager.getInstance().getJSONObject("organiser_questions")?.getJSONArray("questions")
        val map = mutableListOf<Question>()
        if (jsonArray != null) {
            if (jsonArray.length() > 0) {
                for (i in 0 until jsonArray.length()) {
                    val jsonObject = jsonArray.getJSONObject(i)
                    val filterOrgArray = jsonObject.optJSONArray("filter_organizations")
                    // Non-string entries are dropped. For example, a filter of ["12", 34] becomes
                    // ["12"], so the question then shows only for organisation 12.
                    val orgFilter = filterOrgArray?.let {
                        List(it.length()) { it2 ->
                            it.get(it2)
                        }
                    }?.filterIsInstance<String>()
                    // A question without a filter array is shown for every organisation. An empty
                    // array yields an empty list, which matches no organisation and skips the
                    // question.
                    if(filterOrgArray != null && orgFilter != null){
                        if(!checkMissingOrganisation(orgFilter)) continue
                    }
                    val localeKey = jsonObject.optString("localization_key")
                    // getString throws when "post_request_key" is missing, so one malformed
                    // question stops the whole list from being built.
                    val postReqKey = jsonObject.getString("post_request_key")
                    val choices = jsonObject.optJSONArray("choices")
                    val choiceList = mutableListOf<Choice>()
                    if (choices != null) {
                        if (choices.length() > 0) {
                            for (k in 0 until choices.length()) {
                                val choice = choices.getJSONObject(k)
                                val choiceLocaleKey = choice.optString("localization_key")
                                var label = choice.optString("label")

                                // Substitutes the organisation's currency. For example, "Up to
                                // %{currency}500" with currency "EUR" becomes "Up to EUR500".
                                if(label.contains("%{currency}")) {
                                    val orgCurrency = configRepo.currentOrganization.currency
                                    label = label.replace("%{currency}", orgCurrency)
                                }
                                val choicePostReqKey = choice.getString("post_request_key")
                                choiceList.add(
                                    Choice(
                                        localizationKey = if (choiceLocaleKey == "") null else choiceLocaleKey,
                                        label = if (label == "") null else label,
                                        postReqKey = choicePostReqKey
                                    )
                                )
                            }
                        }
                    }

                    val clerkTypes = typesLoaded.value
                    // Only the question whose key is "type" gets the category values, appended
                    // after its configured choices. For example, "music_festival" is shown as
                    // "Musicfestival" but posted as "music_festival".
                    if (postReqKey == "type" && clerkTypes != null) {
                        for (type in clerkTypes) {
                            var cleanType = type.replace("_", "")
                            if(cleanType.isNotEmpty()) cleanType = cleanType[0].uppercase() + cleanType.substring(1)
                            choiceList.add(Choice(postReqKey = type, label = cleanType))
                        }
                    }

                    // An empty choice list and an empty or absent filter are both stored as null.
                    map.add(Question(postReqKey, localeKey, choices = if(choiceList.isNotEmpty()) choiceList.toList() else null, orgFilter = if(orgFilter?.isEmpty() == true || orgFilter == null) null else orgFilter))
                }
                // Assigned only when the array has entries; otherwise the property stays
                // uninitialized and initQuestionViews builds nothing.
                questionList = map.toList()
            }
        }
    }

    private fun checkMissingOrganisation(orgFilter: List<String>): Boolean {
        // Compares against the current organisation id rendered as a string, because the filter
        // keeps only string entries.
        val selectedOrganizationsIds = orgFilter.contains(configRepo.currentOrganizationId.toString())
        return selectedOrganizationsIds
    }

    private fun getInflatedQuestionView(): View {
        // The stub is added to the container first and then inflated in place, so each question
        // view takes the next child position.
        val stubView = ViewStub(btActivity)
        linLayQuestions.addView(stubView)
        stubView.layoutResource = R.layout.frag_first_time_org_questionnaire_question
        return stubView.inflate()
    }

    private fun getChoiceList(question: Question): List<String> {
        val newList = mutableListOf<String>()

        // A choice with a literal label shows that label; otherwise its localization key is looked
        // up. A choice with neither is left out of the list.
        question.choices?.forEachIndexed { _, choice ->
            // checks if the choice has a label if not it takes the key and gets the value from the config repo
            if (choice.label != null) {
                newList.add(choice.label!!)
            } else if (choice.localizationKey != null) {
                val value = configRepo.getValue(choice.localizationKey)
                newList.add(value)
            }
        }

        return newList
    }

    internal fun initQuestionViews() {
        // initQuestionList leaves questionList uninitialized when the config has no questions, so
        // this guard is needed.
        if (::questionList.isInitialized) {
            if (questionList.isNotEmpty()) {
                val dropDownList = mutableListOf<AutoCompleteTextView>()

                questionList.forEachIndexed { _, question ->
                    val questionView = getInflatedQuestionView()
                    val choiceList = getChoiceList(question)
                    val questionTextView: MaterialTextView = questionView.findViewById(R.id.txt_frag_first_time_org_question_desc)
                    val questionDropDownView: TextInputLayout = questionView.findViewById(R.id.txt_frag_first_time_org_question_question)
                    val adapter = ArrayAdapter(requireContext(), R.layout.list_item_org_questionnaire, choiceList)

                    questionTextView.text = configRepo.getValue(question.localeKey)
                    (questionDropDownView.editText as? AutoCompleteTextView)?.let {
                        // The dropdown height is set in pixels, which limits how far a long choice
                        // list expands.
                        it.dropDownHeight = 800
                        it.setAdapter(adapter)

                        it.onItemClickListener = OnItemClickListener { _, _, i, _ ->
                            question.selection = i
                        }

                        it.addTextChangedListener(object : TextWatcher {
                            override fun beforeTextChanged(
                                cs: CharSequence, arg1: Int, arg2: Int, arg3: Int
                            ) {
                            }

                            override fun onTextChanged(
                                cs: CharSequence, arg1: Int, arg2: Int, arg3: Int
                            ) {
                            }

                            override fun afterTextChanged(arg0: Editable) {
                                // Errors are cleared before the unlock check, so the button can
                                // turn enabled on the same keystroke that fixes the last empty
                                // field.
                                checkRemoveErrors()
                                checkUnlockProceed()
                            }
                        })

                        // Only fields whose edit text is an AutoCompleteTextView are tracked for
                        // validation.
                        dropDownList.add(it)
                    }
                }

                dropdownSelectionList = dropDownList.toList()
            }
        }
    }

    /**
     * Builds {"data": {"id": <user id>, "type": "organizer_questions", "attributes": {<question
     * key>: <choice key>}}}. It returns an empty string when no question views exist.
     */
    private fun serialize(): String {
        var serializedString = ""

        if(linLayQuestions.childCount >= 1){
            val jsonRoot = JSONObject()
            val jsonObjectData = JSONObject()
            val jsonObjectAttributes = JSONObject()

            for (i in 0 until linLayQuestions.childCount) {
                val question = questionList[i]
                val key = question.postReqKey
                // A question with no selection gives null, and JSONObject.put with a null value
                // removes the key, so unanswered questions are absent from attributes.
                val postReqChoiceKey = question.selection?.let {
                    question.choices?.get(it)?.postReqKey
                }

                jsonObjectAttributes.put(key, postReqChoiceKey)
            }

            jsonObjectData.put("id", userRepo.loggedInId.toString())
            jsonObjectData.put("type", "organizer_questions")
            jsonObjectData.put("attributes", jsonObjectAttributes)

            jsonRoot.put("data", jsonObjectData)
            serializedString = jsonRoot.toString()
        }

        return serializedString
    }

    private fun sendApiRequest() {
        //return initially when no question views were added
        if(linLayQuestions.childCount < 1) return
        // Every empty dropdown is flagged before returning, so the request is not sent until all
        // of them have text.
        if(!checkProceedButton()) return
        val stringBody = serialize()
        if(stringBody.isNotEmpty()){
            userRepo.setFirstTimeOrgQuestionnaire(configRepo.currentOrganizationId, stringBody, object :
                AsyncCallback<Boolean> {
                override fun success(data: Boolean?) {
                    // The repository callbacks may arrive off the main thread, so the listener is
                    // called on the main thread.
                    Utils.runOnMain {
                        onFinishedListener.onResult(true)
                    }
                }

                override fun failure(error: Throwable?) {
                    Utils.runOnMain {
                        eventLogger.logEvent(
                            "uiContent", "Failed to push first-time organiser questionnaire answers", "", -1
                        )
                        // A failure is logged as an event and reported as false, and the fragment
                        // stays in place.
                        onFinishedListener.onResult(false)
                    }
                }
            })
        }
    }

    fun getOrganiserQuestionnaire() {
        // Fetches the stored answers and only logs the response or error.
        userRepo.getFirstTimeOrgQuestionnaire(configRepo.currentOrganizationId, object :
            AsyncCallback<JSONResponse> {
            override fun success(data: JSONResponse) {
                Timber.d(data.toString())
            }

            override fun failure(error: Throwable?) {
                Timber.d(error)
            }

        })
    }

    /**
     * Iterates every dropdown instead of stopping at the first gap, so all missing answers show
     * their error at once.
     */
    private fun checkProceedButton(): Boolean {
        var valid = true

        dropdownSelectionList.forEach { dropdown ->
            val string = dropdown.text

            if (string.length == 0) {
                dropdown.error = configRepo.getValue("orgOpenCashReportValidation")
                valid = false
            }
        }

        return valid
    }

    private fun checkRemoveErrors() {
        dropdownSelectionList.forEach { dropdown ->
            val string = dropdown.text

            // Returns after clearing the first matching error, so each text change clears at most
            // one field.
            if (string.isNotBlank() && dropdown.error != null) {
                dropdown.error = null
                return
            }
        }
    }

    private fun checkUnlockProceed() {
        dropdownSelectionList.forEach { dropdown ->
            val string = dropdown.text

            // Any blank field leaves the colour unchanged. The colour is never set back to
            // disabled once it has been enabled.
            if (string.isBlank()) {
                return
            }
        }

        btnGetStarted.setBackgroundColor(proceedBtnColorEnabled)
    }

    fun setOnFinishedListener(listener: SureCallback<Boolean>) {
        onFinishedListener = listener
    }
}
