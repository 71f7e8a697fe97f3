/*
 * Shows a month calendar of dated time slots for one parent event and lets the user pick a slot to
 * buy. The slots are fetched page by page for one month at a time from organizerRepo and cached in
 * _eventDayMap, keyed by month code and then by date code. Each cached date is marked on the
 * calendar. The active day gets one chip for each of its future slots. Checking a chip sets
 * selectedTimeslot, which turns on the buy button, and the button passes the slot to the callback
 * the host supplied. onViewCreated must run the setup in its given order, because the later steps
 * read views and ids that the earlier steps assign.
 */
package com.quaravex.controllers.fragments

import android.animation.Animator
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import androidx.core.util.Pair
import com.airbnb.lottie.LottieAnimationView
import com.applandeo.materialcalendarview.CalendarDay
import com.applandeo.materialcalendarview.CalendarView
import com.applandeo.materialcalendarview.EventDay
import com.applandeo.materialcalendarview.listeners.OnCalendarPageChangeListener
import com.applandeo.materialcalendarview.listeners.OnDayClickListener
import com.applandeo.materialcalendarview.utils.isMonthAfter
import com.applandeo.materialcalendarview.utils.isMonthBefore
import com.quaravex.R
import com.quaravex.controllers.tools.SureCallback
import com.quaravex.models.v1.EventInterface
import com.quaravex.models.v2.TimeSlot
import com.quaravex.repositories.AsyncCallback
import com.quaravex.tools.Formatter
import com.quaravex.tools.Utils
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import timber.log.Timber
import java.util.Calendar
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue

class RecurringEventTicketCalendarFragment : BaseFragment() {
    companion object {
        val EVENT_ID_KEY = "eventId"
        val EVENT_ORG_KEY = "eventOrgId"

        /**
         * Both ids are stored as strings and converted later with toLong and toInt, so each must
         * be a numeric string; any other value throws when the view is created.
         */
        fun newInstance(eventId: String, eventOrgId: String): RecurringEventTicketCalendarFragment {
            val instance = RecurringEventTicketCalendarFragment()
            val args = Bundle().apply {
                putString(EVENT_ID_KEY, eventId)
                putString(EVENT_ORG_KEY, eventOrgId)
            }
            instance.arguments = args
            return instance
        }
    }

    private var mContext: Context? = null

    lateinit var eventCalendarView: CalendarView
    private var _event : EventInterface? = null
    private var parentEventId: Long? = null

    private lateinit var timeslotScrollView: HorizontalScrollView
    private lateinit var timeslotChipGroup: ChipGroup
    private lateinit var loaderLayout: FrameLayout
    private lateinit var buyButton: MaterialButton
    /**
     * Stays -1 until parseBundle runs, and is passed to every Formatter call as the organisation
     * context.
     */
    internal var eventOrganisationId: Int = -1
    /**
     * Set on the first touch of the slot row; once it is true, showTimeslotAnimation and
     * hideTimeslotAnimation do nothing, so the swipe hint keeps its last state.
     */
    private var timeslotsScrolled = false
    private val mToday = Calendar.getInstance()
    /**
     * Moved back one day in setCalendarValues; it then serves as the calendar's minimum date and
     * the cutoff below which day clicks are ignored.
     */
    private val mYesterday = Calendar.getInstance()
    private lateinit var swipeTimeslotsAnim: LottieAnimationView
    /**
     * The day whose chips are shown: today at start, then whichever valid day was last clicked.
     */
    private lateinit var currentlyActiveDay: EventDay

    /**
     * Must be set through setInitiateTimeslotBookingCallback before the buy button is tapped with
     * a slot selected; otherwise reading this lateinit throws.
     */
    private lateinit var issueBookingCallback: SureCallback<TimeSlot>

    /**
     * Outer key is the month code of the requested month, inner key is a slot's date code, and
     * each queue holds slots in fetch order.
     */
    internal val _eventDayMap : ConcurrentHashMap<String, ConcurrentHashMap<String, ConcurrentLinkedQueue<TimeSlot>>> = ConcurrentHashMap()

    /**
     * The button is toggled before the value is stored, so it is enabled exactly when a slot is
     * selected.
     */
    private var selectedTimeslot : TimeSlot? = null
        set(timeSlot) {
            showBuyButton((null != timeSlot))
            field = timeSlot
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        return inflater.inflate(R.layout.fragment_recurringeventticketcalendar, container, false)
    }

    /**
     * parseBundle must come first because the Formatter calls and the fetch use its ids. initViews
     * must precede setCallbacks because the listeners touch lateinit views. setCalendarValues sets
     * currentlyActiveDay before any fetch can call initCalendarDates, which reads it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        parseBundle()
        initViews(view)
        setCallbacks()
        setLocales()

        buyButton.setOnClickListener{
            processSelectedTimeslot()
        }
        setCalendarValues()
        initCalendarView()
    }

    /**
     * The loader is looked up in the host activity, not in this fragment's view, so the activity
     * layout must contain that id.
     */
    private fun initViews(view: View) {
        timeslotScrollView = view.findViewById(R.id.horScrollChipGround)
        swipeTimeslotsAnim = view.findViewById(R.id.lotanim_recevent_cal_swipe_slots)
        timeslotChipGroup = view.findViewById(R.id.timeSlotChipGroup)
        eventCalendarView = view.findViewById(R.id.timeslotCalendar)
        buyButton = view.findViewById(R.id.recurringEventCalBuyButton)
        loaderLayout = activity?.findViewById<FrameLayout>(R.id.loaderLayoutRecurringEvent)!!
    }

    private fun setCallbacks() {
        buyButton.setOnClickListener{
            processSelectedTimeslot()
        }

        // The hint is hidden before the flag is set, because hideTimeslotAnimation is skipped once
        // the flag is true; returning false leaves the touch to the scroll view so scrolling still
        // works.
        timeslotScrollView.setOnTouchListener { v, _ ->
            hideTimeslotAnimation()
            timeslotsScrolled = true
            return@setOnTouchListener false
        }

        // Runs on every layout pass, for example after chips are added or removed, so the hint
        // tracks whether the row currently overflows.
        timeslotScrollView.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            if(canScroll()) showTimeslotAnimation()
            else hideTimeslotAnimation()
        }

        swipeTimeslotsAnim.addAnimatorListener(object : Animator.AnimatorListener{
            override fun onAnimationRepeat(animation: Animator) {

            }

            // Replays the hint 1000 ms after each run ends, which makes it loop with a pause.
            override fun onAnimationEnd(animation: Animator) {
                val handler = Handler()
                handler.postDelayed({
                    // pause before animation repeats
                    swipeTimeslotsAnim.playAnimation()
                }, 1000)
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationStart(animation: Animator) {

            }
        })
    }

    private fun parseBundle() {
        parentEventId = requireArguments().getString(EVENT_ID_KEY)?.toLong()
        eventOrganisationId = requireArguments().getString(EVENT_ORG_KEY)?.toInt()!!
    }

    private fun setLocales() {
        buyButton.text = configRepo.getValue("purchase_lingo_ticket_uiEventDetailPageBuyEventBtn")
    }

    private fun setCalendarValues() {

        // Runs only once, from onViewCreated; a second call would move the date back another day.
        mYesterday.add(Calendar.DAY_OF_MONTH, -1)

        currentlyActiveDay = EventDay(mToday)

        getThisMonthTimeslots(currentlyActiveDay.calendar)
    }

    /**
     * A request is made only when the month code has no cache entry. A month whose first page came
     * back empty stores nothing, so it is requested again on each visit.
     */
    private fun getThisMonthTimeslots(month: Calendar) {
        // Moving to day 15 means the request date and the month code always come from the middle
        // of the month. For example, 31 March and 2 March both become 15 March.
        val adjMonth = getMidCalMonth(month.clone() as Calendar)
        val monthCode = Formatter.dateToMonthYear(adjMonth.time, eventOrganisationId)
        val cachedTimeslots = _eventDayMap[monthCode]

        if(cachedTimeslots == null){
            getSubEvents(adjMonth, 1, hashMapOf())
        }
    }

    /**
     * Each page that reports more data calls this again with page + 1 and the same month, showing
     * the loader again; eventMap is passed through unchanged.
     */
    internal fun getSubEvents(month: Calendar, page: Int, eventMap : HashMap<String, HashMap<String, ConcurrentLinkedQueue<TimeSlot>>>) {

        Utils.runOnMain {
            showLoadingBar()
        }

        // The request asks for a "month" range around month.time; the Boolean in the reply says
        // whether another page exists.
        organizerRepo.getSubEventsTicketBuyer(parentEventId!!, page, month.time, "month",
            object: AsyncCallback<Pair<MutableList<TimeSlot>, Boolean>> {
                override fun success(t: Pair<MutableList<TimeSlot>, Boolean>?) {
                    t?.let {
                        // An empty first page ends the fetch without redrawing the calendar; an
                        // empty later page ends it and redraws the already stored days.
                        if (it.first.isEmpty()) {
                            Utils.runOnMain {
                                // The redraw is skipped when the fragment is no longer added,
                                // since it would touch the calendar view.
                                if (page > 1 && isAdded) initCalendarDates(eventCalendarView.currentPageDate)
                                hideLoadingBar()
                            }
                        } else {
                            Timber.d("Fetching timeslot.. page: $page")
                            it.first.forEach { slot ->
                                var monthCode = Formatter.dateToMonthYear(month.time, eventOrganisationId)
                                val dateCode = Formatter.dateToShortDate(slot.startDateTime, eventOrganisationId)
                                // Creates the month map and the day queue on the first slot for
                                // each, then appends later slots to the existing queue.
                                _eventDayMap[monthCode]?.let{
                                    it[dateCode]?.let{ existingTimeslot ->
                                        existingTimeslot.add(slot)
                                    } ?: run {
                                        val tempLL = ConcurrentLinkedQueue<TimeSlot>()
                                        tempLL.add(slot)
                                        it[dateCode] = tempLL
                                    }
                                } ?: run {
                                    val eventLL = ConcurrentLinkedQueue<TimeSlot>()
                                    val eventDay = ConcurrentHashMap<String, ConcurrentLinkedQueue<TimeSlot>>()
                                    eventLL.add(slot)
                                    eventDay[dateCode] = eventLL
                                    _eventDayMap[monthCode] = eventDay
                                }
                            }


                            val nextPage = page + 1
                            // A detached fragment stops paging here and skips the redraw.
                            if(!isAdded) return

                            // The flag is nullable, and comparing it to true treats null as no
                            // further page.
                            if(it.second == true) getSubEvents(month, nextPage, eventMap)
                            else {
                                Utils.runOnMain {
                                    initCalendarDates(eventCalendarView.currentPageDate)
                                    hideLoadingBar()
                                }
                            }
                        }
                    }
                }
                override fun failure(t: Throwable?) {
                    // The loader is hidden only when a throwable is given; a null failure changes
                    // nothing.
                    t?.let{
                        runOnUI {
                            hideLoadingBar()
                        }
                        it.message?.let{
                            Timber.d(it)
                        }
                    }
                }
            })
    }

    private fun initCalendarView() {
        // Uses yesterday rather than today as the minimum, which keeps today selectable at any
        // hour.
        eventCalendarView.setMinimumDate(mYesterday)

        // updates the recently active month to reflect current relevant dates
        // for that month
        eventCalendarView.setOnPreviousPageChangeListener(object : OnCalendarPageChangeListener{
            override fun onChange() {
                // Starts a fetch when the new month is uncached, and draws whatever is cached now;
                // a finished fetch redraws again.
                getThisMonthTimeslots(eventCalendarView.currentPageDate)
                initCalendarDates(eventCalendarView.currentPageDate)
            }
        })

        eventCalendarView.setOnForwardPageChangeListener(object : OnCalendarPageChangeListener{
            override fun onChange() {
                getThisMonthTimeslots(eventCalendarView.currentPageDate)
                initCalendarDates(eventCalendarView.currentPageDate)
            }
        })

        eventCalendarView.setOnDayClickListener(object : OnDayClickListener{
            override fun onDayClick(eventDay: EventDay) {
                 // Clicks on days before yesterday are ignored and do not change the active day.
                 if(eventDay.calendar.time.before(mYesterday.time)) return

                 // A day from a neighbouring month shown in the grid first turns the page to that
                 // month and loads its slots.
                 if(eventDay.calendar.isMonthBefore(eventCalendarView.currentPageDate) ||
                     eventDay.calendar.isMonthAfter(eventCalendarView.currentPageDate)) {
                     eventCalendarView.setDate(eventDay.calendar)
                     getThisMonthTimeslots(eventCalendarView.currentPageDate)
                     initCalendarDates(eventCalendarView.currentPageDate)
                 }

                currentlyActiveDay = eventDay

                // Cleared before the chips are rebuilt, because the new chips start unchecked and
                // the buy button must go off.
                selectedTimeslot = null
                initTimeslotChips(currentlyActiveDay)
            }
        })
    }

    /**
     * Days that have slots get an outlined blue circle, which becomes a filled circle when the day
     * is selected.
     */
    private fun getAvailableDayVisualAppearance(timeslot: Calendar) : CalendarDay {
        val calDay = CalendarDay(timeslot)
        calDay.backgroundResource = R.drawable.blue_circle_outlined
        calDay.labelColor = R.color.blueButtonText
        calDay.selectedBackgroundResource = R.drawable.blue_circle
        return calDay
    }

    /**
     * Converts each cached date code of the page's month into a styled CalendarDay. When the month
     * is uncached the list stays null, and the calendar keeps the days it already shows.
     */
    fun initCalendarDates(month: Calendar) {
        val calendarDates : ArrayList<CalendarDay>?
        val adjMonth = getMidCalMonth(month)
        val eventTimeslotQueueForDays = _eventDayMap[Formatter.dateToMonthYear(adjMonth.time, eventOrganisationId)]

        if(null != eventTimeslotQueueForDays) {
            calendarDates = ArrayList(eventTimeslotQueueForDays.size)
            eventTimeslotQueueForDays.forEach { (key, timeslotQueue) ->
                val calendarInstance = Formatter.shortDateToCalendar(key, eventOrganisationId)
                calendarDates?.let {
                    // A day is added only when the list is empty or the key differs from the date
                    // code of the last added day, so equal consecutive codes give one entry.
                    if (it.isEmpty()) {
                        calendarDates.add(getAvailableDayVisualAppearance(calendarInstance))
                    } else if (key != Formatter.dateToShortDate(
                            calendarDates.last().calendar.time,
                            eventOrganisationId
                        )
                    ) {
                        calendarDates.add(getAvailableDayVisualAppearance(calendarInstance))
                    }
                }
            }
        } else {
            calendarDates = null
        }

        /**
         * once all available days in the month have been
         * looped through, show the active day's timeslots if the
         * active day is in this month
         */

        if(!currentlyActiveDay.calendar.isMonthBefore(month) && !currentlyActiveDay.calendar.isMonthAfter(month))
            // Chips are refreshed only when the active day falls in the month being drawn, so
            // paging to another month leaves the shown chips alone.
            initTimeslotChips(currentlyActiveDay)

        calendarDates?.let {
            eventCalendarView.setCalendarDays(it)
        }
    }

    /**
     * Builds chips from the cached queue in reverse fetch order. A slot is kept when its start is
     * null or later than now, so a null start gives a chip with no text.
     */
    private fun initTimeslotChips(eventDay: EventDay) {
        timeslotChipGroup.removeAllViews()
        val dateCode = Formatter.dateToShortDate(eventDay.calendar.time, eventOrganisationId)
        val monthCode = Formatter.dateToMonthYear(eventDay.calendar.time, eventOrganisationId)
        val timeslotQueueForDays = _eventDayMap[monthCode]?.get(dateCode)

        timeslotQueueForDays?.reversed()?.forEach { slot ->
            if(slot.startDateTime == null || slot.startDateTime!!.after(Calendar.getInstance().time)) {
                val chipText = slot.startDateTime?.let {
                    Formatter.dateToTime(it, eventOrganisationId)
                }

                val chip = layoutInflater.inflate(R.layout.choice_chip, timeslotChipGroup, false) as Chip
                chip.text = chipText
                timeslotChipGroup.addView(chip)

                // Unavailable slots still get a chip, but it is disabled so it cannot be selected.
                if (slot.availability == TimeSlot.Availability.No) {
                    chip.isEnabled = false
                }

                chip.setOnClickListener {
                    // The booking URL is generated on every tap, checked or unchecked, before the
                    // selection is updated.
                    slot.generateBookingURL(configRepo, userRepo, btActivity)
                    if ((it as Chip).isChecked) selectedTimeslot = slot
                    else selectedTimeslot = null
                }
            }
        }
    }

    private fun processSelectedTimeslot() {
        // Does nothing when no slot is selected.
        selectedTimeslot?.let {
            issueBookingCallback.onResult(it)
        }
    }

    fun setInitiateTimeslotBookingCallback(cb: SureCallback<TimeSlot>) {
        issueBookingCallback = cb
    }

    private fun showBuyButton(show: Boolean) {
        buyButton.isEnabled = show
        if(show) {
            buyButton.visibility = View.VISIBLE
        }
        else {
            // INVISIBLE keeps the button's space in the layout, so the views around it do not
            // jump.
            buyButton.visibility = View.INVISIBLE
        }
    }

    /**
     * The row counts as scrollable when its first child plus the horizontal padding is wider than
     * the view. For example, a width of 300 with a 280 child and padding of 16 + 16 gives 312 >
     * 300, so it returns true.
     */
    private fun canScroll() : Boolean {
        var canScroll = false
        if (timeslotScrollView.childCount > 0) //If there is at least one child;
            canScroll = timeslotScrollView.width < timeslotScrollView.getChildAt(0).width +
                    timeslotScrollView.paddingLeft + timeslotScrollView.paddingRight
        return canScroll
    }

    private fun getMidCalMonth(cal: Calendar) : Calendar {
        // Works on a clone, so the caller's Calendar, such as the calendar view's current page
        // date, is not changed.
        val clonedCal = cal.clone() as Calendar
        clonedCal.set(Calendar.DAY_OF_MONTH, 15)
        return clonedCal
    }
    /**
     * Pauses the swipe hint while the loader covers the screen; hideLoadingBar resumes it.
     */
    private fun showLoadingBar() {
        loaderLayout.visibility = View.VISIBLE
        loaderLayout.isClickable = true
        if(swipeTimeslotsAnim.visibility == View.VISIBLE) {
            swipeTimeslotsAnim.pauseAnimation()
        }
    }
    internal fun hideLoadingBar() {
        loaderLayout.visibility = View.GONE
        loaderLayout.isClickable = false
        if(swipeTimeslotsAnim.visibility == View.VISIBLE) {
            swipeTimeslotsAnim.resumeAnimation()
        }
    }

    /**
     * Visibility is set at once, so further calls during the 2000 ms fade are skipped. The Lottie
     * loop starts only when the fade ends.
     */
    private fun showTimeslotAnimation() {
        if(!timeslotsScrolled) {
            if(swipeTimeslotsAnim.visibility != View.VISIBLE) {
                val animation = AlphaAnimation(0f, 1f)
                animation.duration = 2000
                swipeTimeslotsAnim.startAnimation(animation)
                swipeTimeslotsAnim.visibility = View.VISIBLE
                animation.setAnimationListener(object : Animation.AnimationListener{
                    override fun onAnimationRepeat(animation: Animation?) {

                    }

                    override fun onAnimationEnd(animation: Animation?) {
                        // start the swipe arrows once the fade-in is done
                        swipeTimeslotsAnim.playAnimation()
                    }

                    override fun onAnimationStart(animation: Animation?) {

                    }
                })
            }
        }
    }

    /**
     * Visibility becomes INVISIBLE only when the 500 ms fade ends, so a call made during the fade
     * starts another fade.
     */
    private fun hideTimeslotAnimation() {
        if(!timeslotsScrolled) {
            if(swipeTimeslotsAnim.visibility != View.INVISIBLE) {
                val animation = AlphaAnimation(1f, 0f)
                animation.duration = 500
                swipeTimeslotsAnim.startAnimation(animation)

                animation.setAnimationListener(object : Animation.AnimationListener{
                    override fun onAnimationStart(animation: Animation?) {

                    }

                    override fun onAnimationRepeat(animation: Animation?) {

                    }

                    override fun onAnimationEnd(animation: Animation?) {
                        swipeTimeslotsAnim.visibility = View.INVISIBLE
                    }
                })
            }
        }
    }

    /**
     * Writes nothing to outState, so the selection and the cached slots are not put into the saved
     * state.
     */
    override fun onSaveInstanceState(outState: Bundle) {
    }
}
