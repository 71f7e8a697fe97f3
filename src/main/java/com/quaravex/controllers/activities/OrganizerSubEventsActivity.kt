/*
 * Lists the time slots of one parent event page by page, fetching the next page when the user
 * scrolls to the bottom. onCreate reads the intent extras, builds the list, requests the first
 * page and then attaches the scroll listener. The load callback and the scroll listener share the
 * page counter and the moreToLoad flag. A tapped row is passed to employee or organiser handling
 * depending on the isEmployee extra.
 */
package com.quaravex.controllers.activities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quaravex.controllers.adapters.OrganiserSubEventsAdapter
import com.quaravex.controllers.fragments.YourEventsFragment
import com.quaravex.controllers.tools.RecyclerViewItemClickListener
import com.quaravex.databinding.ActivityOrganizerSubEventsBinding
import com.quaravex.models.v2.TimeSlot
import com.quaravex.repositories.AsyncCallback
import com.quaravex.tools.Formatter

class OrganizerSubEventsActivity : BaseViewBindingActivity<ActivityOrganizerSubEventsBinding>() {

	override fun inflate(inflater: LayoutInflater): ActivityOrganizerSubEventsBinding = ActivityOrganizerSubEventsBinding.inflate(inflater)

	private var adapter: OrganiserSubEventsAdapter? = null
	private var parentEventId: Long = 0
	private var parentEventName: String? = null
	private var isEmployee: Boolean = true
	/**
	 * Next page to request. It starts at 1 and advances only after a non-empty result, so the
	 * first scroll to the end asks for page 2.
	 */
	private var page = 1
	var moreToLoad = true
	private var isHidingPastSlots = true

	private fun handleExtras() {
		// Missing extras fall back to id -1 and isEmployee false, which replaces the true the
		// field starts with.
		parentEventId = intent.getLongExtra("eventId", -1)
		parentEventName = intent.getStringExtra("eventName")
		isEmployee = intent.getBooleanExtra("isEmployee", false)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		handleExtras()
		setListView()
		loadTimeSlotsFromApi()
		setupListenerPostListScroll()
	}

	fun loadTimeSlotsFromApi() {
		organizerRepo.getSubEvents(parentEventId, page, isHidingPastSlots, configRepo, object : AsyncCallback<MutableList<TimeSlot>> {
			override fun success(timeSlots: MutableList<TimeSlot>) {
				// An empty page marks the end of the data, so the scroll listener stops
				// requesting, and the page number is not advanced.
				if (timeSlots.isEmpty()) {
					moreToLoad = false
				} else {
					moreToLoad = true
					page++
					adapter?.refreshData(timeSlots, false)
				}
				binding.customLoaderSpinner.visibility = View.GONE
			}

			override fun failure(t: Throwable) {
			}

		})
	}

	private fun setupListenerPostListScroll() {
		binding.eventsListView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
			override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
				super.onScrollStateChanged(recyclerView, newState)
				// load data on scroll down
				if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
					val totalItemCount = recyclerView.layoutManager!!.itemCount

					// check if there are more events to load from API
					if (moreToLoad) {
						binding.customLoaderSpinner.visibility = View.VISIBLE
						loadTimeSlotsFromApi()
					} else {
						binding.customLoaderSpinner.visibility = View.GONE
					}
				}
			}
		})
	}

	private fun setListView() {
		val activity = this
		binding.eventsListView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
		adapter = OrganiserSubEventsAdapter(activity, listOf())
		binding.eventsListView.adapter = adapter
		binding.eventsListView.addOnItemTouchListener(
			RecyclerViewItemClickListener(activity
			) { view, position ->
				if ( position >= 0 ) {
					val timeSlot: TimeSlot = adapter!!.getItem(position)
					// Employees get the slot id as an Int, with 0 when timeslotId is null.
					// Organisers get the slot's fields plus the slot itself.
					if (isEmployee) {
						// employee on click
						YourEventsFragment.employeeOnClick(
							activity,
							timeSlot.timeslotId?.toInt() ?: 0,
							parentEventName,
							isEmployee,
							configRepo
						)
					} else {
						// organiser on click
						YourEventsFragment.organiserOnClickSubevent(
							timeSlot.timeslotId,
							Formatter.dateToShortDate(timeSlot.startDateTime, -1),
							timeSlot.eventName,
							timeSlot.imageUrl,
							timeSlot.state,
							activity,
							timeSlot,
							true)
					}
				}
			})
	}

}
