/*
 * Shows a person's profile: a header with cover and profile images, name, follower and following
 * counts and a follow or settings button, above one list whose rows switch between that person's
 * event feed, their followers or followings, and an about section. initLayout turns the intent
 * extras into a partial Attendee, adds the header to the list and starts the loads: the first feed
 * page, the user info that fills the about web view and follow state, and, after each successful
 * feed page, the first page of followers and following. The tab handlers share currentTab and
 * currentCommunityTab, which pick both the list adapter and what a row tap opens. Results from
 * screens opened here can close this one and pass the result up.
 */
package com.quaravex.controllers.activities;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quaravex.R;
import com.quaravex.controllers.adapters.AttendeeNonRecycleListAdapter;
import com.quaravex.controllers.adapters.FeedListAdapter;
import com.quaravex.helpers.AttendeeResult;
import com.quaravex.models.v1.Attendee;
import com.quaravex.models.v1.FeedItem;
import com.quaravex.models.v1.User;
import com.quaravex.repositories.AsyncCallback;
import com.quaravex.tools.AnalyticsLog;
import com.quaravex.tools.Theme;
import com.quaravex.tools.Utils;
import com.bumptech.glide.DrawableTypeRequest;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

public class UserDetailsActivity extends BaseActivity {

    /**
     * A new Black theme is built on every call; initLayout reads its colours for the list
     * background and header texts.
     */
    @Override
    public Theme theme() {
        return new Theme.Black(this);
    }

    //UI
    private CircleImageView profileImage;
    private ImageView coverImage;
    private TextView attendeeName;
    private TextView followingsCountTextView;
    private TextView followersCountTextView;
    private Button followButton;

    private LinearLayout eventsTab;
    private LinearLayout communityTab;
    private LinearLayout aboutTab;

    private LinearLayout followingTab;
    private LinearLayout followersTab;

    private View aboutLayout;
    private WebView aboutWebView;

    private FeedListAdapter eventsAdapter;
    private AttendeeNonRecycleListAdapter followersAdapter;
    private AttendeeNonRecycleListAdapter followingAdapter;

    /**
     * A currentCommunityTab of "0" picks followers and any other value picks following; both the
     * Community list and row taps go through here, so the row opened matches the list shown.
     */
    private AttendeeNonRecycleListAdapter getFolloweringAdapter(){
        return "0".equals(currentCommunityTab) ? followersAdapter : followingAdapter;
    }

    // Bound by UserDetailsActivity$$ViewBinder
    ListView feedList;
    RelativeLayout loaderLayout;
    TextView loaderText;
    ProgressBar progressBar;

    // Pages
    private int page;

    private Long userId;
    /**
     * Built in handleExtras from extras or the logged-in user; it stays null only when the intent
     * had no extras, and then initLayout does no setup.
     */
    private Attendee user;

    /**
     * Every feed item loaded so far, kept apart from the adapter so returning to the Events tab
     * can refill the adapter after the About tab empties it.
     */
    private List<FeedItem> events = new ArrayList<>();

    private boolean self; // Whether this person is currentUser

    /**
     * Needs a "userId" long extra; with no extras at all the screen backs out and leaves user
     * null, so initLayout stops early.
     */
    private void handleExtras() {
        Intent intent = getIntent();
        if (intent.getExtras() != null) {
            // Bundle.getLong gives 0 when extras exist without "userId", so that case continues
            // with id 0.
            userId = intent.getExtras().getLong("userId");
        } else {
            customBackAction();
            return;
        }
        user = new Attendee();
        user.setAttendeeId(userId);
        // For the logged-in user the header fields come from the stored User instead of extras,
        // and self turns the follow button into a settings button.
        if (userRepo.isLoggedIn(userId)) {
            self = true;
            User _user = userRepo.getLoggedInUser();
            user.setName(_user.getName());
            user.setProfilePictureUrl(_user.getProfilePictureUrl());
            user.setCoverPictureUrl(_user.getCoverPictureUrl());
            user.setDescription(_user.getDescription());
        } else {
            // Other people rely on extras from the caller, such as the community-row tap below,
            // which sets name and pictures but no description; an absent extra leaves its field
            // null.
            user.setName(intent.getStringExtra("name"));
            user.setProfilePictureUrl(intent.getStringExtra("profilePicture"));
            user.setCoverPictureUrl(intent.getStringExtra("coverPicture"));
            user.setDescription(intent.getStringExtra("aboutDescription"));
        }
    }

    @Override
    protected int contentViewId() {
        return R.layout.activity_userdetails;
    }

    @Override
    protected void initLayout() {
        //Init vars
        handleExtras();
        if (user == null) {
            return;
        }
        eventsAdapter = new FeedListAdapter(this, configRepo, userRepo);
        followersAdapter = new AttendeeNonRecycleListAdapter(this, configRepo, userRepo);
        followingAdapter = new AttendeeNonRecycleListAdapter(this, configRepo, userRepo);

        // Inflated with no parent and added below as a list header, so it scrolls with the rows
        // and takes list position 0.
        View header = getLayoutInflater().inflate(R.layout.header_userdetails, null, false);

        profileImage = (CircleImageView) header.findViewById(R.id.attendeeProfileImage);
        coverImage = (ImageView) header.findViewById(R.id.attendeeCoverImage);
        attendeeName = (TextView) header.findViewById(R.id.attendeeName);
        followingsCountTextView = (TextView) header.findViewById(R.id.followingsTextView);
        followersCountTextView = (TextView) header.findViewById(R.id.followersTextView);
        followButton = (Button) header.findViewById(R.id.followButton);

        aboutWebView = (WebView) header.findViewById(R.id.aboutWebView);
        aboutLayout = header.findViewById(R.id.aboutLayout);

        Button contactButton = (Button) header.findViewById(R.id.contactButton);
        contactButton.setOnClickListener((view) -> {
            // For userId 42 this opens the localized domain followed by users/42/contact.
            Utils.openUrl(UserDetailsActivity.this, configRepo.getFullyLocalizedDomain() + "users/" + userId + "/contact");
        });
        contactButton.setText(configRepo.getValue("uiContact"));

        eventsTab = (LinearLayout) header.findViewById(R.id.eventsTab);
        communityTab = (LinearLayout) header.findViewById(R.id.communityTab);
        aboutTab = (LinearLayout) header.findViewById(R.id.aboutTab);
        followingTab = (LinearLayout) header.findViewById(R.id.followingTab);
        followersTab = (LinearLayout) header.findViewById(R.id.followersTab);

        // Only the first child of each tab counts as its label here; the community tab gets no
        // text from this method.
        setLocalizedText(eventsTab, "uiTabEvents");
        setLocalizedText(aboutTab, "uiBrowseCategoryAbout");
        setLocalizedText(followingTab, "uiProfileFollowing");
        setLocalizedText(followersTab, "uiProfileFollowers");

        ((TextView)header.findViewById(R.id.aboutTitle)).setText(configRepo.getValue("uiBrowseCategoryAbout"));

        // The three main tabs share one handler that reads each tab's String tag to choose what
        // the list shows.
        eventsTab.setOnClickListener(this::onMainTabTapped);
        communityTab.setOnClickListener(this::onMainTabTapped);
        aboutTab.setOnClickListener(this::onMainTabTapped);

        followingTab.setOnClickListener(this::onCommunityTabsTapped);
        followersTab.setOnClickListener(this::onCommunityTabsTapped);

        // The header goes in before setAdapter, the order older ListView versions require for
        // header views.
        feedList.addHeaderView(header);

        feedList.setAdapter(eventsAdapter);
        feedList.setOnItemClickListener((parent, view, position, id) -> {
            // Position 0 is the header
            int finalPos = position - 1;
            // A tap on the first data row arrives as position 1 and maps to adapter index 0; a
            // header tap gives -1 and is ignored.
            if (finalPos < 0) {
                return;
            }

            // Row meaning follows currentTab: feed rows open event info, community rows open
            // another profile with the extras handleExtras reads; the About tab's adapter is
            // empty, so it has no rows to tap.
            if ("0".equals(currentTab)){
                FeedItem item = eventsAdapter.getItem(finalPos);
                Intent detailsIntent = new Intent(UserDetailsActivity.this, EventInfoActivity.class);
                detailsIntent.putExtra("eventId", item.getEvent().getEventId());
                detailsIntent.putExtra("from", "feed");
                detailsIntent.putExtra("eventSource", AnalyticsLog.EventSource.userProfile);
                // This code and 2710 below are among those onActivityResult checks, so a result
                // from the opened screen can close this one.
                startActivityForResult(detailsIntent, 2709);
            }else if ("1".equals(currentTab)){
                Attendee attendee = getFolloweringAdapter().getItem(finalPos);

                Intent detailsIntent = new Intent(UserDetailsActivity.this, UserDetailsActivity.class);
                detailsIntent.putExtra("userId", attendee.getAttendeeId());
                detailsIntent.putExtra("name", attendee.getName());
                detailsIntent.putExtra("profilePicture", attendee.getProfilePictureUrl());
                detailsIntent.putExtra("coverPicture", attendee.getCoverPictureUrl());

                startActivityForResult(detailsIntent, 2710);
            }
        });

        // setTexts reads user from handleExtras and the header views found above, so it must run
        // after both.
        setTexts();

        // Page 1 makes getFeed's success replace the list rather than append to it.
        page = 1;
        getFeed();

        userRepo.getUserInfo(userId, new AsyncCallback<User>() {
            @Override
            public void success(User response) {
                Utils.runOnMain(() -> {
                    // An empty description falls back to the configured default, and a
                    // %{organiser_name} placeholder in either is replaced with the response's name
                    // before it goes into the web view.
                    String description = response.getDescription();
                    if (!Utils.isSomething(description)) {
                        description = UserDetailsActivity.this.configRepo.getValue("profile_default_description");
                    }
                    // The server's follow state overrides the one from extras; for self the button
                    // keeps its settings label.
                    if (!self) setFollowButton(response.isFollowedByCurrentUser());

                    description = description.replace("%{organiser_name}", response.getName());

                    Utils.setWebviewHTML(aboutWebView, description, theme());
                });
            }

            // On failure the about web view is never filled and the follow label stays as set from
            // extras.
            @Override
            public void failure(Throwable error) {
            }
        });

        feedList.setBackgroundColor(theme().mainBackground().resolved);
        attendeeName.setTextColor(theme().contrast().resolved);
        followersCountTextView.setTextColor(theme().contrast().resolved);
        followingsCountTextView.setTextColor(theme().contrast().resolved);

        // Starting on the events tab sets currentTab, hides the community sub-tabs and the about
        // section; followers is marked selected to match the initial currentCommunityTab.
        onMainTabTapped(eventsTab);
        setTabSelection(followersTab, Arrays.asList(followersTab, followingTab));
    }

    /**
     * The state is stored on user before labelling, so followButtonAction hands
     * Utils.followOrUnfollow the state the button shows.
     */
    private void setFollowButton(boolean isFollowed){
        user.setFollowedByCurrentUser(isFollowed);
        if (user.isFollowedByCurrentUser()){
            followButton.setText(configRepo.getValue("utilUnfollow"));
        }else{
            followButton.setText(configRepo.getValue("utilFollow"));
        }
    }

    private void setLocalizedText(LinearLayout layout, String id){
        // A tab whose first child is not a TextView keeps its text.
        if ((layout.getChildCount() > 0)&&(layout.getChildAt(0) instanceof TextView)){
            ((TextView)layout.getChildAt(0)).setText(configRepo.getValue(id));
        }
    }

    /**
     * Marks each tab whose tag equals the selected view's tag; if the selected view has no tag,
     * every tab is unmarked.
     */
    private void setTabSelection(View selected, List<LinearLayout> tabs){
        Object tag = selected.getTag();
        for (LinearLayout tab : tabs){
            setSelected(tab, tag != null && tag.equals(tab.getTag()));
        }
    }

    /**
     * Tag of the shown main tab, also read by the row-tap listener to decide what a tap opens.
     */
    private String currentTab = "0";
    private void onMainTabTapped(View tab){
        setTabSelection(tab, Arrays.asList(eventsTab, communityTab, aboutTab));

        // A tab without a String tag still gets its selection marks but changes nothing else.
        if (tab.getTag() instanceof String) {
            currentTab = (String)tab.getTag();
            switch (currentTab){
                case "0": // Feed
                    Utils.setParentVisibility(followingTab, View.GONE);
                    aboutLayout.setVisibility(View.GONE);

                    feedList.setAdapter(eventsAdapter);
                    // Refilled from events because the About case empties this shared adapter.
                    eventsAdapter.refreshData(this.events);
                    break;
                case "1": // Community
                    Utils.setParentVisibility(followingTab, View.VISIBLE);
                    aboutLayout.setVisibility(View.GONE);

                    // Only the adapter changes here; followers and following data arrive through
                    // loadFollowers.
                    feedList.setAdapter(getFolloweringAdapter());
                    break;
                case "2": // About
                    Utils.setParentVisibility(followingTab, View.GONE);
                    aboutLayout.setVisibility(View.VISIBLE);

                    // About reuses the emptied events adapter so the list shows just the header
                    // with the about section, while events keeps the items for later.
                    feedList.setAdapter(eventsAdapter);
                    eventsAdapter.clearData();
                    break;
            }
        }
    }

    private String currentCommunityTab = "0";
    /**
     * A sub-tab tap also re-runs the Community case, which selects the Community main tab and
     * swaps in the matching adapter.
     */
    private void onCommunityTabsTapped(View tab){
        setTabSelection(tab, Arrays.asList(followersTab, followingTab));

        if (tab.getTag() instanceof String) {
            currentCommunityTab = (String)tab.getTag();
        }

        onMainTabTapped(communityTab);
    }

    private void setSelected(LinearLayout layout, boolean isSelected){
        // Child 1 of a tab is its selection marker; a tab with fewer children shows none.
        if (layout.getChildCount() > 1){
            layout.getChildAt(1).setVisibility(isSelected ? View.VISIBLE : View.GONE);
        }
    }

    private void setTexts() {
        if (user != null) {
            Timber.d(user.getName());
        }
        //set cover picture
        DrawableTypeRequest<String> cover = Utils.getGlide(this, user.getCoverPictureUrl());
        // When Utils.getGlide returns null the image view keeps whatever it already shows.
        if (cover != null) cover.into(coverImage);

        //set image picture
        DrawableTypeRequest<String> profile = Utils.getGlide(this, user.getProfilePictureUrl());
        if (profile != null) profile.into(profileImage);

        //set name
        attendeeName.setText(user.getName());

        //set buttons
        if (self) {
            // For self the button opens settings instead of following, as followButtonAction
            // checks.
            followButton.setText(configRepo.getValue("uiProfileSettings"));
        } else {
            setFollowButton(user.isFollowedByCurrentUser());
        }

        // setText writes into every TextView child of the tab, unlike setLocalizedText, which sets
        // only the first.
        setText(followersTab, configRepo.getValue("uiProfileFollowers"));
        setText(followingTab, configRepo.getValue("uiProfileFollowing"));

        //loading texts
        loaderText.setText(configRepo.getValue("utilRefreshHeaderLoading"));

        //listeners
        followButton.setOnClickListener(view -> followButtonAction());
        // A clickable loader layout takes the taps itself instead of letting them reach the views
        // under it.
        loaderLayout.setClickable(true);
    }

    private void setText(LinearLayout layout, String text){
        for (int i = 0; i < layout.getChildCount(); i++){
            View child = layout.getChildAt(i);
            if (child instanceof TextView){
                ((TextView)child).setText(text);
            }
        }
    }

    RelativeLayout loaderLayoutFeed;
    /**
     * Requests page number page of this user's feed; page 1 replaces the adapter and events, later
     * pages append to both. page advances only on success, so a failed page is requested again
     * next call; after pages 1 and 2 succeed, page is 3.
     */
    public void getFeed() {
        userRepo.getFeed(userId, page, configRepo, new AsyncCallback<List<FeedItem>>(){
            @Override
            public void success(List<FeedItem> response) {
                if (page == 1) {
                    eventsAdapter.refreshData(response);
                } else {
                    eventsAdapter.addData(response);
                }
                // Keeps every loaded page, so returning to Events shows all of them.
                if (page == 1) {
                    events = new ArrayList<>(response);
                } else {
                    events.addAll(response);
                }

                // Each successful feed page also reloads the first page of followers and
                // following.
                loadFollowers(userId);

                // Set to Defaults
                loaderLayout.setVisibility(View.GONE);
                loaderLayoutFeed.setVisibility(View.GONE);

                // increment
                page++;
            }

            @Override
            public void failure(Throwable error) {
                // A failed first page keeps the full loader on screen and turns it into the error
                // text; a failed later page just hides the feed loader.
                if (page == 1) {
                    progressBar.setVisibility(View.INVISIBLE);
                    loaderText.setText(configRepo.getValue("uiErrorText"));
                } else {
                    loaderLayoutFeed.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Only page 1 of each list is fetched. The header text uses response.total while user stores
     * the returned list's size: for a total of 120 with 20 returned, it shows 120 plus the label
     * and stores 20.
     */
    private void loadFollowers(Long userId){
        userRepo.getFollowers(userId, 1, new AsyncCallback<AttendeeResult>() {
            @Override
            public void success(AttendeeResult response) {
                user.setFollowersCount(response.list.size());
                followersCountTextView.setText(response.total + " " + localized("uiProfileFollowers"));

                // If the Community tab is showing followers, this refresh changes the visible rows
                // at once.
                followersAdapter.refreshData(response.list);
            }

            @Override
            public void failure(Throwable error) {
                //nothing happens
            }
        });

        // This request is not chained to the followers one, so either may finish first; each
        // ignores its own failure.
        userRepo.getFollowing(userId, 1, new AsyncCallback<AttendeeResult>() {
            @Override
            public void success(AttendeeResult response) {
                user.setFollowingsCount(response.list.size());
                followingsCountTextView.setText(response.total + " " + localized("uiProfileFollowing"));

                followingAdapter.refreshData(response.list);
            }

            @Override
            public void failure(Throwable error) {
                //nothing happens
            }
        });
    }

    public void followButtonAction() {
        // self decides the button's role, matching the label setTexts gave it.
        if (self) {
            Timber.d("Launch settings!");
            Intent i = new Intent(this, SettingsActivity.class);
            startActivityForResult(i, 2707);
            this.overridePendingTransition(R.anim.enter_left, R.anim.exit_left);
        } else {
            Utils.followOrUnfollow(user, userRepo, configRepo, followButton, this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The screens started here use 2707, 2709 and 2710; each code in this set gets the same
        // handling.
        if ((requestCode == 2707) || (requestCode == 2710) || (requestCode == 2709) || (requestCode == 2712)) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    // A logout or ticket purchase passes the same result to this screen's caller
                    // and finishes, so a chain of nested profiles unwinds one step per screen.
                    if (data.hasExtra("logoutPressed") || (data.hasExtra("ticketBought"))) {
                        this.setResult(RESULT_OK, data);
                        this.finish();
                    } else if (data.hasExtra("selectOrganization")) {
                        // Choosing an organization clears the repository's events but leaves this
                        // screen open.
                        userRepo.clearEvents();

                    }
                }
            }
        }
    }

    @Override
    protected boolean hasLimits() {
        return false;
    }
}
