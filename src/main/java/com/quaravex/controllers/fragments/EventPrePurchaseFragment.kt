/*
 * Shows one event inside EventInfoActivity. The layout variant comes from a remote-config boolean
 * read in onCreateView, and the event-info scroll view is stacked into the frame's tint layout.
 * All content comes from the host activity. onViewCreated shows the host's event if it already has
 * one, and the host can call show or showOffline again later. show fills the shared info views
 * through fillEventsInfo, rebuilds the ticket rows and wires the like and ticket buttons back to
 * the host. In variant b it also asks for similar events once per event id. fillEventsInfo is a
 * static companion function that takes every view as nullable, so a caller can fill only the views
 * it has.
 */
package com.quaravex.controllers.fragments

import android.app.Activity
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.quaravex.R
import com.quaravex.controllers.activities.BaseActivity
import com.quaravex.controllers.activities.EventInfoActivity
import com.quaravex.controllers.custom.HorizontalAdapter
import com.quaravex.databinding.FragmentEventPrePurchaseABinding
import com.quaravex.databinding.ListitemTicketEventprepurchaseBBinding
import com.quaravex.databinding.ListitemTicketEventprepurchaseBinding
import com.quaravex.databinding.ScrollviewEventinfoABinding
import com.quaravex.databinding.ScrollviewEventinfoBBinding
import com.quaravex.models.v1.Event
import com.quaravex.models.v2.TicketState
import com.quaravex.network.BTRemoteConfigManager
import com.quaravex.repositories.ConfigRepo
import com.quaravex.tools.AnalyticsLog
import com.quaravex.tools.EventUtils
import com.quaravex.tools.Formatter
import com.quaravex.tools.SuccessCallback
import com.quaravex.tools.Theme
import com.quaravex.tools.Utils
import com.quaravex.tools.clerkio.ClerkIOManager

/**
 * The event page inside EventInfoActivity: the event, its ticket types and the button that leads
 * on to buying, the dates of a recurring event or the waiting list. Variant b (remote config
 * "ab_eventprepurchase") also lists similar events.
 */
class EventPrePurchaseFragment : BaseFragment() {
    companion object {
        /**
         * Fills the event's views; a view passed as null is left out.
         */
        @JvmStatic
        fun fillEventsInfo(event: Event, title: TextView?, image: ImageView?, category: TextView?,
                           categoryIcon: ImageView?, time: TextView?, location: TextView?,
                           address: TextView?, organizer: TextView?, organizerImage: ImageView?,
                           description: WebView?, configRepo: ConfigRepo, activity: Activity) {
            title?.text = event.name
            image?.let { Utils.glideUrlInImageView(activity, event.imageUrl, it) }
            // The subcategory wins when it is non-empty, otherwise the category is used, and
            // either one is localized through the config repo. For example, subcategory "" with
            // category "music" shows the localized "music". When both are null the text is set to
            // null.
            category?.text = (event.subcategory?.takeIf { it.isNotEmpty() } ?: event.category)?.let { configRepo.localizedCategorization(it) }
            // This reads the text set on the line above, so the two lines must stay in this order.
            // The icon is shown only when Utils.isSomething accepts that category text.
            categoryIcon?.visibility = if (Utils.isSomething(category?.text?.toString())) View.VISIBLE else View.GONE
            // Events with hidden dates get an empty time text rather than a formatted one.
            time?.text = if (event.isHideDates) "" else EventUtils.getFormattedTime(event)
            // Kotlin's == is null-safe here. Only the exact value "online" swaps the venue, city
            // and address for a config text.
            location?.text = if (event.venueCategory == "online") configRepo.getValue("manage.event.create.page.online.title")
                             else EventUtils.getFormattedVenueCityAddress(event)
            address?.text = EventUtils.getFormattedFullAddress(event)
            organizer?.text = event.organizer?.name
            organizerImage?.let { Utils.glideUrlInImageView(activity, event.organizer?.profilePictureUrl, it) }
            // The theme is taken from the activity when it is a BaseActivity, otherwise a white
            // theme is built for it. A null description is rendered as empty HTML.
            description?.let { Utils.setWebviewHTML(it, event.eventDescription ?: "", (activity as? BaseActivity)?.theme() ?: Theme.White(activity)) }
        }
    }

    /**
     * frame and info are assigned in onCreateView. show and showOffline check the view first, so
     * they never reach these bindings before that.
     */
    private lateinit var frame: FragmentEventPrePurchaseABinding
    private lateinit var info: ScrollviewEventinfoABinding
    /**
     * Read again on each onCreateView, so a recreated view may switch variant if the remote value
     * changed in between.
     */
    private var variantB = false
    /**
     * Event id whose similar events were last requested. It starts at 0, so the first event shown
     * in variant b always triggers a request.
     */
    private var similarFor = 0L

    /** The event's texts follow the page: light on the dark member pages, dark on the white ones. */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater = super.onGetLayoutInflater(savedInstanceState).let {
        // Fragment.getLayoutInflater hands out this inflater, so the inflater passed to
        // onCreateView and the layoutInflater used for ticket rows both carry the overlay.
        it.cloneInContext(ContextThemeWrapper(it.context, if (theme().isDark) R.style.ThemeOverlay_MaterialComponents_Dark else R.style.ThemeOverlay_MaterialComponents_Light))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        variantB = BTRemoteConfigManager.getInstance().getBoolean("ab_eventprepurchase", false, requireContext())
        // Variants a and b share their ids, so the a bindings serve both.
        frame = FragmentEventPrePurchaseABinding.bind(inflater.inflate(
            if (variantB) R.layout.fragment_event_pre_purchase_b else R.layout.fragment_event_pre_purchase_a, container, false))
        // tintLayout is passed as the parent so the layout params resolve, but the view is not
        // attached here. It is added on the next line with match-parent size.
        info = ScrollviewEventinfoABinding.bind(inflater.inflate(
            if (variantB) R.layout.scrollview_eventinfo_b else R.layout.scrollview_eventinfo_a, frame.tintLayout, false))
        frame.tintLayout.addView(info.root, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        // The connection-lost panel starts hidden. show later decides whether it appears.
        frame.fragEventPrepurchaseConenctionlostLayout.root.visibility = View.GONE
        return frame.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the host has no event yet, nothing is filled until the host calls show.
        host()?.event?.let { show(it) }
    }

    /**
     * Null when the fragment sits in another activity, which turns show into a no-op.
     */
    private fun host() = activity as? EventInfoActivity

    fun showOffline() {
        // Calls that arrive before the view exists (when frame is still uninitialized) or after it
        // is destroyed stop here.
        if (view == null) return
        frame.fragEventPrepurchaseConenctionlostLayout.fragContentEventMatchOfflinetext.text = configRepo.getValue("uiErrorText")
        frame.fragEventPrepurchaseConenctionlostLayout.root.visibility = View.VISIBLE
        // show sets this button's text and enabled state but not its visibility, so the button
        // stays hidden after an offline state.
        frame.findticketsButton.visibility = View.GONE
    }

    fun show(event: Event) {
        val host = host() ?: return
        if (view == null) return
        // The host's failed flag picks between the offline panel and hiding it.
        if (host.failed) showOffline() else frame.fragEventPrepurchaseConenctionlostLayout.root.visibility = View.GONE
        fillEventsInfo(event, info.eventInfoName, info.eventInfoImg, info.eventInfoCat, info.imgCategoryIcon,
            info.eventInfoDateandTime, info.eventInfoLocation, info.eventInfoStreetNameAddress,
            info.eventInfoOrganizerEmail, info.eventInfoOrganizerImg, info.eventInfoDes, configRepo, host)
        info.eventInfoDescriptionTag.text = configRepo.getValue("uiEventDetails")

        // Clearing first keeps repeated show calls from appending duplicate ticket rows.
        info.listTicketLinear.removeAllViews()
        event.tickets?.forEach { ticket ->
            val price = Formatter.fullPrice(ticket.price, configRepo, event, false)
            // Ticket states are compared as enum name strings. Any state other than sold_out shows
            // no state text.
            val state = if (ticket.ticketState == TicketState.sold_out.name) configRepo.getValue("soldOut") else ""
            // Variant b packs name, price and state into one text. trim drops the trailing spaces
            // when the state is empty: name "Adult" with price "P" gives "Adult  P".
            if (variantB) {
                ListitemTicketEventprepurchaseBBinding.inflate(layoutInflater, info.listTicketLinear, true)
                    .ticketType.text = "${ticket.name}  $price  $state".trim()
            } else {
                // Inflating with attachToParent true appends each row, so rows follow the order of
                // event.tickets.
                val row = ListitemTicketEventprepurchaseBinding.inflate(layoutInflater, info.listTicketLinear, true)
                row.ticketName.text = ticket.name
                row.ticketPrice.text = price
                row.ticketType.text = state
            }
        }

        // The heart reflects host.liked at the moment show runs.
        info.planIcon.setImageResource(if (host.liked) R.drawable.card_heart_active else R.drawable.event_social_like_ina)
        info.likeLayout.setOnClickListener { host.toggleLike() }

        frame.findticketsButton.text = configRepo.getValue(host.ticketButtonKey())
        // The same key names the config text and marks the sold-out case. The button is enabled
        // only once the host is loaded and the key is not "soldOut".
        frame.findticketsButton.isEnabled = host.loaded && host.ticketButtonKey() != "soldOut"
        frame.findticketsButton.setOnClickListener { host.findTickets() }

        // The id guard means repeated show calls for the same event do not request the similar
        // events again. The b binding is bound onto the same info root to reach the views that
        // exist only in variant b.
        if (variantB && similarFor != event.eventId) {
            similarFor = event.eventId
            showSimilarEvents(ScrollviewEventinfoBBinding.bind(info.root), event.eventId)
        }
    }

    private fun showSimilarEvents(b: ScrollviewEventinfoBBinding, eventId: Long) {
        val source = AnalyticsLog.EventSource.eventPrePurchaseRecommendations
        b.tvScrollvieweventinfoSimilareventsHeader.text = configRepo.getValue("widget_similarEvents")
        // The list is filled only when the callback's success arrives, and the UI work inside it
        // is posted through runOnUI.
        ClerkIOManager.Widgets.similarEvents(eventId, object : SuccessCallback<List<Event>>() {
            override fun success(result: List<Event>?) {
                runOnUI {
                    // The header is hidden for a null or empty result.
                    b.tvScrollvieweventinfoSimilareventsHeader.visibility = if (result.isNullOrEmpty()) View.GONE else View.VISIBLE
                    b.rwScrollvieweventinfoSimilarevents.layoutManager = LinearLayoutManager(btActivity, LinearLayoutManager.HORIZONTAL, false)
                    b.rwScrollvieweventinfoSimilarevents.adapter = HorizontalAdapter(btActivity, "", source).apply {
                        // orEmpty turns a null result into an empty list, and the header's text is
                        // passed on as the list title.
                        setData(result.orEmpty(), "", b.tvScrollvieweventinfoSimilareventsHeader.text.toString(), source, "")
                    }
                }
            }
        })
    }
}
