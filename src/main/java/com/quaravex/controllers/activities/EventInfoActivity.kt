/*
 * Shows one event and drives what can be done with it, keeping the current Event, like state and
 * wait-list mode in fields. initLayout builds a toolbar and a container in code, adds
 * EventPrePurchaseFragment under a tag, and calls loadEvent. loadEvent shows a stored or
 * placeholder event at once, then refreshes it from the server and from the liked-IDs list. Each
 * change ends in showEvent, which hands the event to the fragment. The fragment calls back into
 * ticketButtonKey, findTickets and toggleLike, and onActivityResult passes purchases and logouts
 * up to the caller.
 */
package com.quaravex.controllers.activities

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import com.quaravex.R
import com.quaravex.controllers.adapters.PlaylistPopUpAdapter
import com.quaravex.controllers.fragments.EventPrePurchaseFragment
import com.quaravex.controllers.fragments.LikedEventsFragment
import com.quaravex.controllers.fragments.RecurringEventTicketCalendarFragment
import com.quaravex.controllers.tools.RecyclerViewItemClickListener
import com.quaravex.databinding.ContentEventinfoBinding
import com.quaravex.databinding.PopupwindowPlaylistBinding
import com.quaravex.helpers.UTM
import com.quaravex.models.v1.Event
import com.quaravex.models.v1.EventInterface
import com.quaravex.models.v2.PlayList
import com.quaravex.models.v2.TicketState
import com.quaravex.tools.AnalyticsLog
import com.quaravex.tools.EventUtils
import com.quaravex.tools.SuccessCallback
import com.quaravex.tools.Utils

/**
 * Event details: shows the event through EventPrePurchaseFragment and leads on to buying
 * (BookingActivity), the dates of a recurring event, the waiting list, playlists, like and share.
 * A purchase or logout result is passed on to the caller.
 */
class EventInfoActivity : BaseViewBindingActivity<ContentEventinfoBinding>() {
    /**
     * PAGE and DATES are fragment tags; 2709 is the request code used both for opening this screen
     * and for booking, so callers see results from both.
     */
    companion object {
        private const val PAGE = "prePurchase"
        private const val DATES = "recurringDates"
        /**
         * Lets onActivityResult tell a wait-list result apart from a booking result.
         */
        private const val WAIT_LIST = 2715

        @JvmStatic
        fun startActivity(activity: Activity, event: EventInterface, eventSource: AnalyticsLog.EventSource?,
                          catOrWidgetName: String?, utmMedium: String?, utmContent: String?) {
            // Event ID, name and image are passed so the page can show a placeholder before any
            // data loads.
            val intent = Intent(activity, EventInfoActivity::class.java)
                .putExtra("eventId", event.eventId)
                .putExtra("name", event.name)
                .putExtra("imageUrl", event.imageUrl)
                .putExtra("from", utmMedium)
                .putExtra("eventSource", eventSource)
                .putExtra("eventSourceWidgetName", catOrWidgetName)
                .putExtra("EVENT_SOURCE_WIDGET_UTM_CONTENT", utmContent)
            activity.startActivityForResult(intent, 2709)
        }
    }

    override fun inflate(inflater: LayoutInflater) = ContentEventinfoBinding.inflate(inflater)

    /**
     * The event last passed to showEvent: first a stored or placeholder copy, then the server
     * copy.
     */
    var event: Event? = null
        private set
    /**
     * Set only once the server returned an event; until then findTickets does nothing.
     */
    var loaded = false
        private set
    var liked = false
        private set
    /**
     * Set when the server load returned null.
     */
    var failed = false
        private set
    /**
     * Null means no wait list is offered; otherwise one of WaitListActivity's modes.
     */
    private var waitListMode: String? = null
    private var eventId = 0L
    private var eventSource = AnalyticsLog.EventSource.undefined
    private var widgetName = ""
    private var utmContent = ""
    private var openTickets = false

    /**
     * Found by tag rather than kept in a field, so after the activity is recreated this points to
     * the restored fragment. It may be null before the fragment is added.
     */
    private val page get() = supportFragmentManager.findFragmentByTag(PAGE) as EventPrePurchaseFragment?

    override fun initLayout() {
        // Extras are read first because logging and loading below use eventId, eventSource and
        // widgetName.
        handleExtras()
        val toolbar = Toolbar(this).apply { id = R.id.toolbar }
        binding.root.addView(toolbar, RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        binding.root.addView(FrameLayout(this).apply { id = R.id.fragment_container },
            RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .apply { addRule(RelativeLayout.BELOW, R.id.toolbar) })
        // After recreation the fragment manager has already restored the page, so it is added only
        // when missing, to avoid stacking a second copy.
        if (page == null) {
            supportFragmentManager.beginTransaction().add(R.id.fragment_container, EventPrePurchaseFragment(), PAGE).commit()
        }
        AnalyticsLog.logEventWasOpened(this, eventId.toString(), eventSource.name, widgetName)
        loadEvent()
    }

    private fun handleExtras() {
        // Read as Number because callers may put the ID as an Int or a Long; a missing or
        // non-numeric extra gives 0.
        eventId = (intent.extras?.get("eventId") as? Number)?.toLong() ?: 0L
        eventSource = intent.getSerializableExtra("eventSource") as? AnalyticsLog.EventSource ?: AnalyticsLog.EventSource.undefined
        widgetName = intent.getStringExtra("eventSourceWidgetName") ?: ""
        utmContent = intent.getStringExtra("EVENT_SOURCE_WIDGET_UTM_CONTENT") ?: ""
        openTickets = intent.getBooleanExtra("isTicketSelected", false)
        // Closing an event opened from a link closes the caller too.
        intent.getStringExtra("url")?.let { setResult(RESULT_CANCELED, Intent().putExtra("url", it)) }
    }

    /**
     * Three steps: an immediate show from the stored event or from intent extras, a server fetch,
     * and a fetch of liked IDs. The two fetches may finish in either order, and each re-shows
     * whatever event is current.
     */
    private fun loadEvent() {
        val stored = userRepo.getStoredEventOnId(eventId)
        showEvent(stored ?: Event().apply {
            eventId = this@EventInfoActivity.eventId
            name = intent.getStringExtra("name")
            imageUrl = intent.getStringExtra("imageUrl") ?: intent.getStringExtra("image_url")
        })
        userRepo.getEventOnId(eventId, configRepo, object : SuccessCallback<Event>() {
            override fun success(result: Event?) {
                // A null result keeps the placeholder on screen and marks the page offline; loaded
                // stays false, so ticket buttons do nothing.
                if (result == null) {
                    failed = true
                    page?.showOffline()
                    return
                }
                loaded = true
                showEvent(result)
                // The wait-list state is asked for only when the fresh event is sold out.
                if (result.ticketState == TicketState.sold_out.name) checkWaitList()
                // Cleared before findTickets so the "isTicketSelected" extra opens tickets once,
                // not on every reload.
                if (openTickets) {
                    openTickets = false
                    findTickets()
                }
            }
        })
        userRepo.getLikedEventsIds(object : SuccessCallback<List<Int>>() {
            override fun success(ids: List<Int>?) {
                runOnUiThread {
                    // Liked IDs are Ints, so the Long eventId is narrowed to compare; a null list
                    // counts as not liked.
                    liked = ids?.contains(eventId.toInt()) == true
                    event?.let { showEvent(it) }
                }
            }
        })
    }

    private fun showEvent(e: Event) {
        event = e
        page?.show(e)
    }

    /**
     * Joined is checked first; only if not joined is the enabled state fetched. Both unknown and
     * false give a null mode.
     */
    private fun checkWaitList() {
        userRepo.isWaitListJoined(eventId, object : SuccessCallback<Boolean>() {
            override fun success(joined: Boolean?) {
                if (joined == true) setWaitListMode(WaitListActivity.MODE_JOINED)
                else userRepo.isWaitListEnabled(eventId, object : SuccessCallback<Boolean>() {
                    override fun success(enabled: Boolean?) {
                        setWaitListMode(if (enabled == true) WaitListActivity.MODE_ENABLED else null)
                    }
                })
            }
        })
    }

    /**
     * Re-showing the event lets the page ask ticketButtonKey again for the new button text.
     */
    private fun setWaitListMode(mode: String?) {
        waitListMode = mode
        event?.let { showEvent(it) }
    }

    private fun isRecurring(e: Event) = EventUtils.isRecurringOrScheduled(e.kind)

    /** The localisation key of the ticket button's text; "soldOut" disables it. */
    fun ticketButtonKey(): String {
        val e = event
        return when {
            // A missing event, a recurring event or any state other than sold_out shows the buy
            // text. For example, a sold-out single event with mode ENABLED yields
            // "uiJoinWaitlist", and with no mode it yields "soldOut".
            e == null || isRecurring(e) || e.ticketState != TicketState.sold_out.name -> "purchase_lingo_ticket_uiEventDetailPageBuyEventBtn"
            waitListMode == WaitListActivity.MODE_JOINED -> "uiLeaveWaitlist"
            waitListMode == WaitListActivity.MODE_ENABLED -> "uiJoinWaitlist"
            else -> "soldOut"
        }
    }

    /**
     * Follows the same cases as ticketButtonKey, so the button does what its text says.
     */
    fun findTickets() {
        val e = event ?: return
        // Ignored until the server copy arrived, so a stale stored event never starts a booking.
        if (!loaded) return
        when {
            isRecurring(e) -> showDates(e)
            e.ticketState != TicketState.sold_out.name ->
                book(EventUtils.getFullBookingUrl(e.bookingUrl, configRepo, userRepo, this), e.eventId)
            // A sold-out event with no wait-list mode matches no case, and the tap does nothing.
            waitListMode != null -> startActivityForResult(Intent(this, WaitListActivity::class.java)
                .putExtra("eventId", e.eventId).putExtra(WaitListActivity.MODE, waitListMode), WAIT_LIST)
        }
    }

    private fun showDates(e: Event) {
        // IDs go in as strings.
        val dates = RecurringEventTicketCalendarFragment.newInstance(e.eventId.toString(), e.organisationId.toString())
        // A time slot books with its own booking URL and its timeslot ID, falling back to the
        // event ID when the slot has none.
        dates.setInitiateTimeslotBookingCallback { slot -> book(slot.mFullBookingURL, slot.timeslotId ?: e.eventId) }
        // Swaps the dates fragment in over the prePurchase page inside the same container.
        showFragment(DATES, dates, PAGE, page, R.id.fragment_container)
    }

    private fun book(url: String?, bookedEventId: Long) {
        // A null or empty URL starts nothing.
        if (url.isNullOrEmpty()) return
        // BookingActivity reads the event source by its name.
        val intent = Intent(this, BookingActivity::class.java)
            .putExtra("urlToLoad", url)
            .putExtra("eventId", bookedEventId)
            .putExtra("eventOrgId", event?.organisationId ?: 1)
            .putExtra("eventSource", eventSource.name)
            .putExtra("eventSourceWidgetName", widgetName)
            .putExtra("EVENT_SOURCE_WIDGET_UTM_CONTENT", utmContent)
        // Same request code as startActivity, so a purchase result comes back through
        // onActivityResult and is passed up.
        startActivityForResult(intent, 2709)
    }

    fun toggleLike() {
        // The like or unlike call depends on the current flag; liked flips only after the server
        // confirms.
        val e = event ?: return
        val callback = object : SuccessCallback<Boolean>() {
            override fun success(ok: Boolean?) {
                if (ok != true) return
                liked = !liked
                // Flags the liked-events list to reload; only a new like is logged to analytics.
                LikedEventsFragment.shouldRefresh = true
                if (liked) AnalyticsLog.logEventLiked(this@EventInfoActivity, e.eventId.toInt(), eventSource.name, widgetName)
                event?.let { showEvent(it) }
            }
        }
        if (liked) userRepo.unlike(e.eventId, callback) else userRepo.like(e.eventId, callback)
    }

    private fun showPlaylists() {
        val e = event ?: return
        val popup = PopupwindowPlaylistBinding.inflate(layoutInflater)
        val adapter = PlaylistPopUpAdapter(this, e.eventId)
        popup.myPlaylists.layoutManager = LinearLayoutManager(this)
        popup.myPlaylists.adapter = adapter
        // Negative positions (taps outside any row) are ignored.
        popup.myPlaylists.addOnItemTouchListener(RecyclerViewItemClickListener(this) { _, position ->
            if (position >= 0) togglePlaylist(e, adapter.getItem(position), adapter)
        })
        popup.playlistMenuName.text = localized("uiNewPlaylist")
        popup.newPlayListName.hint = localized("uiPlaylistName")
        popup.playlistPlusIcon.setOnClickListener {
            val name = popup.newPlayListName.text.toString().trim()
            // Blank names are ignored; the field is cleared before the create call so a second tap
            // cannot resend the same name.
            if (name.isNotEmpty()) {
                popup.newPlayListName.setText("")
                userRepo.createPlaylist(name, listOf(e.eventId), refreshing<PlayList>(adapter))
            }
        }
        // The dialog is shown first, then the adapter reloads from local data and again after the
        // server list returns.
        AlertDialog.Builder(this).setView(popup.root).show()
        adapter.refreshData()
        userRepo.getPlaylists(refreshing<List<PlayList>>(adapter))
    }

    /**
     * Builds a callback that only reloads the adapter, whatever the result, including null.
     */
    private fun <T> refreshing(adapter: PlaylistPopUpAdapter) = object : SuccessCallback<T>() {
        override fun success(result: T?) = adapter.refreshData()
    }

    private fun togglePlaylist(e: Event, playList: PlayList, adapter: PlaylistPopUpAdapter) {
        // Membership is judged from the playlist's local events list and decides between remove
        // and add.
        val added = playList.events.any { it.eventId == e.eventId }
        val callback = object : SuccessCallback<Boolean>() {
            override fun success(ok: Boolean?) {
                // The local playlist is changed only after the server confirms, so the list shows
                // what the server accepted.
                if (ok != true) return
                if (added) userRepo.deleteEventFromPlayList(e.eventId, playList.id) else userRepo.addEventToPlayList(e, playList.id)
                adapter.refreshData()
            }
        }
        if (added) userRepo.deleteEventFromPlaylist(playList.id, e.eventId, callback)
        else userRepo.addEventToPlaylist(playList.id, e.eventId, callback)
    }

    /**
     * Both items are always shown as actions; sharing does nothing before an event exists.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(localized("utilShare")).setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS).setOnMenuItemClickListener {
            event?.let { Utils.startShare(it, this, configRepo, UTM.SocialUTMCampaign.eventpage_share, UTM.SocialUTMContent.android_unspecific, "eventInfoActivity") }
            true
        }
        menu.add(localized("uiAddToPlaylist")).setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS).setOnMenuItemClickListener {
            showPlaylists()
            true
        }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A purchase or logout with RESULT_OK is passed up as is and this screen closes. Otherwise
        // a wait-list RESULT_OK flips the mode: an ENABLED mode coming back means the user joined,
        // and any other mode means they left, so joining is offered again.
        if (resultCode == RESULT_OK && data != null && (data.hasExtra("ticketBought") || data.hasExtra("logoutPressed"))) {
            setResult(RESULT_OK, data)
            finish()
        } else if (requestCode == WAIT_LIST && resultCode == RESULT_OK) {
            // WaitListActivity hands back the mode it acted on.
            setWaitListMode(if (data?.getStringExtra(WaitListActivity.MODE) == WaitListActivity.MODE_ENABLED)
                WaitListActivity.MODE_JOINED else WaitListActivity.MODE_ENABLED)
        }
    }
}
