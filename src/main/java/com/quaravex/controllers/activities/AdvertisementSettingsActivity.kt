/*
 * Shows and edits an event's advertising limit, which is either a ticket count or a fraction of
 * the ticket total, and can be switched on or off. onCreate reads the event id and ticket counts
 * from the intent, fills the screen with placeholder texts, then loads the current state through
 * organizerRepo. The JSON answer is copied into the current* fields, and every redraw reads only
 * those fields. User edits change the fields and call updateView again, and the update button
 * sends them back once validate passes.
 */
package com.quaravex.controllers.activities

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.quaravex.databinding.ActivityAdvertisementSettingsBinding
import com.quaravex.repositories.AsyncCallback
import com.quaravex.tools.Utils

import org.json.JSONObject

class AdvertisementSettingsActivity : BaseViewBindingActivity<ActivityAdvertisementSettingsBinding>() {

    companion object {
        /**
         * Derives both forms of a limit from whichever one is active. In amount mode, amount 50
         * with total 200 gives (50, 0.25). In proportional mode, 0.257 of 200 gives 51.4, which
         * toInt truncates to (51, 0.257). Null inputs count as 0, and a total of 0 makes the
         * Double division yield NaN or Infinity rather than throw.
         */
        fun calculateOppositeLimits(
            isProportional: Boolean,
            amount: Int?,
            percentage: Double?,
            total: Int
        ): Pair<Int, Double> {
            val mAmount: Int
            val mPercentage: Double
            if (!isProportional) {
                mAmount = amount ?: 0
                mPercentage = mAmount.toDouble() / total
            } else {
                mPercentage = percentage ?: 0.0
                mAmount = (total * mPercentage).toInt()
            }

            return Pair(mAmount, mPercentage)

        }
    }

    // region Corresponding API

    private var currentIsEnabled = false
    /**
     * Working copy of the limit. It is filled from the server response, then changed by the check
     * box, the type dropdown and the text field, and finally sent by onUpdateButtonTapped.
     * Percentage is a fraction, so 0.25 means 25%.
     */
    private var currentIsProportional = false
    private var currentAmount = 0
    private var currentPercentage = 0.0
    /**
     * Fraction read from config.percentage in the server response; it is only displayed, through
     * setCostLabel.
     */
    var cost: Double? = 0.0

    // endregion

    // region State

    var eventId: Long? = null
    /**
     * Both values come from the intent and fall back to -1 when the extra is absent. ticketsTotal
     * is the base for every amount/percentage conversion and the upper bound checked in validate.
     */
    var ticketsSold: Int = 0
    var ticketsTotal: Int = 0

    // endregion

    override fun inflate(inflater: LayoutInflater): ActivityAdvertisementSettingsBinding =
        ActivityAdvertisementSettingsBinding.inflate(inflater)

    // region On-Cycle Methods

    override fun onCreate(savedInstanceState: Bundle?) {
        // Order matters here. The extras must be read before getData sends eventId, and the
        // dropdown adapter must exist before localize's updateView sets its text. The listeners
        // are attached only after localize has written the initial "0", so that write does not
        // reach the text watcher.
        super.onCreate(savedInstanceState)
        handleExtras()
        createLimitWithAdapter()
        localize()
        getData()
        setBehaviours()
        title = localized("advertismentSettingsTitle")
    }

    // endregion

    // region Behaviour Methods

    private fun setBehaviours() {
        binding.enableLimitCheckBox.setOnCheckedChangeListener { _, _ -> onEnableLimitSwitchTapped() }
        binding.limitIsValueLabel.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Every keystroke updates the state and recolours the field. The result of
                // validate is ignored here; it only gates the update button.
                this@AdvertisementSettingsActivity.onLimitAmountTextfieldChanged()
                this@AdvertisementSettingsActivity.validate()
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        setOnLimitTypeTapped()
        binding.updateButton.setOnClickListener { onUpdateButtonTapped() }
    }

    // endregion

    // region Setup

    private fun createLimitWithAdapter() {
        val data: MutableList<String> = ArrayList()
        // Position 0 is the amount option and 1 the percentage option; setPullDownButtonText and
        // setOnLimitTypeTapped rely on this order.
        data.add(pullDownButtonText(false))
        data.add(pullDownButtonText(true))
        val adapter: ArrayAdapter<String> = ArrayAdapter(this, android.R.layout.simple_list_item_1, data)
        limitWithAutocompleteView()?.setAdapter(adapter)
        setPullDownButtonText(false)
    }

    private fun limitWithAutocompleteView(): AutoCompleteTextView? {
        // Returns null when the edit text of limitWithValue is not an AutoCompleteTextView, in
        // which case the adapter and text setup are skipped.
        return binding.limitWithValue.editText as? AutoCompleteTextView
    }

    private fun handleExtras() {
        // A missing extra gives -1 rather than null.
        eventId = intent.getLongExtra("eventId", -1)
        ticketsSold = intent.getIntExtra("TICKETS_SOLD", -1)
        ticketsTotal = intent.getIntExtra("TICKET_TOTAL", -1)
    }

    // endregion

    // region Logic Methods

    private fun getData() {
        // Success hands the JSON to updateView(JSONObject). Failure shows an error toast on the
        // main thread and finishes the activity.
        organizerRepo.getBillettoAdvertisingState(eventId ?: 0L, object : AsyncCallback<JSONObject> {
            override fun success(state: JSONObject) {
                this@AdvertisementSettingsActivity.updateView(state)
            }

            override fun failure(t: Throwable?) {
                Utils.runOnMain {
                    Toast.makeText(
                        this@AdvertisementSettingsActivity,
                        localized("utilError"),
                        Toast.LENGTH_SHORT
                    ).show()
                    this@AdvertisementSettingsActivity.finish()
                }
            }
        })
    }

    private fun updateView(json: JSONObject) {
        // Reads data.attributes.limit and data.attributes.config.percentage. A missing limit
        // object leaves enabled and proportional false and the amount 0, and optInt also gives 0
        // when only the limit key is absent.
        val limit: JSONObject? = Utils.navigate(json, "data", "attributes", "limit") as? JSONObject
        cost = Utils.anyToDouble(Utils.navigate(json, "data", "attributes", "config", "percentage"))
        val enabled = limit?.optBoolean("enabled") ?: false
        val proportional = limit?.optBoolean("proportional") ?: false
        val amount = limit?.optInt("limit")
        val percentage = Utils.anyToDouble(limit?.opt("percentage"))

        this.currentIsEnabled = enabled
        this.currentIsProportional = proportional
        this.currentAmount = amount ?: 0
        this.currentPercentage = percentage ?: 0.0

        updateView()
    }

    /**
     * Redraws from the current* fields on the main thread. onLimitAmountTextfieldChanged passes
     * true so the field being typed in is not rewritten. A rewrite with false fires the text
     * watcher once, and that call redraws with true, so the cycle stops there.
     */
    private fun updateView(excludeLimitAmountField: Boolean = false) {
        Utils.runOnMain {
            val opposite = calculateOppositeLimits()

            // With the limit on, the right side is the limit as a ticket count, e.g. 30 sold with
            // 25% of 200 shows "30 / 50"; with it off, the right side is the ticket total.
            binding.ticketsSoldValueLabel.text = "$ticketsSold / ${if (currentIsEnabled) opposite.first else ticketsTotal}"
            setLimitEnabled(currentIsEnabled)
            setPullDownButtonText(currentIsProportional)
            setLimitAmountText(excludeLimitAmountField)
            setCostLabel()
        }
    }

    fun setLimitEnabled(enabled: Boolean) {
        binding.enableLimitCheckBox.isChecked = enabled
        binding.limitSettingsContainerView.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    fun setCostLabel() {
        // cost is a fraction, so 0.05 is shown as 5.
        binding.advCostValueLabel.text = localized("advertismentCostValue").replace("%{value}", toPercent(cost).toString())
    }

    private fun calculateOppositeLimits(): Pair<Int, Double> =
        AdvertisementSettingsActivity.calculateOppositeLimits(
            currentIsProportional,
            currentAmount,
            currentPercentage,
            ticketsTotal
        )

    private fun setPullDownButtonText(proportional: Boolean) {
        val limitView = limitWithAutocompleteView()
        val adapter = limitView?.adapter as? ArrayAdapter<String>
        if (adapter != null) {
            // Passing false to setText keeps the AutoCompleteTextView from filtering and opening
            // its dropdown for the new text.
            limitView?.setText(adapter.getItem(if (proportional) 1 else 0), false)
        }
    }

    private fun setLimitAmountText(excludeField: Boolean = false) {
        val opposite = calculateOppositeLimits()
        // The field shows the active form and the description shows the other one. In amount mode,
        // 50 of 200 gives field "50" in tickets and a description filled with 25. In proportional
        // mode, 0.25 gives field "25" with "%" and a description filled with 50. Each description
        // key is named after the form it displays, which is why the choice looks swapped.
        val value = if (currentIsProportional) toPercent(opposite.second) else opposite.first
        val oppositeValue = if (!currentIsProportional) toPercent(opposite.second) else opposite.first
        val descriptionKey = if (currentIsProportional) "advertismentLimitIsDescriptionAmount" else "advertismentLimitIsDescriptionPercentage"
        if (!excludeField) {
            binding.limitIsValueLabel.setText(value.toString())
            binding.limitIsUnit.text = if (currentIsProportional) "%" else localized("utilTickets").lowercase()
        }
        binding.limitIsDescriptionLabel.text = localized(descriptionKey).replace("%{value}", oppositeValue.toString())
    }

    private fun pullDownButtonText(proportional: Boolean): String {
        return if (proportional) localized("advertismentLimitWithPercentage") else localized("advertismentLimitWithAmount")
    }

    private fun onLimitAmountTextfieldChanged() {
        // Empty or non-integer text counts as 0. In proportional mode the input is a whole
        // percent, so 25 is stored as 0.25. Only the active value changes, and the other keeps its
        // old value.
        val value = binding.limitIsValueLabel.text.toString().toIntOrNull() ?: 0
        if (currentIsProportional) {
            currentPercentage = value.toDouble() / 100
        } else {
            this.currentAmount = value
        }
        updateView(true)
    }

    private fun onEnableLimitSwitchTapped() {
        currentIsEnabled = binding.enableLimitCheckBox.isChecked
        updateView()
    }

    private fun onUpdateButtonTapped() {
        // eventId is asserted non-null here because validate has already returned false when it is
        // null. On success the activity closes; on failure it stays open with the edits kept.
        if (!validate()) return
        organizerRepo.patchBillettoAdvertisingLimiter(
            eventId!!,
            currentIsEnabled,
            currentIsProportional,
            currentAmount,
            currentPercentage,
            object : AsyncCallback<Boolean?> {
                override fun success(t: Boolean?) {
                    this@AdvertisementSettingsActivity.finish()
                }

                override fun failure(t: Throwable?) {
                    Toast.makeText(
                        this@AdvertisementSettingsActivity,
                        localized("utilError"),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            })
    }

    // endregion

    // region Utility Methods

    private fun validate(): Boolean {
        // The colour is reset first, so a field marked red by an earlier failed check clears once
        // the value is valid again.
        binding.limitIsValueLabel.setTextColor(ContextCompat.getColor(this@AdvertisementSettingsActivity, android.R.color.black))
        if (eventId == null) return false
        // A disabled limit is accepted whatever the amount or percentage holds.
        if (!currentIsEnabled) return true
        val red = ContextCompat.getColor(this@AdvertisementSettingsActivity, android.R.color.holo_red_dark)
        // The percentage must lie within 0 to 1, i.e. 0 to 100 as typed. The amount must lie
        // within 0 to ticketsTotal, so 201 of 200 is rejected.
        if (currentIsProportional && (currentPercentage > 1.0 || currentPercentage < 0.0)) {
            binding.limitIsValueLabel.setTextColor(red)
            return false
        }
        if (!currentIsProportional && (currentAmount > ticketsTotal || currentAmount < 0)) {
            binding.limitIsValueLabel.setTextColor(red)
            return false
        }
        return true
    }

    private fun setOnLimitTypeTapped() {
        limitWithAutocompleteView()?.setOnItemClickListener { _, _, position, _ ->
            currentIsProportional = position != 0
            updateView()
        }
    }

    private fun localize() {
        binding.descriptionLabel.text = localized("advertismentSettingsDescription")
        // Placeholder texts shown until the server state arrives.
        binding.ticketsSoldValueLabel.text = "0 / 0"
        binding.ticketsSoldLabel.text = localized("advertismentTicketSold")
        binding.enableLimitCheckBox.text = localized("advertismentEnableLimit")
        binding.limitWithLabel.text = localized("advertismentLimitWithLabel")
        binding.limitIsLabel.text = localized("advertismentLimitIsLabel")
        binding.limitIsUnit.text = "%"
        binding.limitIsValueLabel.setText("0")
        binding.advCostValueLabel.text = localized("advertismentCostLabel")
        binding.updateButton.text = localized("utilUpdate")
        binding.footnoteLabel.text = localized("advertismentSettingInfobox")
        binding.updateButton.setTextColor(theme().navButtonTextColor().resolved)
        updateView()
    }

    /**
     * The result is rounded to the nearest whole number, e.g. 0.257 gives 26, and null is treated as 0.
     */
    fun toPercent(value: Double?): Int = Math.rint((value ?: 0.0) * 100).toInt()

    // endregion
}
