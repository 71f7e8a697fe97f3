/*
 * Extends MainActivity to act on deep links and ticket purchases. When launched with an
 * "externalUrl" extra, DeepLinkBehavior resolves the URL into an action: front page, create event
 * and profile select the first tab, event links open EventInfoActivity with request code 2709, and
 * ticket links select the second tab, reload tickets and open the event of the order's first
 * ticket. Results that carry "ticketBought" store the bought event and order ids; they stay
 * readable through the getters until the reset methods set them back to -1.
 */
package com.quaravex.controllers.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;

import com.quaravex.R;
import com.quaravex.controllers.fragments.TicketsFragment;
import com.quaravex.controllers.tools.Callback;
import com.quaravex.controllers.tools.DeepLinkBehavior;
import com.quaravex.models.v2.BoughtTicketV2;
import com.quaravex.repositories.AsyncCallback;
import com.quaravex.tools.AnalyticsLog;
import com.google.android.material.tabs.TabLayout;

import timber.log.Timber;

public class MemberActivity extends MainActivity {

    /**
     * -1 means no purchase is pending; it is also the default when a purchase result lacks the id
     * extra.
     */
    private long boughtEventId = -1;
    private long boughtOrderId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs after super.onCreate so the tab layout exists when a link has to select a tab.
        handleExtra();
    }

    private void handleExtra() {
        Intent extra = getIntent();
        if (extra.hasExtra("externalUrl")) {
            handleExternalLink(extra.getStringExtra("externalUrl"));
        }
    }

    @Override
    protected void applyTheme() {
        super.applyTheme();
    }

    private void handleExternalLink(String url) {
        // Looked up once and captured by the callback, which may select a tab later.
        final TabLayout tabLayout = findViewById(R.id.tab_layout);

        Timber.tag("Deeplink").d("accessed from Member: %s", url);

        DeepLinkBehavior.getBehavior(url, new Callback<DeepLinkBehavior>() {
            @Override
            public void onSuccess(DeepLinkBehavior behavior) {
                switch (behavior.action) {
                    case OPEN_CREATE_EVENT:
                    case OPEN_FRONTPAGE:
                    case OPEN_PROFILE:
                        tabLayout.getTabAt(0).select();
                        break;
                    case OPEN_EVENT:
                    case SELECTED_TICKET_TYPE:
                        Intent intent = new Intent(MemberActivity.this, EventInfoActivity.class);
                        intent.putExtra("from", "url");
                        intent.putExtra("url", url);
                        intent.putExtra("eventId", behavior.objectId);
                        // True only for SELECTED_TICKET_TYPE, so a plain event link opens the
                        // event with no ticket preselected.
                        intent.putExtra("isTicketSelected", behavior.action == DeepLinkBehavior.Action.SELECTED_TICKET_TYPE);
                        intent.putExtra("eventSource", AnalyticsLog.EventSource.externalLink);
                        startActivityForResult(intent, 2709);
                        break;
                    case OPEN_TICKETS:
                        Timber.tag("Deeplink").d("tabselect %d", 1);
                        TabLayout.Tab tab = tabLayout.getTabAt(1);
                        // Without a tickets tab nothing is opened.
                        if(tab == null) {
                            return;
                        }
                        tab.select();
                        // Every path out of the ticket reload calls stopLoading, so the indicator
                        // started here is always cleared.
                        startLoading();
                        userRepo.getTickets(new AsyncCallback<Boolean>() {
                            @Override
                            public void success(Boolean data) {
                                // For ticket links objectId is treated as an order id, whereas the
                                // event branch passes it on as an event id.
                                BoughtTicketV2 firstTicket = userRepo.getFirstTicketOnOrderId(behavior.objectId);
                                TicketsFragment ticketsFragment = getTicketsFragment();
                                // Opens the event only when the ticket, its event id and the
                                // tickets fragment all exist; otherwise the tab stays selected and
                                // loading simply stops.
                                if(firstTicket !=null && firstTicket.getEventId()!= null && ticketsFragment != null) {
                                    ticketsFragment.openEventWithId(firstTicket.getEventId());
                                }
                                stopLoading();
                            }

                            @Override
                            public void failure(Throwable e) {
                                stopLoading();
                            }
                        }, true);
                        break;
                }
            }

            // A link that cannot be resolved leaves the screen as it is.
            @Override
            public void onFailure(Exception e) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A purchase is checked first, whatever the result code, e.g. data with "ticketBought" and
        // RESULT_CANCELED still stores the ids and selects the tickets tab.
        if (data != null && data.hasExtra("ticketBought")) {
            this.boughtEventId = data.getLongExtra("ticketBoughtEventId", -1);
            this.boughtOrderId = data.getLongExtra("ticketBoughtOrderId", -1);
            TabLayout tabLayout = findViewById(R.id.tab_layout);
            TabLayout.Tab tab = tabLayout.getTabAt(1);
            if (tab != null) {
                tab.select();
            }
        } else if (resultCode == RESULT_CANCELED && data != null && data.hasExtra("url")) {
            // Opened through a link and cancelled: close this screen
            finish();
        } else {
            // Every other result is passed on to the pager's fragments.
            fragmentsOnActivityResult(requestCode, resultCode, data);
        }
    }

    public TicketsFragment getTicketsFragment() {
        // Searches only the fragments the pager adapter has registered and returns the first
        // TicketsFragment, or null when the tickets page has not been created yet.
        SparseArray<Fragment> fragments = getMappedPagerAdapter().getRegisteredFragments();
        Fragment fragment;
        for (int i = 0; i < fragments.size(); i++) {
            fragment = fragments.valueAt(i);
            if (fragment instanceof TicketsFragment) {
                return (TicketsFragment) fragment;
            }
        }
        return null;
    }

    public long getBoughtEventId() {
        return this.boughtEventId;
    }

    public void resetBoughtEventId() {
        this.boughtEventId = -1;
    }

    public long getBoughtOrderId() {
        return this.boughtOrderId;
    }

    public void resetBoughtOrderId() {
        this.boughtOrderId = -1;
    }

}
