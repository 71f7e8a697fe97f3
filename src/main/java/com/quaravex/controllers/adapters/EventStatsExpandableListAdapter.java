/*
 * Feeds an Android expandable list with one event's sales statistics. Group 0 is a four-quadrant
 * totals summary with rolling sales averages, group 1 is an advertising panel, and every later
 * group is one ticket-type or generated-tickets row with a single detail child. Data arrives
 * through updateData, which appends cells and triggers a redraw; the first two groups draw from an
 * aggregate that BTTotalStats.getTotalCell builds from the whole list. The advertising panel reads
 * its on/off state from the organizer repository and lets the user flip a switch, directly or
 * through a confirmation dialog, chosen by a remote-config flag. It then sends the change to the
 * backend and repaints on success or reverts the switch on failure, with the switch reference and
 * advertising flag held as adapter state shared by cell builders, listeners and callbacks.
 */
package com.quaravex.controllers.adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.ColorFilter;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;

import com.quaravex.R;
import com.quaravex.controllers.activities.AdvertisementSettingsActivity;
import com.quaravex.controllers.activities.OrgEventDetailsActivity;
import com.quaravex.helpers.StrKeyVal;
import com.quaravex.models.v1.OrgEvent;
import com.quaravex.models.v2.EventStatsCellData;
import com.quaravex.network.BTRemoteConfigManager;
import com.quaravex.repositories.AsyncCallback;
import com.quaravex.repositories.ConfigRepo;
import com.quaravex.repositories.OrganizerRepo;
import com.quaravex.repositories.UserRepo;
import com.quaravex.tools.AnalyticsLog;
import com.quaravex.tools.SuccessCallback;
import com.quaravex.tools.Utils;
import com.skydoves.balloon.ArrowPositionRules;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.BalloonAnimation;

import java.util.ArrayList;
import java.util.Date;

import kotlin.random.Random;

import org.json.JSONObject;

/**
 * Keeps one flat list of cells; group ids and child ids are plain positions, which hasStableIds
 * reports as stable.
 */
public class EventStatsExpandableListAdapter extends BaseExpandableListAdapter {

    /**
     * Holds the four text views of one quadrant of the totals cell; each fill method builds a
     * fresh holder over its quadrant view, looking up title, value, percentage and description by
     * id.
     */
    private static class TotalStatCellQuadrantView {
        TextView titleTextView;
        TextView valueTextView;
        TextView percentage;
        TextView descriptionTextView;

        public TotalStatCellQuadrantView(View view) {
            this.titleTextView = view.findViewById(R.id.title);
            this.valueTextView = view.findViewById(R.id.value);
            percentage = view.findViewById(R.id.percentage);
            descriptionTextView = view.findViewById(R.id.description);
        }
    }

    /**
     * Backing list in display order; getGroupCount is its size, and positions 0 and 1 count as
     * groups even though their views are drawn from the aggregate of the whole list rather than
     * from their own entry.
     */
    private final ArrayList<EventStatsCellData> ticketTypes = new ArrayList<>();
    /**
     * Currency code passed into or appended to every amount shown by this adapter; it is public so
     * a caller can change it before the next redraw, and "DKK" is used until then.
     */
    public String currency = "DKK";
    private final Context context;
    private final ConfigRepo configRepo;
    private final OrganizerRepo organizerRepo;
    private final UserRepo userRepo;
    /**
     * Chooses the multiplier in fillPredictedSales; only updateData sets it, so flipping the
     * switch repaints the advertising panel but does not change the predicted numbers until new
     * data is pushed.
     */
    private boolean isAdvertisingEnabled;
    /**
     * Switch of the most recently filled advertising cell; fillAdvertisementCell reassigns it, and
     * the click listeners, setAdvertisingEnabled and the backend callbacks all read it, so that
     * cell must be filled before any of them runs.
     */
    private SwitchCompat adEnableBtn;
    /**
     * When true, the switch and the settings link only show an explanatory dialog instead of
     * changing advertising.
     */
    private final Boolean isSubEvent;
    private long eventId;
    /**
     * Computed once in the constructor from the event start and not refreshed while the adapter
     * lives; -1 marks an event with no start date.
     */
    private int daysUntilStart;
    /**
     * Applied on top of the average daily non-promoted sales when advertising is on, so 5 tickets
     * a day is predicted as 6.
     */
    private final double ADVERTISING_PREDICTION_MULTIPLIER = 1.2;

    /**
     * Keeps only the event id and the day count from the OrgEvent; the event object itself is not
     * stored.
     */
    public EventStatsExpandableListAdapter(Context context, OrganizerRepo organizerRepo, UserRepo userRepo, ConfigRepo configRepo, OrgEvent orgEvent, Boolean isSubEvent) {
        this.context = context;
        this.configRepo = configRepo;
        this.userRepo = userRepo;
        this.organizerRepo = organizerRepo;
        this.isSubEvent = isSubEvent;
        this.eventId = orgEvent.getEventId();
        this.daysUntilStart = daysUntilStart(orgEvent);
    }

    /**
     * Appends to the existing cells rather than replacing them, overwrites the advertising flag on
     * each call, and makes the list rebuild its visible groups through notifyDataSetChanged.
     */
    public void updateData(ArrayList<EventStatsCellData> data, boolean advertisingEnabled) {
        isAdvertisingEnabled = advertisingEnabled;
        ticketTypes.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Indexes the backing list directly, so a position outside 0..size-1 throws
     * IndexOutOfBoundsException; getGroup and getChild both go through here.
     */
    public EventStatsCellData getStatData(int groupPosition) {
        return ticketTypes.get(groupPosition);
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup viewGroup) {

        if (groupPosition == 1) {
            convertView = getInflatedView(convertView, viewGroup, R.layout.orgeventdetails_group_advertising);
            if (convertView == null) return null;
            return fillAdvertisementCell(convertView, getTotalStats());
        } else if (groupPosition == 0) {
            convertView = getInflatedView(convertView, viewGroup, R.layout.orgeventdetails_group_totaldata);
            if (convertView == null) return null;
            return fillTotalBreakdownCell(convertView, getTotalStats());
        } else {
            convertView = getInflatedView(convertView, viewGroup, R.layout.listgroupitem_eventstats);
            if (convertView == null) return null;
            return fillTicketCellGroup(convertView, (EventStatsCellData) getGroup(groupPosition));
        }
        
    }

    /**
     * Fills the running-average strip first, then the four quadrants: cell1 tickets, cell2 revenue
     * or payout, cell3 time until start, cell4 predicted sales.
     */
    private View fillTotalBreakdownCell(View view, EventStatsCellData.BTTotalStats totalCell) {
        fillRunningAvgWidgets(view.findViewById(R.id.llc_orgeventdetails_grouptotaldata_runningavg), totalCell);

        fillTickets(view.findViewById(R.id.cell1), totalCell);

        // balance - payout
        fillPayout(view.findViewById(R.id.cell2), totalCell);
        fillTimeTillStart(view.findViewById(R.id.cell3), totalCell);
        fillPredictedSales(view.findViewById(R.id.cell4), totalCell);

        return view;
    }

    /**
     * With the connected flag set, the quadrant shows total revenue, and its description lists the
     * transaction costs and an order count. configRepo.localized gets that count both as an
     * argument and as the %{count} replacement. Without the flag, it shows the amount still to be
     * paid out.
     */
    private void fillPayout(View view, EventStatsCellData.BTTotalStats totalCell) {
        TotalStatCellQuadrantView quadrantView = new TotalStatCellQuadrantView(view);

        if (totalCell.isStripeConnected) {
            int count = totalCell.transaction_cost_order_count;

            quadrantView.titleTextView.setText(localized("uiEventRevenue"));
            quadrantView.descriptionTextView.setText(String.format(
                    "%s:\n%s\n%s",
                    localized("uiEventRevenueDescription"),
                    totalCell.getTransactionCostsString(currency),
                    configRepo.localized("countOrders", count, new StrKeyVal("%{count}", count))));

            quadrantView.valueTextView.setText(totalCell.getTotalRevenueString(currency));
        } else {
            quadrantView.titleTextView.setText(localized("uiToBePaidOut"));
            quadrantView.descriptionTextView.setText(localized("uiToBePaidOutDescription"));
            quadrantView.valueTextView.setText(totalCell.getPayoutString(currency));
        }
    }

    /**
     * The percentage is delivered over total, rounded to a whole number: 30 delivered of 120 gives
     * 25%. A zero total shows 0% instead of dividing by zero. The value reads "30/120 " with a
     * trailing space, and the description shows the generated count.
     */
    private void fillTickets(View view, EventStatsCellData.BTTotalStats totalCell) {
        TotalStatCellQuadrantView quadrantView = new TotalStatCellQuadrantView(view);
        int delivered = totalCell.total_tickets_delivered;
        int total = totalCell.total_tickets_count;
        quadrantView.titleTextView.setText(String.format("%s", localized("totalTickets")));
        quadrantView.percentage.setVisibility(View.VISIBLE);
        quadrantView.percentage.setText(String.format("%.0f%%", total == 0 ? 0f : ((float) delivered / total) * 100f));
        quadrantView.descriptionTextView.setText(String.format("%s: %d", localized("uiTicketsGenerated"), totalCell.total_tickets_generated));
        quadrantView.valueTextView.setText(String.format("%d/%d ", delivered, total));
    }

    /**
     * Shows the total page impressions, falling back to 0 when the impressions object is absent,
     * with an empty description.
     */
    private void fillPageViews(View view, EventStatsCellData.BTTotalStats totalCell) {
        TotalStatCellQuadrantView quadrantView = new TotalStatCellQuadrantView(view);
        quadrantView.titleTextView.setText(localized("uiTotalEventPageViews"));
        quadrantView.descriptionTextView.setText("");
        quadrantView.valueTextView.setText(String.valueOf(totalCell.impressions != null ? totalCell.impressions.total : 0));
    }

    /**
     * The description shows average daily non-promoted sales truncated by the int cast, so 3.9
     * shows as 3. Negative day counts, including the -1 for no start date, are clamped to 0, and 0
     * days displays "/" instead of a day count.
     */
    private void fillTimeTillStart(View view, EventStatsCellData.BTTotalStats totalCell) {
        TotalStatCellQuadrantView quadrantView = new TotalStatCellQuadrantView(view);
        quadrantView.titleTextView.setText(localized("timeUntilEventBeginsTitle"));
        double nonProm = totalCell.average_number_of_not_promoted_tickets;
        quadrantView.descriptionTextView.setText(
                localized("averageTicketsSoldPerDay").replace("%{value}", (int) nonProm + ""));

        int days = Math.max(daysUntilStart, 0);
        String rightValueStr = days == 0 ? "/" : localized("timeUntilEventBeginsDays").replace("%{days}", days + "");
        quadrantView.valueTextView.setText(rightValueStr);
    }

    /**
     * Predicts sales as round(average daily sales × multiplier × days until start) plus tickets
     * already delivered. Unsold is then the remaining tickets (total minus generated) less that
     * prediction, floored at 0.
     */
    private void fillPredictedSales(View view, EventStatsCellData.BTTotalStats totalCell) {
        TotalStatCellQuadrantView quadrantView = new TotalStatCellQuadrantView(view);

        double nonProm = totalCell.average_number_of_not_promoted_tickets;
        double advertisingMultiplier = 1.0;
        if(isAdvertisingEnabled){
            advertisingMultiplier = ADVERTISING_PREDICTION_MULTIPLIER;
        }
        double daysUntilStarted = this.daysUntilStart;
        int totalTickets = totalCell.total_tickets_count;
        int generatedTickets = totalCell.total_tickets_generated;
        int remaining = totalTickets - generatedTickets;
        // A negative day count, which includes the -1 used for a missing start date, leaves only
        // delivered tickets in the prediction and makes the value show "/", while the unsold
        // description is still computed from it.
        boolean dataIncomplete = daysUntilStarted < 0;
        int expectedSales;
        if (dataIncomplete) {
            expectedSales = 0;
        } else {
            // With an average of 3.4, advertising on (1.2) and 10 days: 3.4 × 1.2 × 10 = 40.8,
            // rounded to 41. With 50 delivered the prediction becomes 91, and with 200 total and
            // 20 generated, remaining is 180, so 89 are unsold.
            expectedSales = (int) Math.round(nonProm * advertisingMultiplier * daysUntilStarted);
        }

        int deliveredTickets = totalCell.total_tickets_delivered;
        expectedSales = expectedSales + deliveredTickets;
        int unsoldTickets = remaining - expectedSales;
        // if expected sales are equal or exceed remaining val, then there wont be any unsold
        unsoldTickets = Math.max(unsoldTickets, 0);

        quadrantView.titleTextView.setText(localized("predictedSalesTitle"));
        quadrantView.descriptionTextView.setText(localized("ticketsUnsold").replace("%{tickets}", "" + unsoldTickets));
        quadrantView.valueTextView.setText(dataIncomplete ? "/" : localized("predictedSalesValue").replace("%{tickets}", expectedSales + ""));
    }

    /**
     * Returns Utils.daysBetween of the start date and the current time, or -1 when the event has
     * no start date; the fill methods treat any negative value as having no usable countdown.
     */
    private int daysUntilStart(OrgEvent orgEvent) {
        if (orgEvent.getStart() != null) {
            Date now = new Date();
            Date end = orgEvent.getStart();
            int difference = Utils.daysBetween(end, now);
            return difference;
        }
        return -1;
    }

    /**
     * Formats a fraction as a signed percentage using the double's default string form, so 0.5
     * becomes "+50.0%" and 0 becomes "+0.0%".
     */
    private String toPercentage(double uplift) {
        double percentageOfPerc = uplift * 100;
        return String.format("+%s%%", percentageOfPerc);
    }

    private void setTextLocalized(View parent, int id, String key) {
        setText(parent, id, localized(key));
    }

    /**
     * Does nothing when the id is absent from the given layout, so the same helpers work on
     * layouts that lack some of the views.
     */
    private void setText(View parent, int id, String text) {
        TextView textView = parent.findViewById(id);
        if (textView != null) {
            textView.setText(text);
        }
    }

    /**
     * Resolves the color resource and applies it through Utils.runOnMain, since
     * setAdvertisingEnabled calls this from repository callbacks; a missing id is skipped.
     */
    private void setTextColor(View parent, int id, int colorId) {
        TextView textView = parent.findViewById(id);
        if (textView != null) {
            Utils.runOnMain(() -> {
                textView.setTextColor(context.getResources().getColor(colorId));
            });
        }
    }

    /**
     * Sets the background on the parent of the given view rather than on the view, so the tile
     * around a label or value is recolored. It does nothing if the id is missing or the parent is
     * not a ViewGroup.
     */
    private void setSuperviewBackgroundDrawable(View parent, int subviewId, int drawableId) {
        View view = parent.findViewById(subviewId);
        if (view != null) {
            ViewParent parentView = view.getParent();
            if (parentView instanceof ViewGroup) {
                Utils.runOnMain(() -> {
                    ((ViewGroup) parentView).setBackground(ContextCompat.getDrawable(context, drawableId));
                });
            }
        }
    }

    /**
     * Fills the advertising panel with localized labels, the uplift, promoted tickets sold, and
     * promoted revenue and payout in the current currency. It then wires the switch, the settings
     * link and the read-more link, and finally requests the stored advertising state so the colors
     * and switch match the backend. The switch is stored in adEnableBtn first because every later
     * step uses it.
     */
    private View fillAdvertisementCell(View view, EventStatsCellData.BTTotalStats totalCell) {
        // values
        adEnableBtn = view.findViewById(R.id.advertisingEnableSwitch);

        // labels
        setTextLocalized(view, R.id.advertisingTitle, "advertismentTitle");
        setTextLocalized(view, R.id.advertisingUpliftText, "advertismentUplift");
        setTextLocalized(view, R.id.advertisingTicketsSoldLabel, "advertismentTicketSold");
        setTextLocalized(view, R.id.advertisingSalesUpliftLabel, "advertismentSalesUplift");
        setTextLocalized(view, R.id.advertisingEarningsLabel, "advertismentEarnings");
        setTextLocalized(view, R.id.advertisingReadMore, "readMore");
        setTextLocalized(view, R.id.advertisingSettingsButton, "uiSettings");

        // A missing balance shows "+0.0%".
        setText(view, R.id.advertisingUpliftValue, toPercentage(totalCell.balance != null ? totalCell.balance.uplift : 0.0));
        setTicketsSold(view, totalCell.total_tickets_count);
        setText(view, R.id.advertisingSalesUpliftValue, totalCell.promoted_event_revenue_amount + " " + currency);
        setText(view, R.id.advertisingEarningsValue, totalCell.promoted_total_payout_amount + " " + currency);

        // A/B test: variant A toggles directly, the other variant asks for confirmation and shows a tooltip
        boolean shouldRunOldBillettoAdvertisingFlow = BTRemoteConfigManager.getInstance().getBoolean("ab_billettoad", Random.Default.nextBoolean(), context);
        if (shouldRunOldBillettoAdvertisingFlow) {
            initSwitchPromptA(view);
        } else {
            initSwitchPrompt(view);
            initTooltip(view);
        }

        //Init link to settings
        TextView settingsButton = (TextView) view.findViewById(R.id.advertisingSettingsButton);
        // Sub-events get only the explanatory dialog; otherwise the settings screen opens with the
        // event id, the ticket total and the sold count as extras.
        settingsButton.setOnClickListener(v -> {
            if (isSubEvent) {
                showBaUnclickablePrompt();
            } else {
                Intent intent = new Intent(context, AdvertisementSettingsActivity.class);
                intent.putExtra("eventId", eventId);
                intent.putExtra("TICKET_TOTAL", totalCell.total_tickets_count);
                intent.putExtra("TICKETS_SOLD", totalCell.total_tickets_sold);
                context.startActivity(intent);
            }
        });


        // init link to readmore
        TextView readMoreTextView = (TextView) view.findViewById(R.id.advertisingReadMore);
        // Opens the localized advertising page only when the context is an Activity, because
        // Utils.open is handed the context cast to Activity.
        readMoreTextView.setOnClickListener(v -> {
            boolean isContext = context != null;
            if (context instanceof Activity & isContext) {
                Utils.open(configRepo.getFullyLocalizedDomain() + "l/advertising", (Activity) context);
            }
        });

        // set enabled/disabled
        organizerRepo.getBillettoAdvertisingState(eventId, new SuccessCallback<JSONObject>() {
            @Override
            public void success(JSONObject object) {
                // Walks data, then attributes, then config, then enabled with the null-tolerant
                // helpers, so a missing level at any depth reads as disabled. Whether or not
                // limit.enabled is set, the panel is painted from config.enabled.
                JSONObject data = optJson(object, "data");
                JSONObject attr = optJson(data, "attributes");
                JSONObject config = optJson(attr, "config");
                boolean enabled = optBoolean(config, "enabled");
                JSONObject limit = optJson(attr, "limit");

                boolean limitedSettings = optBoolean(limit, "enabled");
                if (limitedSettings) {

                    boolean percentageType = optBoolean(limit, "proportional");
                    int amount = limit.optInt("limit", -1);
                    String percentage = limit.optString("percentage");

                    try {
                        double perc = Double.parseDouble(percentage);
                    } catch (NumberFormatException e) {
                    }

                    setAdvertisingEnabled(view, enabled);
                } else {
                    setAdvertisingEnabled(view, enabled);
                }
            }
        });

        return view;
    }

    /**
     * Shown whenever a sub-event tries to change advertising; its text is fixed in code rather
     * than taken from configRepo.
     */
    private void showBaUnclickablePrompt() {
        AlertDialog.Builder alert = new AlertDialog.Builder(context);
        alert.setCancelable(true)
                .setPositiveButton("Ok", null)
                .setMessage("Acme Advertising can only be set from the parent event view")
                .show();
    }

    /**
     * Null-tolerant lookups let chained reads through nested JSON end in false or null instead of
     * throwing; a missing key reads as false.
     */
    private boolean optBoolean(JSONObject json, String key) {
        if (json != null) {
            return json.optBoolean(key, false);
        }
        return false;
    }

    private JSONObject optJson(JSONObject json, String key) {
        if (json == null) {
            return null;
        }
        return json.optJSONObject(key);
    }

    /**
     * Sends the requested state through the organizer repository for this event; the callback
     * receives success or failure.
     */
    private void setAdvertisingEnabledOnBackend(final boolean enabled, AsyncCallback<Boolean> callback) {
        organizerRepo.patchBillettoAdvertisingState(eventId, enabled, callback);
    }

    /**
     * Repaints the panel by picking each text color and tile drawable from an on/off pair. The
     * switch is touched only when its checked state differs, and then on the main thread, so
     * repainting after a user click leaves the switch the user just set alone.
     */
    private void setAdvertisingEnabled(View view, boolean enabled) {
        // text color
        final int textColorId = enabled ? R.color.white : R.color.black;
        final int readMoreTextColorId = enabled ? R.color.white : R.color.azure;

        //Views backgrounds
        final int upliftViewBackgroundId = enabled ? R.drawable.blueroundrect : R.drawable.whiteroundrect;
        final int otherTextViewBackgroundId = enabled ? R.drawable.darkerblue_roundrect : R.drawable.gray_roundrect;

        setTextColor(view, R.id.advertisingUpliftText, textColorId);
        setTextColor(view, R.id.advertisingTicketsSoldLabel, textColorId);
        setTextColor(view, R.id.advertisingSalesUpliftLabel, textColorId);
        setTextColor(view, R.id.advertisingEarningsLabel, textColorId);
        setTextColor(view, R.id.advertisingReadMore, readMoreTextColorId);
        setTextColor(view, R.id.advertisingSettingsButton, textColorId);

        setTextColor(view, R.id.advertisingUpliftValue, textColorId);
        setTextColor(view, R.id.advertisingTicketsSoldValue, textColorId);
        setTextColor(view, R.id.advertisingSalesUpliftValue, textColorId);
        setTextColor(view, R.id.advertisingEarningsValue, textColorId);

        setSuperviewBackgroundDrawable(view, R.id.advertisingUpliftText, upliftViewBackgroundId);
        setSuperviewBackgroundDrawable(view, R.id.advertisingTicketsSoldValue, otherTextViewBackgroundId);
        setSuperviewBackgroundDrawable(view, R.id.advertisingSalesUpliftValue, otherTextViewBackgroundId);
        setSuperviewBackgroundDrawable(view, R.id.advertisingEarningsValue, otherTextViewBackgroundId);

        boolean needsToUpdateBtn = adEnableBtn.isChecked() != enabled;
        if (needsToUpdateBtn) {
            ignoreSwitchListener = true;
            Utils.runOnMain(() -> {
                adEnableBtn.setChecked(enabled);
            });
        }
    }

    /**
     * The click has already flipped the switch, so isChecked gives the requested state: unchecked
     * sends a disable request at once, checked sends an enable request. Sub-events instead get the
     * dialog, and the click's flip is undone.
     */
    private void initSwitchPromptA(View view) {
        // Variant A: toggles advertising without a confirmation dialog
        adEnableBtn.setOnClickListener(v -> {
            if(isSubEvent){
                showBaUnclickablePrompt();
                adEnableBtn.setChecked(!adEnableBtn.isChecked());

            }else {
                if (!adEnableBtn.isChecked()) {
                    toggleAdvertising(view, false);

                } else {
                    adEnableBtn.setChecked(true);
                    toggleAdvertising(view, true);
                }
            }

        });
    }

    /**
     * Set to true before the programmatic checked-state changes in setAdvertisingEnabled and in
     * the failure callback.
     */
    boolean ignoreSwitchListener = false;

    /**
     * Enabling and sub-event handling match variant A, but turning advertising off is intercepted.
     * The switch is put back on and a dialog offers keep, disable or learn more, and only the
     * disable button sends a request. Opening the dialog, keeping and learning more are each
     * logged with the event and user ids.
     */
    private void initSwitchPrompt(View view) {
        adEnableBtn.setOnClickListener(v -> {
            if (isSubEvent) {
                showBaUnclickablePrompt();
                adEnableBtn.setChecked(!adEnableBtn.isChecked());
            } else {
                if (!adEnableBtn.isChecked()) {
                    adEnableBtn.setChecked(true);
                    new AlertDialog.Builder(context)
                            .setCancelable(true)
                            .setTitle(configRepo.getValue("advertisementSwitchDialogTitle"))
                            .setMessage(configRepo.getValue("advertisementSwitchDialogBody"))
                            .setNegativeButton(configRepo.getValue("advertisementSwitchDialogKeep"), (dialog, which) -> {
                                AnalyticsLog.logPromptAdsKeptBA(context, eventId, userRepo.getStringUserId());
                                adEnableBtn.setChecked(true);
                            })
                            .setPositiveButton(configRepo.getValue("advertisementSwitchDisable"), (dialog, which) -> {
                                adEnableBtn.setChecked(false);
                                toggleAdvertising(view, false);
                            })
                            .setNeutralButton(configRepo.getValue("advertisementLearnMore"), (dialog, which) -> {
                                AnalyticsLog.logPromptLearnedBA(context, eventId, userRepo.getStringUserId());
                                adEnableBtn.setChecked(true);
                                // Learn more keeps advertising on and opens the help article in a
                                // browser through an ACTION_VIEW intent.
                                String url = "https://support.ticketvendor.example/hc/en-gb/articles/4409188445330-What-is-Acme-Advertising-";
                                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                ContextCompat.startActivity(context, i, null);
                            })
                            .show();

                    AnalyticsLog.logPromptOpenedBA(context, eventId, userRepo.getStringUserId());


                } else {
                    adEnableBtn.setChecked(true);
                    toggleAdvertising(view, true);
                }
            }
        });
    }

    /**
     * On success, repaints through setAdvertisingEnabled and logs the enable or disable with
     * delivered, total and average price. It logs only when the context's class is exactly
     * OrgEventDetailsActivity (a subclass does not match) and that activity has stats. On failure,
     * the switch is set back to the opposite of the requested state, and the error message is
     * logged when there is an error object.
     */
    private void toggleAdvertising(View view, Boolean enabled) {
        setAdvertisingEnabledOnBackend(enabled, new AsyncCallback<Boolean>() {
            @Override
            public void success(Boolean object) {
                Utils.runOnMain(() -> {
                    setAdvertisingEnabled(view, enabled);
                    
                    if(enabled && context.getClass().equals(OrgEventDetailsActivity.class)
                            && ((OrgEventDetailsActivity)context).getEventStats() != null) {
                        OrgEventDetailsActivity orgEventDetailsActivity = (OrgEventDetailsActivity) context;
                        AnalyticsLog.logEnabledBA(context, eventId, userRepo.getStringUserId(),
                                orgEventDetailsActivity.getEventStats().total_tickets_delivered,
                                orgEventDetailsActivity.getEventStats().total_tickets_count,
                                orgEventDetailsActivity.getEventStats().average_ticket_price);
                    }  else if(!enabled && context.getClass().equals(OrgEventDetailsActivity.class)
                            && ((OrgEventDetailsActivity)context).getEventStats() != null) {
                        OrgEventDetailsActivity orgEventDetailsActivity = (OrgEventDetailsActivity) context;
                        AnalyticsLog.logDisabledBA(context, eventId, userRepo.getStringUserId(),
                                orgEventDetailsActivity.getEventStats().total_tickets_delivered,
                                orgEventDetailsActivity.getEventStats().total_tickets_count,
                                orgEventDetailsActivity.getEventStats().average_ticket_price);
                    }
                });
            }

            @Override
            public void failure(Throwable e) {
                Utils.runOnMain(() -> {
                    ignoreSwitchListener = true;
                    adEnableBtn.setChecked(!enabled);
                    if(e != null) {
                        AnalyticsLog.logToggleFailedBA(context, e.getMessage(), eventId,
                                userRepo.getStringUserId());
                    }
                    

                });
            }
        });
    }

    /**
     * Kept as a field so the dismiss listener can restore the icon's original tint.
     */
    private ImageView toolTipIcon;

    /**
     * Builds a new balloon on each call. Tapping the icon logs the tap, shows the balloon above
     * the icon and tints the icon; tapping the balloon opens the help article; dismissing it
     * restores the color filter captured before any tint. The text is HTML so that the learn-more
     * phrase is underlined.
     */
    private void initTooltip(View view) {
        toolTipIcon = view.findViewById(R.id.iv_ba_tooltip);
        toolTipIcon.setVisibility(View.VISIBLE);
        ColorFilter defaultColor = toolTipIcon.getColorFilter();
        String text = configRepo.getValue("advertisementTooltipBody") + " <u>" + configRepo.getValue("advertisementLearnMore") + "</u>.";
        Balloon balloon = new Balloon.Builder(context)
                // wrap content height
                .setHeight(Integer.MIN_VALUE)
                .setText(HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT))
                .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                .setArrowSize(10)
                .setArrowPosition(0.5f)
                .setPadding(12)
                .setMaxWidth(300)
                .setTextSize(15f)
                .setCornerRadius(4f)
                .setTextColorResource(R.color.white)
                .setBackgroundColorResource(R.color.azure)
                .setBalloonAnimation(BalloonAnimation.FADE)
                .build();

        toolTipIcon.setOnClickListener(v -> {
            AnalyticsLog.logTooltipBA(context, eventId, userRepo.getStringUserId());
            balloon.showAlignTop(v, 100);
            toolTipIcon.setColorFilter(ContextCompat.getColor(context, R.color.com_facebook_messenger_blue));
        });

        balloon.setOnBalloonClickListener(v -> {
            String url = "https://support.ticketvendor.example/hc/articles/4409188445330";
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            AnalyticsLog.logTooltipLearnBA(context, eventId, userRepo.getStringUserId());
            ContextCompat.startActivity(context, i, null);
        });

        balloon.setOnBalloonDismissListener(() -> {
            toolTipIcon.setColorFilter(defaultColor);
        });
    }

    /**
     * Shows promoted tickets sold over the given total, falling back to the aggregate total when
     * the argument is null, so 12 promoted of 300 reads "12 / 300". It calls getTotalStats again
     * for the promoted count.
     */
    private void setTicketsSold(View parent, Integer totalTicketCount) {
        EventStatsCellData.BTTotalStats totalCell = getTotalStats();
        String cellValue = "" + totalCell.promoted_tickets_sold + " / " + (totalTicketCount == null ? totalCell.total_tickets_count : totalTicketCount);
        setText(parent, R.id.advertisingTicketsSoldValue, cellValue);
    }

    /**
     * Rebuilds the aggregate from the whole list on every call; the totals and advertising cells
     * each call it on every redraw.
     */
    private EventStatsCellData.BTTotalStats getTotalStats() {
        return EventStatsCellData.BTTotalStats.getTotalCell(ticketTypes);
    }

    /**
     * Pairs child i of the strip with entry i of the key and value arrays: today, 7 days, 30 days.
     * Without rolling averages all three show 0, a value of -1 hides that child, and only
     * LinearLayout children get their title and value set.
     */
    private void fillRunningAvgWidgets(LinearLayoutCompat parent, EventStatsCellData.BTTotalStats eventStats) {
        String[] runningAvgCellStringKeyVal = {"salesOverTime_today", "salesOverTime_avg7Days", "salesOverTime_avg30Days"};
        int[] runningAvgCellIntVal = {0, 0, 0};
        if (eventStats.rollingAverage != null) {
            runningAvgCellIntVal = new int[]{eventStats.rollingAverage.today, eventStats.rollingAverage.lastSevenDays, eventStats.rollingAverage.lastThirtyDays};
        }

        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            int val = runningAvgCellIntVal[i];
            if (val == -1) {
                child.setVisibility(View.GONE);
            } else {
                if (child instanceof LinearLayout) {
                    TextView valTvi = child.findViewById(R.id.value);
                    TextView titleTvi = child.findViewById(R.id.title);

                    String title = configRepo.getValue(runningAvgCellStringKeyVal[i]);

                    titleTvi.setText(title);
                    valTvi.setText(String.valueOf(val));
                }
            }
        }
    }

    /**
     * Empty cells are hidden and given the small fixed height of R.dimen.dist. Others get
     * wrap-content height and are made visible. Open groups get a top-only rounded background so
     * the child row below continues the same card.
     */
    private View fillTicketCellGroup(View groupView, EventStatsCellData groupCell) {
        if (groupCell.isEmpty) {
            // force invisible if cell is empty
            float dpToPx = context.getResources().getDimension(R.dimen.dist);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) dpToPx);
            groupView.setLayoutParams(layoutParams);
            groupView.setVisibility(View.GONE);
        } else {
            groupView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            groupView.setVisibility(View.VISIBLE);
        }

        int backgroundRes = groupCell.isOpen ? R.drawable.whiteroundrect_toponly : R.drawable.whiteroundrect;

        View roundedRectRelativeLayout = groupView.findViewById(R.id.groupItemStats);
        roundedRectRelativeLayout.setBackground(ContextCompat.getDrawable(context, backgroundRes));

        TextView eventNameText = groupView.findViewById(R.id.textEventNameStat);
        TextView revenue = groupView.findViewById(R.id.textReveneu);
        ProgressBar progressBar = groupView.findViewById(R.id.progressBarGroup);
        // calculate the percent of available tickets for progress bar
        progressBar.setMax(groupCell.getBarMax());
        int progs = groupCell.getBarProgress();
        progressBar.setProgress(progs);

        // Ticket rows show the ticket name, then the revenue with the sold-over-total text on a
        // second line. Generated rows show a localized label and their count. Any other kind keeps
        // the texts as inflated.
        if (groupCell.isTicket()) {
            EventStatsCellData.BTTicketStats ticket = (EventStatsCellData.BTTicketStats) groupCell;
            String events = ticket.soldOnTotal();
            eventNameText.setText(ticket.display_name);
            events = "\n" + events;
            String sales = ticket.getTotalRevenueString(currency);
            revenue.setText(sales + events);
        } else if (groupCell.isGenerated()) {
            EventStatsCellData.BTManuallyGeneratedList generated = (EventStatsCellData.BTManuallyGeneratedList) groupCell;
            String totalVal = String.valueOf(generated.getCount());
            revenue.setText(totalVal);
            eventNameText.setText(configRepo.getValue("uiTicketsGenerated"));
        }

        return groupView;

    }

    private View fillTicketCellChild(View groupView, EventStatsCellData child) {
        if (child.isTicket() && child instanceof EventStatsCellData.BTTicketStats) {
            EventStatsCellData.BTTicketStats childTicket = (EventStatsCellData.BTTicketStats) child;
            setTitleResAndValueStringForLine(groupView, R.id.line1, "uiTicketsBooked", String.valueOf(childTicket.delivered));
            setTitleResAndValueStringForLine(groupView, R.id.line2, "uiTicketsTotal", String.valueOf(childTicket.total));
            setTitleResAndValueStringForLine(groupView, R.id.line3, "uiTicketsAvailable", String.valueOf(childTicket.available));
            setTitleResAndValueStringForLine(groupView, R.id.line4, "uiTicketsReserved", String.valueOf(childTicket.reserved));

            groupView.findViewById(R.id.line1).setVisibility(View.VISIBLE);
            groupView.findViewById(R.id.line2).setVisibility(View.VISIBLE);
            groupView.findViewById(R.id.line3).setVisibility(View.VISIBLE);
            groupView.findViewById(R.id.line4).setVisibility(View.VISIBLE);
            groupView.findViewById(R.id.space).setVisibility(View.GONE);
            groupView.findViewById(R.id.line5).setVisibility(View.GONE);
            groupView.findViewById(R.id.line6).setVisibility(View.GONE);
        }

        if (child.isGenerated() && child instanceof EventStatsCellData.BTManuallyGeneratedList) {
            EventStatsCellData.BTManuallyGeneratedList generatedList = (EventStatsCellData.BTManuallyGeneratedList) child;

            int[] lines = {R.id.line1, R.id.line2, R.id.line3, R.id.line4, R.id.line5, R.id.line6};

            for (int i = 0; i < lines.length; i++) {
                groupView.findViewById(lines[i]).setVisibility(View.GONE);
            }

            for (int i = 0; i < generatedList.names().size(); i++) {
                if (i < lines.length) {
                    String ticketName = (String) generatedList.names().get(i);
                    String amount = String.valueOf(generatedList.amountForName(ticketName));

                    setTitleTextAndValueStringForLine(groupView, lines[i], ticketName, amount);
                    groupView.findViewById(lines[i]).setVisibility(View.VISIBLE);
                }
            }
            groupView.findViewById(R.id.space).setVisibility(View.GONE);

        }

        return groupView;
    }

    private void setTitleResAndValueStringForLine(View groupView, int line, String titleResKey, String value) {
        setTitleTextAndValueStringForLine(groupView, line, localized(titleResKey), value);
    }

    /**
     * Each line is a RelativeLayout whose first child is the label and whose second is the value.
     * The call does nothing if the view or line is missing or those children are not TextViews.
     */
    private void setTitleTextAndValueStringForLine(View groupView, int line, String title, String stringVal) {
        if (groupView == null) {
            return;
        }

        RelativeLayout relativeLayout = groupView.findViewById(line);

        if (relativeLayout == null) {
            return;
        }
        View labelView = relativeLayout.getChildAt(0);
        View valueView = relativeLayout.getChildAt(1);
        if (labelView instanceof TextView && valueView instanceof TextView) {
            TextView labelTextView = (TextView) labelView;
            TextView valueTextView = (TextView) valueView;

            labelTextView.setText(title);
            valueTextView.setText(stringVal);
        }
    }

    /**
     * Every label goes through configRepo.getValue, so the texts come from configRepo keys rather
     * than Android string resources.
     */
    private String localized(String key) {
        return configRepo.getValue(key);
    }

    // DELEGATE

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // The child draws from its group's own entry, and a total cell gets its own child layout.
        // getChildrenCount gives groups 0 and 1 no children, so those never reach here.
        EventStatsCellData child = (EventStatsCellData) getGroup(groupPosition);
        int layout;
        if (child.isTotal()) {
            layout = R.layout.listchilditem_eventstats_total;
        } else {
            layout = R.layout.listchilditem_eventstats;
        }
        convertView = getInflatedView(convertView, parent, layout);
        if (convertView == null) {
            return null;
        }
        return fillTicketCellChild(convertView, child);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // childPosition is ignored because each group has at most one child, which is the group's
        // own data.
        return getStatData(groupPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The totals and advertising groups have no expandable child; every other group has
        // exactly one.
        return groupPosition == 0 || groupPosition == 1 ? 0 : 1;
    }

    // GROUPS

    @Override
    public Object getGroup(int groupPosition) {
        return getStatData(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Inflates a new view on every call without attaching it to the parent. The passed-in
     * convertView is returned only when no inflater is available, so recycled views are not
     * reused.
     */
    private View getInflatedView(View v, ViewGroup parent, int viewRes) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            return inflater.inflate(viewRes, parent, false);
        }
        return v;
    }

    @Override
    public int getGroupCount() {
        return ticketTypes.size();
    }

}
