/*
 * Shows the bought tickets of one event in a ViewPager with a position counter and a transfer
 * action. initLayout moves the toolbar into the content column, adds the counter, and loads the
 * pager through showTickets. It then jumps to the first ticket of the order named in the intent. A
 * successful transfer reloads the pager, and purchase or logout results are passed up to the
 * caller.
 */
package com.quaravex.controllers.activities

import android.content.Intent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.quaravex.controllers.adapters.TicketPagerAdapter
import com.quaravex.controllers.custom.TransferDialog
import com.quaravex.databinding.ActivityTicketBinding
import com.quaravex.databinding.ContentTicketBinding
import com.quaravex.databinding.ContentTicketCountBinding
import com.quaravex.tools.SuccessCallback

/**
 * The bought tickets of one event, one page each, opened at the first ticket of a just bought
 * order; the toolbar offers the transfer of tickets.
 */
class TicketActivity : BaseViewBindingActivity<ActivityTicketBinding>() {
    override fun inflate(inflater: LayoutInflater) = ActivityTicketBinding.inflate(inflater)

    /**
     * Both bindings are created in initLayout and used by showTickets and showCount, which must
     * not run before it.
     */
    private lateinit var content: ContentTicketBinding
    private lateinit var count: ContentTicketCountBinding
    private var eventId = 0L

    override fun initLayout() {
        // A missing extra gives 0.
        eventId = intent.getLongExtra("eventId", 0)
        // Toolbar, count and pager are stacked in the pager's column.
        content = ContentTicketBinding.inflate(layoutInflater)
        // Inflated with the content root as parent for layout params, but not attached; it is
        // added at index 1 below.
        count = ContentTicketCountBinding.inflate(layoutInflater, content.root, false)
        // A view can have only one parent, so the toolbar is detached before being inserted at the
        // top of the content column.
        binding.root.removeView(binding.toolbar)
        content.root.addView(binding.toolbar, 0)
        content.root.addView(count.root, 1, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
        binding.root.addView(content.root)
        // The counter is refreshed on every page change.
        content.ticketViewpager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = showCount()
        })
        // The adapter has to exist before the code below casts it and picks a page.
        showTickets()
        // A missing order gives "-1", which matches no ticket, so the pager stays on the first
        // page.
        val orderId = intent.getLongExtra("ticketBoughtOrderId", -1).toString()
        val adapter = content.ticketViewpager.adapter as TicketPagerAdapter
        // Order IDs are compared as strings; with no match, page 0 is used.
        content.ticketViewpager.currentItem = (0 until adapter.count).firstOrNull { adapter.getTicket(it).orderId == orderId } ?: 0
    }

    private fun showTickets() {
        // A new adapter is built from the repository each time, so after a transfer the pager
        // shows only what remains.
        content.ticketViewpager.adapter = TicketPagerAdapter(this, userRepo.getTicketsFromEventId(eventId).toList(), configRepo, userRepo, theme())
        showCount()
    }

    private fun showCount() {
        // For example, on page 2 of 5 tickets the toolbar shows "5" plus the localised word, and
        // the counter shows "2 / 5"; with no tickets the counter is blank.
        val total = content.ticketViewpager.adapter?.count ?: 0
        binding.toolbarTicketCount.text = "$total ${localized("utilTickets")}"
        count.ticketCount.text = if (total == 0) "" else "${content.ticketViewpager.currentItem + 1} / $total"
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(localized("uiTransferTicketsHeadline")).setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS).setOnMenuItemClickListener {
            val adapter = content.ticketViewpager.adapter as TicketPagerAdapter
            // Only the ticket on the current page is preselected; with no tickets nothing is.
            val selected = if (adapter.count == 0) listOf() else listOf(adapter.getTicket(content.ticketViewpager.currentItem).id)
            TransferDialog(this, eventId, selected, configRepo, object : SuccessCallback<Boolean>() {
                override fun success(transferred: Boolean?) {
                    // Reloads only after a confirmed transfer and only while the screen is not
                    // finishing.
                    if (transferred == true && !isFinishing) showTickets()
                }
            }).show()
            true
        }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A purchase or logout on the event page is passed on to the caller.
        if (resultCode == RESULT_OK && data != null && (data.hasExtra("ticketBought") || data.hasExtra("logoutPressed"))) {
            setResult(RESULT_OK, data)
            finish()
        }
    }
}
