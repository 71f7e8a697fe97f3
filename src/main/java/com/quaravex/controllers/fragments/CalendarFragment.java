/*
 * Shows the calendar screen: a vertical list of widget rows filled with events, plus a search bar,
 * a filter button and pull-to-refresh. onCreateView first makes sure an organisation is selected.
 * It then wires views and callbacks and starts loading through checkNetworkUpdateEvents, which
 * either runs updateEvents at once or shows an offline banner and defers the load until the
 * network returns. updateEvents builds one event request per widget, waits for the recommendation
 * profile to fill, runs all requests together, stores the merged events and refreshes the adapter.
 * A header above the list mirrors the title of the first visible row and is refreshed after every
 * layout pass and scroll.
 */
package com.quaravex.controllers.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AlphaAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quaravex.R;
import com.quaravex.controllers.activities.BaseActivity;
import com.quaravex.controllers.activities.FilterEventsActivity;
import com.quaravex.controllers.activities.SearchResultActivity;
import com.quaravex.controllers.custom.VerticalAdapter;
import com.quaravex.controllers.tools.RateRequestManager;
import com.quaravex.models.v1.Event;
import com.quaravex.models.v2.MobileConfiguration;
import com.quaravex.models.v2.Organisation;
import com.quaravex.network.MultiAsyncCallMerger;
import com.quaravex.persistence.LocalRecommendationProfile;
import com.quaravex.tools.AnalyticsLog;
import com.quaravex.tools.NetworkHelper2;
import com.quaravex.tools.SuccessCallback;
import com.quaravex.tools.Utils;
import com.quaravex.tools.clerkio.ClerkIOManager;
import com.quaravex.tools.clerkio.WidgetInfo;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public class CalendarFragment extends BaseFragment  {

    EditText searchField;

    private RecyclerView listView;
    private VerticalAdapter adapter;
    private SwipeRefreshLayout swipeRefresh;
    private ImageView searchButton;
    private ImageView cancelButton;
    private ImageView filtersButton;
    private LinearLayoutManager layoutManager;
    private TextView listViewHeader;
    private ConstraintLayout missingConnectionLayout;
    private TextView missingConnectionTextPrompt;

    /**
     * Host activity captured in onAttach; it is passed to each widget's event request in
     * updateEvents.
     */
    private BaseActivity mContext;

    public static CalendarFragment newInstance() {
        CalendarFragment fragment = new CalendarFragment();

        return fragment;
    }

    @Override
    protected void applyTheme() {
        super.applyTheme();
        // The search field's parent uses the main background colour and its text uses the contrast
        // colour, so the typed text stands out from the field background.
        int main = theme().mainBackground().resolved;
        int accent = theme().contrast().resolved;
        // The offline banner borrows the navigation button colours rather than the main background
        // and contrast pair.
        missingConnectionLayout.setBackgroundColor(theme().navButtonBackColor().resolved);
        missingConnectionTextPrompt.setTextColor(theme().navButtonTextColor().resolved);

        // getParent returns a ViewParent, which is not always a View, so the type is checked
        // before casting to set the background.
        ViewParent vp = searchField.getParent();
        if(vp instanceof View)
            ((View)vp).setBackgroundColor(main);
        searchField.setTextColor(accent);
        searchButton.setColorFilter(accent);
        cancelButton.setColorFilter(accent);
        filtersButton.setColorFilter(accent);
        listViewHeader.setBackgroundColor(main);
        listViewHeader.setTextColor(accent);
    }

    /**
     * Constructor
     */
    public CalendarFragment() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // An organisation must be set before any view setup or event loading. The first
        // organisation in the configuration is used; the id falls back to 1 when the configuration
        // is null or lists no organisations.
        if (!configRepo.hasCurrentOrganization()) {
            MobileConfiguration mobileConfiguration = configRepo.getConfiguration();
            if (mobileConfiguration != null) {
                RealmList<Organisation> organisations = mobileConfiguration.getOrganisations();
                configRepo.setCurrentOrganization(Utils.isEmpty(organisations) ? 1: organisations.get(0).getOrganisationId(), getActivity());
            } else {
                configRepo.setCurrentOrganization(1, getActivity());
            }
        }

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_calendar, container, false);

        // The order matters: initViews assigns the fields that setCallbacks, setLocales and the
        // theme code dereference.
        initViews(view);
        setCallbacks(view);
        setLocales();

        // Starts the first load. The same method also serves pull-to-refresh and a change of
        // organisation.
        checkNetworkUpdateEvents();

        manageRateRequest();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sets where the refresh spinner stops when pulled, taken from an integer resource; the
        // true flag lets the spinner scale while it appears.
        swipeRefresh.setProgressViewEndTarget(true, getResources().getInteger(R.integer.swiperefreshend));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host activity is not a BaseActivity.
        mContext = (BaseActivity) context;
        AnalyticsLog.logVariableValue(context, "CalendarFragment", "mContext", mContext.toString());
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public void initViews(View view) {
        missingConnectionLayout = view.findViewById(R.id.prompt_content_calendar_lostconnection);
        missingConnectionTextPrompt = missingConnectionLayout.findViewById(R.id.txt_prompt_noconnection);
        listViewHeader = view.findViewById(R.id.listView_calendar_header);
        listView = view.findViewById(R.id.listView_calendar);
        searchField = view.findViewById(R.id.editSearch);
        searchButton = view.findViewById(R.id.imageSearch);
        cancelButton = view.findViewById(R.id.imageBrowseCancel);
        filtersButton = view.findViewById(R.id.imageFilters);
        swipeRefresh = view.findViewById(R.id.calendarscontainer);

        // The header is recomputed after every completed layout, not only on scroll, so it follows
        // data refreshes even when the user does not scroll.
        layoutManager = new LinearLayoutManager(getContext()){
            @Override
            public void onLayoutCompleted(RecyclerView.State state) {
                super.onLayoutCompleted(state);
                tryChangeListViewHeaderText();
            }
        };
        listView.setLayoutManager(layoutManager);
        // The "calendar" tag and the frontpage source are handed to the adapter, which uses them
        // for its rows.
        adapter = new VerticalAdapter(getBTActivity(), "calendar", theme(), AnalyticsLog.EventSource.frontpage);
        listView.setAdapter(adapter);
        listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    private void setCallbacks(final View view) {

        filtersButton.setOnClickListener(view12 -> {
            Intent i = new Intent(getContext(), FilterEventsActivity.class);
            startActivity(i);
        });

        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear button is shown only while the field holds text and is removed from
                // the layout otherwise.
                if (searchField.getText() != null && !searchField.getText().toString().equals("")) {
                    cancelButton.setVisibility(View.VISIBLE);
                } else {
                    cancelButton.setVisibility(View.GONE);
                }

            }
        });

        // Pressing the keyboard's search action and tapping the search icon both open the result
        // screen. The typed text is used as both search term and title, with isQuery set; empty
        // text is passed on as it is.
        searchField.setOnEditorActionListener((textView, i, keyEvent) -> {
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                startResultActivity(searchField.getText().toString(), searchField.getText().toString(), true);
                return true;
            }
            return false;
        });

        searchButton.setOnClickListener(view1 -> startResultActivity(searchField.getText().toString(), searchField.getText().toString(), true));

        cancelButton.setOnClickListener(view13 -> {
            // Clearing, dropping focus and hiding the keyboard happen only when there is text to
            // clear.
            if (searchField.getText() != null && !searchField.getText().toString().equals("")) {
                searchField.setText("");
                searchField.clearFocus();
                Utils.hideKeyboardFrom(getContext(), view);
            }
        });

        // Pull-to-refresh reruns the same connectivity check and load as the first display.
        swipeRefresh.setOnRefreshListener(this::checkNetworkUpdateEvents);

        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                tryChangeListViewHeaderText();
            }
        });

    }

    /**
     * Copies the title of the first visible row into the header, making it act as a sticky section
     * label. Each row holder is assumed to be a HorizontalListViewHolder. When no holder is found
     * for the position, for example with an empty list, the header keeps its previous text. An
     * empty title hides the header.
     */
    private void tryChangeListViewHeaderText() {

        int position = layoutManager.findFirstVisibleItemPosition();
        VerticalAdapter.HorizontalListViewHolder holder = (VerticalAdapter.HorizontalListViewHolder) listView.findViewHolderForAdapterPosition(position);


        if (holder != null) {
            listViewHeader.setText(holder.title.getText());
            if (listViewHeader.getText().toString().isEmpty()) {
                listViewHeader.setVisibility(View.GONE);
            } else {
                listViewHeader.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setLocales() {
        // Both texts are looked up from configuration keys, so they follow the configured
        // language.
        searchField.setHint(configRepo.getValue("uiSearchPlaceholder"));
        missingConnectionTextPrompt.setText(configRepo.getValue("alertNoInternetConnectionHeader"));
    }

    private void manageRateRequest() {
        // Both rules are given to the manager, which decides whether to show an app store rating
        // prompt.
        RateRequestManager.Rule[] rules = new RateRequestManager.Rule[]{ RateRequestManager.Rule.WhenTicketBought, RateRequestManager.Rule.AtLoginAfterEvent };

        RateRequestManager manager = RateRequestManager.getInstance(getActivity());

        manager.showIfRules(rules, getActivity(), RateRequestManager.RateChannel.AppStore);
    }

    /**
     * The search term, the query flag and the title travel as extras. The activity, not the
     * fragment, starts the result screen with request code 2716.
     */
    private void startResultActivity(String searchTerm, String title, boolean isQuery) {
        Intent resultIntent = new Intent(getActivity(), SearchResultActivity.class);
        resultIntent.putExtra("SEARCH_TAG", searchTerm);
        resultIntent.putExtra("ISQUERY", isQuery);
        resultIntent.putExtra("TITLE", title);
        getActivity().startActivityForResult(resultIntent, 2716);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data != null) {
            if (data.hasExtra("newSearchTag")) {
                // A search tag sent back by the result screen is placed in the field with the
                // cursor moved to its end.
                String query = data.getExtras().getString("newSearchTag");
                searchField.setText(query);
                searchField.setSelection(searchField.getText().length());
            }
        }
        if (data != null) {
            // A changed organisation empties the list before reloading, so rows from the previous
            // organisation are not shown during the load.
            if (data.hasExtra("selectOrganization")) {
                adapter.clear();
                checkNetworkUpdateEvents();
            }
        }

    }


    /**
     * When offline, the banner is shown and a one-shot action is queued to run on the main thread
     * once the connection returns. That action loads events, hides the banner and only prints any
     * exception. Unit.INSTANCE is returned because the callback is a Kotlin function type.
     */
    public void checkNetworkUpdateEvents() {
        if(NetworkHelper2.INSTANCE.isConnected()){
            updateEvents();
        } else {
            showOfflinePrompt();
            NetworkHelper2.INSTANCE.executeOnMainOnceConnected(() -> {
                try {
                    updateEvents();
                    hideOfflinePrompt();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return Unit.INSTANCE;
            });
        }
    }

    private void showOfflinePrompt() {
        // Fades the banner in over 250 ms and stops the refresh spinner, since no load will
        // complete while offline.
        AlphaAnimation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(250L);
        missingConnectionLayout.startAnimation(animation);
        missingConnectionLayout.setVisibility(View.VISIBLE);
        swipeRefresh.setRefreshing(false);
    }
    private void hideOfflinePrompt() {
        // Fades the banner out over 250 ms and removes it from the layout.
        AlphaAnimation animation = new AlphaAnimation(1f, 0f);
        animation.setDuration(250L);
        missingConnectionLayout.startAnimation(animation);
        missingConnectionLayout.setVisibility(View.GONE);
    }

    public void updateEvents() {
        // A user who is neither a member nor logged in anonymously is logged out and nothing
        // loads. If the main activity is null, loading continues anyway.
        if(!userRepo.isMemberOrAnonLoggedIn() && getMainActivity() != null){
            getMainActivity().logoutUser();
            return;
        }
        ClerkIOManager.getShared().loadWidgets(getContext(), true, configRepo, userRepo, new SuccessCallback<List<WidgetInfo>>() {
            @Override
            public void success(List<WidgetInfo> widgetsInfo) {
                int counter = 0;

                // A null widget list is treated as empty, so the merger receives no calls.
                if (widgetsInfo == null) {
                    widgetsInfo = new ArrayList<>();
                }

                MultiAsyncCallMerger<Event> multiAsyncCall = new MultiAsyncCallMerger<>();
                for (WidgetInfo widgetInfo : widgetsInfo) {
                    BaseActivity baseActivity = getBTActivity();
                    if(baseActivity == null)
                        AnalyticsLog.logNullReference(requireContext(), "CalendarFragment", "getBTActivity");
                    // counter gives each widget its position, 0 for the first, 1 for the second
                    // and so on. It is copied into a final local because the lambda cannot capture
                    // the changing counter.
                    final int finalCounter = counter;
                    multiAsyncCall.add(callback -> widgetInfo.askForEvents(SuccessCallback.from(callback), configRepo, userRepo, mContext, finalCounter), widgetInfo.widgetName(configRepo, userRepo));
                    counter++;
                }

                // The merged widget calls run only after the recommendation profile has filled its
                // actions.
                LocalRecommendationProfile.getInstance(getBTActivity()).fillActions(userRepo, configRepo, getBTActivity(), true, false, new SuccessCallback<Void>() {
                    @Override
                    public void success(Void object) {
                        multiAsyncCall.call(new SuccessCallback<List<Event>>() {
                            @Override
                            public void success(List<Event> result) {
                                // The merged events are saved before refreshData so the adapter
                                // reads the new data. The spinner is stopped only on this success
                                // path.
                                userRepo.saveEventsToRealm(result, false);
                                adapter.refreshData();
                                swipeRefresh.setRefreshing(false);
                            }
                        });
                    }
                });

            }
        });
    }

}
