/*
 * Shows a welcome screen with sign-in, sign-up, get-started and organization-key buttons, a
 * rotating motto text and a prompt for when there is no network. onCreateView inflates the layout,
 * binds the views, sets up the bottom sheet, reads the arguments, builds the motto switcher and
 * fills the labels from configRepo, then refreshes mottos and labels when configuration loading
 * calls back. The mottos rotate through a Handler that onResume starts and onPause clears. If
 * there is no connection, the buttons stay hidden behind the prompt until NetworkHelper2 reports a
 * connection. Three buttons hand navigation to the host activity; the organization-key button
 * loads a fragment into the bottom sheet and expands it.
 */
package com.quaravex.controllers.fragments;

import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentContainerView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieFrameInfo;
import com.quaravex.R;
import com.quaravex.models.dataclasses.LoginSource;
import com.quaravex.tools.NetworkHelper2;
import com.quaravex.tools.ScannerSyncManager;
import com.quaravex.tools.Utils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import kotlin.Unit;

import timber.log.Timber;

public class WelcomeFragment extends BaseFragment {

    public static final String EXTERNAL_URL = "externalUrl";
    public static final String TAG = "WelcomeFragment";
    /**
     * Static, so it holds the behaviour of the most recently created view; initBottomSheet
     * overwrites it on every onCreateView.
     */
    public static BottomSheetBehavior<FragmentContainerView> botSheetBehaviour;

    private MaterialButton btn_signIn;
    private MaterialButton btn_signUp;
    private MaterialButton btn_getStarted;
    private MaterialButton btn_openOrgKey;
    private ImageView img_brandLogo;
    private ProgressBar splashProgress;

    private LinearLayout splashView;
    private TextView txt_splashText;
    private TextSwitcher txtSwitch_Motto;
    private View rootView;
    private FragmentContainerView viewFragmentContainer;
    private LinearLayoutCompat offlinePrompt;

    private String textDetailKey = null;

    /**
     * Index of the motto on screen; updateLocales reads it, so a relabel keeps the current motto
     * rather than jumping back to the first.
     */
    private int mottoCounter = 0;
    /**
     * Milliseconds between motto switches, also used as the delay before the first switch.
     */
    private int mottoFadeSpeed = 5000;

    private String[] mottos;

    private static final String ARG_KEY_IS_DED_ACT = "isDedicatedActivity";
    private static final String ARG_KEY_TEXT_DET = "textDetailKey";

    /**
     * The no-argument Handler binds to the looper of the thread that creates the fragment, so the
     * runner touches the views on that thread.
     */
    private Handler mottoHandler = new Handler();
    private Runnable mottoRunner = new Runnable() {
        @Override
        public void run() {
            // Wraps around: with four mottos, index 3 becomes 4 and is reset to 0.
            mottoCounter++;
            if (mottoCounter >= mottos.length) mottoCounter = 0;
            txtSwitch_Motto.setText(mottos[mottoCounter]);

            // Reposts itself, so rotation continues until stopFadingMottos removes every pending
            // post.
            mottoHandler.postDelayed(this, mottoFadeSpeed);
        }
    };

    /**
     * Arguments go into a Bundle so the framework can restore them if it recreates the fragment.
     */
    public static WelcomeFragment newInstance(boolean isDedicatedActivity, String textDetailKey) {
        Bundle bundle = new Bundle();
        WelcomeFragment frag = new WelcomeFragment();
        bundle.putBoolean(ARG_KEY_IS_DED_ACT, isDedicatedActivity);
        bundle.putString(ARG_KEY_TEXT_DET, textDetailKey);
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public void onPause() {
        // Clearing the posts here stops text changes while the screen is not visible.
        stopFadingMottos();
        super.onPause();
    }

    @Override
    public void onResume() {
        // onPause removed every pending post, so each resume starts exactly one new rotation
        // chain.
        startFadingMottos();
        // Re-checks the login state every time the screen comes back to the foreground.
        Utils.LoginUtils.checkLoggedInState(getBTActivity(), organizerRepo, userRepo, null);
        getBTActivity().checkAppUpdate();
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Timber.d("%s ACTIVITY", getActivity());

        rootView = inflater.inflate(R.layout.fragment_welcome_revamped, container, false);

        // Order matters: the views must be bound first, and the motto array must be built before
        // updateLocales reads mottos[mottoCounter].
        initViews();
        initBottomSheet();
        parseBundle();
        initFadingMottosSwitcher();
        updateLocales();
        // Once the configurations have loaded, the mottos and labels are read again so they show
        // the newly loaded values.
        Utils.LoginUtils.tryLoadConfigurations(configRepo, success -> {
            updateFadingMottosTexts();
            updateLocales();
        });

        // Hands this fragment's organizerRepo to the shared ScannerSyncManager instance.
        ScannerSyncManager.getInstance().setOrganizerRepo(organizerRepo);
        initStyle();
        checkConnectivity();
        setCallbacks();
        return rootView;
    }

    private void checkConnectivity() {
        // Only acts when offline at creation; when online, the buttons keep their layout
        // visibility and the prompt is left as the layout defines it.
        if (!NetworkHelper2.INSTANCE.isConnected()) {
            // INVISIBLE rather than GONE keeps the buttons' space, so the layout does not shift
            // when they return.
            btn_signIn.setVisibility(View.INVISIBLE);
            btn_signUp.setVisibility(View.INVISIBLE);
            btn_getStarted.setVisibility(View.INVISIBLE);
            btn_openOrgKey.setVisibility(View.INVISIBLE);
            offlinePrompt.setVisibility(View.VISIBLE);

            // The callback restores the buttons and hides the prompt. It returns Unit.INSTANCE
            // because it is passed as a Kotlin function type.
            NetworkHelper2.INSTANCE.executeOnMainOnceConnected(() -> {
                btn_signIn.setVisibility(View.VISIBLE);
                btn_signUp.setVisibility(View.VISIBLE);
                btn_getStarted.setVisibility(View.VISIBLE);
                btn_openOrgKey.setVisibility(View.VISIBLE);
                offlinePrompt.setVisibility(View.GONE);
                return Unit.INSTANCE;
            });
        }
    }

    private void parseBundle() {
        // Assumes arguments were set by newInstance. A null key leaves the layout's splash text as
        // is, because initStyle checks it.
        textDetailKey = getArguments().getString(ARG_KEY_TEXT_DET);
    }

    private void initViews() {
        img_brandLogo = rootView.findViewById(R.id.brandLogo);

        splashView = rootView.findViewById(R.id.splashView);
        txt_splashText = rootView.findViewById(R.id.splashText);
        splashProgress = rootView.findViewById(R.id.splashProgress);

        btn_getStarted = rootView.findViewById(R.id.btn_frag_welcome_getstarted);
        btn_signIn = rootView.findViewById(R.id.btn_frag_welcome_signin);
        btn_signUp = rootView.findViewById(R.id.btn_frag_welcome_signup);
        btn_openOrgKey = rootView.findViewById(R.id.btn_frag_enterorgkey);

        txtSwitch_Motto = rootView.findViewById(R.id.txtSwitch_frag_welcome);

        viewFragmentContainer = rootView.findViewById(R.id.fcv_welcomefrag_bottomsheet);

        offlinePrompt = rootView.findViewById(R.id.v_welcomefrag_connectionlost);
    }

    private void initBottomSheet() {
        // BottomSheetBehavior.from expects the container to be a CoordinatorLayout child that has
        // bottom sheet behaviour. With peek height 0, hideable and skipCollapsed, the sheet moves
        // only between hidden and expanded.
        botSheetBehaviour = BottomSheetBehavior.from(viewFragmentContainer);
        botSheetBehaviour.setPeekHeight(0, true);
        botSheetBehaviour.setHideable(true);
        botSheetBehaviour.setSkipCollapsed(true);
    }

    private void setCallbacks() {
        btn_getStarted.setOnClickListener(view -> performGetStarted());
        btn_signUp.setOnClickListener(view -> performSignUp());
        btn_signIn.setOnClickListener(view -> performSignIn());
        btn_openOrgKey.setOnClickListener(view -> performOpenOrgKeyAuth());

        // One light colour is used for both the offline animation and its text.
        int colorLight = getResources().getColor(R.color.lightGray);

        final LottieAnimationView animNoConnection = offlinePrompt.findViewById(R.id.lotanim_connection_lost_missing_network);
        MaterialTextView txtNoConnection = offlinePrompt.findViewById(R.id.frag_content_event_match_offlinetext);

        // KeyPath "**" matches every layer, so on each frame every layer's colour is replaced by
        // the light gray through SRC_ATOP.
        animNoConnection.addValueCallback(
                new KeyPath("**"),
                LottieProperty.COLOR_FILTER, (LottieFrameInfo<ColorFilter> frameInfo) -> new PorterDuffColorFilter(colorLight, PorterDuff.Mode.SRC_ATOP)
        );

        animNoConnection.setColorFilter(Color.WHITE);
        txtNoConnection.setText(configRepo.getValue("alertNoInternetConnectionHeader"));
        txtNoConnection.setTextColor(colorLight);
    }

    private void updateLocales() {
        btn_getStarted.setText(configRepo.getValue("getStarted"));
        btn_signIn.setText(configRepo.getValue("uiWelcomePageSignIn"));
        btn_signUp.setText(configRepo.getValue("signUp"));
        btn_openOrgKey.setText(configRepo.getValue("orgAPITokenLoginTitle"));
        // Needs mottos to be built already; it shows the current motto with the latest texts.
        txtSwitch_Motto.setText(mottos[mottoCounter]);
    }

    // Motto texts carry <c> markup tags, which are stripped for plain display
    private void updateFadingMottosTexts() {
        // Exactly four keys; the runner wraps by mottos.length, so changing the count needs no
        // other edit.
        mottos = new String[]{
                configRepo.getValue("welcomeMotto1").replace("<c>", "").replace("</c>", ""),
                configRepo.getValue("welcomeMotto2").replace("<c>", "").replace("</c>", ""),
                configRepo.getValue("welcomeMotto3").replace("<c>", "").replace("</c>", ""),
                configRepo.getValue("welcomeMotto4").replace("<c>", "").replace("</c>", "")
        };
    }

    private void initFadingMottosSwitcher() {
        // Without a host activity it returns before building mottos or the factory.
        if (getBTActivity() == null) return;

        updateFadingMottosTexts();

        final Animation fadeInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in_long);
        Animation fadeOutAnimation = AnimationUtils.loadAnimation(getBTActivity(), R.anim.fade_out_long);

        // TextSwitcher calls this factory to create its child TextViews, so it must be set before
        // the first setText.
        txtSwitch_Motto.setFactory(() -> {
            TextView myText = new TextView(getActivity());

            myText.setGravity(Gravity.LEFT);

            myText.setTextColor(Color.WHITE);
            myText.setTextSize(15f);
            return myText;
        });

        txtSwitch_Motto.setInAnimation(fadeInAnimation);
        txtSwitch_Motto.setOutAnimation(fadeOutAnimation);

        // Shows the first motto at once, without waiting for the first delayed switch.
        txtSwitch_Motto.setText(mottos[mottoCounter]);
    }

    private void startFadingMottos() {
        mottoHandler.postDelayed(mottoRunner, mottoFadeSpeed);
    }

    private void stopFadingMottos() {
        // A null token removes every callback and message posted to this handler, not only
        // mottoRunner.
        mottoHandler.removeCallbacksAndMessages(null);
    }

    private void initStyle() {
        int colorWhite = ContextCompat.getColor(getBTActivity(), R.color.white);
        // SRC_IN paints the logo white but keeps its transparency, so the shape stays the same.
        img_brandLogo.setColorFilter(colorWhite, PorterDuff.Mode.SRC_IN);

        // textDetailKey is a configRepo key, not display text; the splash text changes only when a
        // key was given.
        if (!Utils.nullOrEmpty(textDetailKey))
            txt_splashText.setText(configRepo.getValue(textDetailKey));
    }

    private void performOpenOrgKeyAuth() {
        // commitNow runs the transaction at once, so the fragment is in the sheet before the sheet
        // expands.
        getBTActivity()
                .getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fcv_welcomefrag_bottomsheet, new SignInOrgKeyFragment())
                .commitNow();
        botSheetBehaviour.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    private void toggleViewWithAnimation(final LinearLayout v, int durationMillis, boolean show) {
        AlphaAnimation anim;

        // Visibility changes right away and the fade then plays over the view. setFillAfter keeps
        // the final alpha once the animation ends.
        if (!show) {
            anim = new AlphaAnimation(1.0f, 0.0f);
            v.setVisibility(View.GONE);
        } else {
            anim = new AlphaAnimation(0.0f, 1.0f);
            v.setVisibility(View.VISIBLE);
        }

        anim.setDuration(durationMillis);
        anim.setFillAfter(true);

        v.startAnimation(anim);
    }

    private void setDebugMessage(String txt) {
        // Fades the splash view in over 333 ms, then shows the text that configRepo holds under
        // the given key.
        toggleViewWithAnimation(splashView, 333, true);
        txt_splashText.setText(configRepo.getValue(txt));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void performSignIn() {
        // Opens sign-in in R.id.fragment_container with LoginSource.Direct, passing this
        // fragment's tag to showFragment.
        getBTActivity().showFragment(
                SignInFragment.Companion.getTAG(),
                SignInFragment.Companion.newInstance(null, LoginSource.Direct),
                getTag(),
                null,
                R.id.fragment_container
        );
    }

    public void performSignUp() {
        // Opens sign-up the same way, with LoginSource.Direct and false as its second argument.
        getBTActivity().showFragment(
                SignUpFragment.Companion.getTAG(),
                SignUpFragment.Companion.newInstance(LoginSource.Direct, false),
                getTag(),
                null,
                R.id.fragment_container
        );
    }

    public void performGetStarted() {
        // Opens a new GetStartedParentFragment in the same container as sign-in and sign-up.
        getBTActivity().showFragment(
                GetStartedParentFragment.Companion.getTAG(),
                new GetStartedParentFragment(),
                getTag(),
                null,
                R.id.fragment_container
        );
    }
}
