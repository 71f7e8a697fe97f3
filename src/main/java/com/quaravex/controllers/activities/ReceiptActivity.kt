/*
 * Shows the confirmation page after a ticket purchase, with two rows of suggested events. onCreate
 * reads the event and order ids, sets the localized texts and then fetches the event. Once the
 * event arrives, its details are filled in and two recommendation requests are made, each answered
 * through a callback built for one header-and-list pair. The tickets button hands the ids back to
 * the caller as the activity result, and the share button uses the fetched event.
 */
package com.quaravex.controllers.activities

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quaravex.controllers.custom.HorizontalAdapter
import com.quaravex.controllers.fragments.EventPrePurchaseFragment
import com.quaravex.databinding.ActivityReceiptBinding
import com.quaravex.helpers.UTM
import com.quaravex.models.v1.Event
import com.quaravex.tools.AnalyticsLog
import com.quaravex.tools.SuccessCallback
import com.quaravex.tools.Utils
import com.quaravex.tools.clerkio.ClerkIOManager
import timber.log.Timber

class ReceiptActivity : BaseViewBindingActivity<ActivityReceiptBinding>() {
    override fun inflate(inflater: LayoutInflater) = ActivityReceiptBinding.inflate(inflater)

    private var eventId: Long = -1
    private var orderId: Long = -1
    /**
     * Stays null until askForEvent gets a result, so a share tapped earlier passes null.
     */
    private var event: Event? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleExtras()
        localize()
        askForEvent()
    }

    private fun askForEvent() {
        userRepo.getEventOnId(eventId, configRepo, object : SuccessCallback<Event>(){
            override fun success(result: Event?) {
                // A null result leaves the page without event details or suggestions.
                if (result != null) {
                    event = result
                    fillViews(result)

                    // Each widget gets its own callback, so each list is hidden or shown on its
                    // own.
                    ClerkIOManager.Widgets.sameOrganiser(
                        result,
                        fillRecyclerView(binding.sameOrganizerRecyclerView, binding.sameOrganizerText)
                    )

                    ClerkIOManager.Widgets.similarEvents(
                        eventId,
                        fillRecyclerView(binding.similarEventsRecyclerView, binding.similarEventsText)
                    )
                }
            }
        })
    }

     /**
      * Builds the callback for one header and list. The result is applied inside runOnUiThread, so
      * view changes happen on the main thread whichever thread calls back.
      */
     private fun fillRecyclerView(recyclerView: RecyclerView, textView: TextView): SuccessCallback<List<Event>> {
        return object : SuccessCallback<List<Event>>() {
            override fun success(result: List<Event>?) {
                runOnUiThread {
                    // A null or empty list hides both the header and the list, so no empty section
                    // is shown.
                    if ( result.isNullOrEmpty() ) {
                        textView.visibility = View.GONE
                        recyclerView.visibility = View.GONE
                    } else {
                        textView.visibility = View.VISIBLE
                        recyclerView.visibility = View.VISIBLE
                        // The header's current text doubles as the adapter headline. localize runs
                        // before askForEvent in onCreate, so this text is already localized.
                        fillRecyclerView(
                            this@ReceiptActivity,
                            recyclerView,
                            AnalyticsLog.EventSource.orderConfirmationSuggestion,
                            result,
                            textView.text.toString()
                        )
                    }
                }
            }
        }
    }

    private fun fillRecyclerView(context: ReceiptActivity, recyclerView: RecyclerView,
                                                           eventSource: AnalyticsLog.EventSource,
                                                           list: List<Event>, headline: String) {
        // Horizontal, non-reversed layout. OVER_SCROLL_NEVER turns off the over-scroll effect at
        // the list ends.
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val adapter = HorizontalAdapter(context, "", eventSource)
        recyclerView.adapter = adapter
        recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        adapter.setData(list, "", headline, eventSource, "")
    }

    private fun fillViews(event: Event) {
        // Only the title, image, time and location views are passed, and the other view slots get
        // null.
        EventPrePurchaseFragment.fillEventsInfo(
            event,
            binding.eventTitle,
            binding.eventImage,
            null,
            null,
            binding.eventTime,
            binding.eventLocation,
            null,
            null,
            null,
            null,
            configRepo,
            this)
    }


    private fun localize() {
        binding.orderCompletedText.setText(localized("orderCompleted"))
        // The order number comes from the intent, so it shows -1 when that extra is missing.
        binding.orderId.setText(localized("orderNumber", orderId.toString()))
        binding.similarEventsText.setText(localized("widget_similarEvents"))
        binding.sameOrganizerText.setText(localized("widget_sameOrganiser"))
        binding.goToTicketsButton.setText(localized("uiReceiptPageOpenTicketButtonText"))
        binding.shareButton.setText(localized("utilShare"))
    }

    private fun handleExtras() {
        // Both ids default to -1 when the extras are absent.
        eventId = intent.getLongExtra("ticketBoughtEventId", -1)
        orderId = intent.getLongExtra("ticketBoughtOrderId", -1)
    }

    fun onTicketsClicked(view: View) {
        Timber.d("Switching To Tickets")
        val result = Intent()
        result.putExtra("ticketBought", true)
        result.putExtra("ticketBoughtEventId", eventId)
        result.putExtra("ticketBoughtOrderId", orderId)
        // Returns RESULT_OK with ticketBought and both ids, under the same keys they arrived in,
        // for the caller to read, then closes.
        setResult(RESULT_OK, result)
        finish()
    }

    fun onShareClicked(view: View) {
        Utils.startShare(event, this, configRepo, UTM.SocialUTMCampaign.order_share, UTM.SocialUTMContent.android_unspecific, "receiptActivity")
    }

}
