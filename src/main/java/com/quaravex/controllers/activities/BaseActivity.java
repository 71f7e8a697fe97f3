/*
 * Base screen that subclasses extend by supplying a layout ID and overriding hooks. onCreate runs
 * a fixed sequence: inject dependencies, optionally drop window layout limits, set the content
 * view and bind fields, run the layout hook, set up the toolbar and custom back button, then apply
 * the theme last. The theme is rebuilt from the stored world mode on every theme() call and drives
 * the system bars, toolbar and text colours. It also offers helpers to show or hide fragments with
 * or without back-stack entries, localize strings through the injected config repo, log a screen
 * view on each resume and check remote config for required app updates.
 */
package com.quaravex.controllers.activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quaravex.BillettoApplication;
import com.quaravex.R;
import com.quaravex.controllers.custom.AppUpdateFactory;
import com.quaravex.controllers.custom.AppUpdateStrategy;
import com.quaravex.controllers.fragments.BaseFragment;
import com.quaravex.di.ApplicationComponent;
import com.quaravex.logging.EventLogger;
import com.quaravex.network.BTRemoteConfigManager;
import com.quaravex.persistence.Settings;
import com.quaravex.repositories.ConfigRepo;
import com.quaravex.repositories.OrganizerRepo;
import com.quaravex.repositories.UserRepo;
import com.quaravex.tools.ExtensionsKt;
import com.quaravex.tools.SuccessCallback;
import com.quaravex.tools.Theme;
import com.quaravex.tools.Utils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

import javax.inject.Inject;

import kotlin.Pair;

import org.json.JSONObject;

import timber.log.Timber;

public abstract class BaseActivity extends AppCompatActivity {

    public static final String TICKET_TOTAL = "TICKET_TOTAL";
    public static final String TICKETS_SOLD = "TICKETS_SOLD";
    public static final String EVENT_ID = "eventId";
    public static final String EVENT_SOURCE_WIDGET_UTM_CONTENT = "EVENT_SOURCE_WIDGET_UTM_CONTENT";

    public static final String IMAGEURL = "imageUrl";
    public static final String NAME = "name";
    public static final String URL = "url";
    public static final String EVENT_SOURCE_WIDGET_NAME = "eventSourceWidgetName";
    public static final String EVENT_SOURCE = "eventSource";
    public static final String IMAGE_URL = "image_url";
    public static final String FROM = "from";

    /**
     * Nullable because the binder looks it up as optional; initToolbar assigns it again from the
     * same ID.
     */
    @Nullable
    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Nullable
    @Bind(R.id.appBarLayout)
    AppBarLayout appBar;

    /**
     * Stays null when the layout has no backButton view, and then no click handler is attached.
     */
    ImageView customBackButton;

    /**
     * These are set by getApp().inject(this) at the start of onCreate, so they are null before
     * that; logOnResume checks eventLogger for this case.
     */
    @Inject EventLogger eventLogger;
    @Inject UserRepo userRepo;
    @Inject ConfigRepo configRepo;
    @Inject OrganizerRepo organizerRepo;


    /**
     * Moves the app bar down by the status bar height using a top margin, and removes its outline
     * shadow and background. It also makes the toolbar transparent. Each view is skipped when
     * null, and both are only bound after onCreate has run.
     */
    public void makeAppBarTransparent() {
        if (appBar != null) {
            Utils.setMargins(appBar, 0, Utils.getStatusBarHeight(this), 0, 0);
            appBar.setOutlineProvider(null);
            appBar.setBackground(null);
        }
        if (toolbar != null) {
            toolbar.setBackgroundColor(Utils.getColor(this,R.color.transparent));
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes first so that overridden init hooks and localized() can already use
        // configRepo and the other injected fields.
        getApp().inject(this);
        // The flag is set before setContentView. Subclasses return false from hasLimits to let the
        // window extend past the screen limits, for example under the status bar.
        if (!hasLimits()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        // Order matters: binding sets the content view that initToolbar, initCustomBackButton and
        // getRoot search. applyTheme runs last, so it also recolours any views added by
        // initLayout.
        initBinding();
        initLayout();
        initToolbar();
        initCustomBackButton();
        applyTheme();
    }

    private void initCustomBackButton() {
        customBackButton = findViewById(R.id.backButton);
        if (customBackButton != null) {
            // The default action only finishes the activity; customBackAction is package-private,
            // so only subclasses in this package can override it.
            customBackButton.setOnClickListener(v -> customBackAction());
        }
    }

    void customBackAction() {
        this.finish();
    }

    protected boolean hasLimits() {
        return true;
    }

    /**
     * Every later step that finds views, including getRoot, relies on the content view set here
     * from contentViewId().
     */
    protected void initBinding() {
        setContentView(contentViewId());
        ButterKnife.bind(this);
    }

    protected void initLayout() {

    }

    protected abstract int contentViewId();
    protected boolean shouldApplyTheme() {
        return true;
    }




    /**
     * Resolves the theme colours, then sets the system bars and paints the root background. It
     * colours the toolbar and the optional toolbarTitle with the contrast colour, then walks every
     * view from Utils.findEvery(root). Each TextView gets the contrast colour. EditTexts, whether
     * found directly or inside a TextInputLayout, are re-coloured by stylizeEditText. Returns at
     * once when shouldApplyTheme() is false.
     */
    protected void applyTheme() {
        if (!shouldApplyTheme()) {
            return;
        }
        int themeColor = theme().mainBackground().resolved;
        int contrastColor = theme().contrast().resolved;
        int warmBlackColor = ContextCompat.getColor(this, R.color.warmBlack);

        // textLight is the inverse of isDark, so a light theme sets the light-status-bar flag,
        // which gives dark status bar icons.
        setNavAndStatusBar(themeColor, !theme().isDark(), false);
        ViewGroup root = getRoot();
        root.setBackgroundColor(themeColor);
        if (toolbar != null) {
            Utils.colorizeToolbar(toolbar, contrastColor);
        }
        TextView toolbarTitle = root.findViewById(R.id.toolbarTitle);
        if (toolbarTitle != null) {
            toolbarTitle.setTextColor(contrastColor);
        }
        // Used only as a reference: stylizeEditText compares its constant state to find fields
        // drawn with this rounded background.
        Drawable white = ContextCompat.getDrawable(this, R.drawable.round_edit_text);
        for (View view : Utils.findEvery(root)) {
            if (view instanceof TextView) {
                TextView tv = (TextView) view;
                tv.setTextColor(contrastColor);
                if (tv instanceof EditText) {
                    stylizeEditText((EditText) tv, white, contrastColor, warmBlackColor);
                }
            }
            if (view instanceof TextInputLayout) {
                EditText et = ((TextInputLayout) view).getEditText();
                if (et != null) {
                    stylizeEditText(et, white, contrastColor, warmBlackColor);
                }
            }
        }
    }


    /**
     * The navigation bar colour is set on every API level, but the status bar colour and icon
     * style only on API 23 and above. lollipopBlack forces a black status bar whatever the
     * background. The OR and AND-NOT keep every other system UI visibility bit as it was.
     */
    protected void setNavAndStatusBar(int background, boolean textLight, boolean lollipopBlack) {
        getWindow().setNavigationBarColor(background);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (lollipopBlack) {
                getWindow().setStatusBarColor(Color.BLACK);
            } else {
                getWindow().setStatusBarColor(background);
            }

            View decor = getWindow().getDecorView();
            if (textLight) {
                decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }

    }

    /**
     * Reads the window attributes, sets the given bits when on is true or clears only those bits
     * when it is false, then writes the attributes back. For example, bits 0x4 with on=false turns
     * flags 0x6 into 0x2.
     */
    private void setWindowFlag(int bits, boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    /**
     * Returns the first child of the system content frame, which is the root of the
     * contentViewId() layout. It needs setContentView to have run first; with no child,
     * getChildAt(0) returns null.
     */
    protected ViewGroup getRoot() {
        ViewGroup androidContent = findViewById(android.R.id.content);
        return (ViewGroup) androidContent.getChildAt(0);
    }

    /**
     * Fields whose background shares the round_edit_text constant state get warm black text, which
     * stays readable on that background. Anything else, including a null background or a reference
     * drawable that failed to load, gets the contrast colour.
     */
    private void stylizeEditText(EditText view, Drawable white, int contrastColor, int warmBlackColor) {
        if (view.getBackground() == null || white == null || view.getBackground().getConstantState() != white.getConstantState()) {
            view.setTextColor(contrastColor);
        } else {
            view.setTextColor(warmBlackColor);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        logOnResume();
    }

    /**
     * Uses the concrete subclass's simple name as the screen name for both the event logger and
     * Utils.CrashlyticsLog. It does nothing while injection has not set eventLogger.
     */
    protected void logOnResume() {
        if (eventLogger == null) {
            return;
        }
        String className = this.getClass().getSimpleName();
        Timber.d("logOnResume: %s", className);
        eventLogger.logScreenView(className);
        Utils.CrashlyticsLog(className);
    }

    /**
     * Returns early when the layout has no toolbar view. Otherwise it installs the toolbar as the
     * support action bar and routes the navigation icon to onBackPressed. The title stays hidden
     * until setTitle turns it on again.
     */
    protected void initToolbar() {
        if (findViewById(R.id.toolbar) == null) {
            return;
        }
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        if (getSupportActionBar() != null) {

            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            getSupportActionBar().setBackgroundDrawable(theme().mainBackground().drawable);
            toolbar.setBackgroundColor(theme().mainBackground().resolved);
            // The last call wins: the toolbar ends up with the theme drawable as its background,
            // replacing the colour set on the line above.
            toolbar.setBackground(theme().mainBackground().drawable);
            toolbar.setTitleTextColor(theme().contrast().resolved);
        }
    }


    /**
     * Does nothing unless a support action bar exists. The toolbar view is set to GONE as well, so
     * it no longer takes up layout space.
     */
    protected void hideToolbar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            if (toolbar != null) {
                toolbar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Also updates the support action bar and turns title display back on, since initToolbar
     * disabled it.
     */
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
    }

    /**
     * Each call reads the setting again and builds a new Theme, so a change of world mode shows up
     * the next time the theme is applied.
     */
    public Theme theme() {
        // World modes 0 and 2 use the dark theme, all others the light one
        switch (Settings.getInstance(BaseActivity.this).getWorldMode()) {
            case 0:
            case 2: return new Theme.Black(this);
                default: return new Theme.White(this);
        }
    }


    public ApplicationComponent getApp() {
        return BillettoApplication.getApplicationComponent(this);
    }

    /**
     * Delegates to the shared localization helper with the injected configRepo, so it needs
     * onCreate's injection to have run first.
     */
    public String localized(String key, String... params) {
        return ExtensionsKt.localized(configRepo, key, params);
    }

    public String localizedPairs(String key, Pair<String, String>... pairs) {
        return ExtensionsKt.localized(configRepo, key, pairs);
    }

    /**
     * Forwards an activity result to each fragment the support fragment manager currently lists.
     */
    protected void fragmentsOnActivityResult(int requestCode, int resultCode, Intent data) {

        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment frag : fragments) {
            frag.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Returns false and changes nothing when a fragment tagged KEY is already added. Otherwise it
     * shows the existing fragment or adds frag under KEY, then hides currentFrag if it is visible.
     * Each step is a separate transaction pushed to the back stack under KEY. For example, with A
     * visible and B new, two entries are pushed: the first Back undoes the hide of A and the
     * second removes B. executePendingTransactions applies them all before returning true.
     */
    public boolean showFragment(String KEY, BaseFragment frag, String currentKey, BaseFragment currentFrag, int fragContainer) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment f = fragmentManager.findFragmentByTag(KEY);
        if ((f != null) && f.isAdded()) {
            return false;
        }
        if (f != null) {
            fragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_in_left_fast,
                            R.anim.slide_out_left_fast, R.anim.slide_in_right_fast, R.anim.slide_out_right_fast)
                    .show(f).addToBackStack(KEY).commit();
        } else {
            fragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_in_left_fast,
                            R.anim.slide_out_left_fast, R.anim.slide_in_right_fast, R.anim.slide_out_right_fast)
                    .add(fragContainer, frag, KEY).addToBackStack(KEY).commit();
        }
        if ((currentFrag != null) && (currentFrag.isVisible())) {
            fragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_in_left_fast,
                            R.anim.slide_out_left_fast, R.anim.slide_in_right_fast, R.anim.slide_out_right_fast)
                    .hide(currentFrag).addToBackStack(KEY).commit();
        }
        fragmentManager.executePendingTransactions();
        return true;
    }

    /**
     * Fetches the min_app_versions JSON from remote config, and the factory turns it into an
     * update strategy. A null strategy means no update prompt is shown. The fragment manager is
     * captured before the async call, and showing is posted through Utils.runOnMain.
     */
    public void checkAppUpdate() {
        final FragmentManager supportFragManager = getSupportFragmentManager();
        BTRemoteConfigManager.getInstance().getJSONObject(this, "min_app_versions", new SuccessCallback<JSONObject>() {
            @Override
            public void success(JSONObject data) {
                AppUpdateStrategy strategy = AppUpdateFactory.Companion.getUpdateStrategy(data, configRepo);
                if (strategy == null) return;
                Utils.runOnMain(() -> {
                    if (supportFragManager == null) return;
                    strategy.showUpdate(supportFragManager);
                });
            }
        });
    }


    /**
     * Replaces the container's content without a back-stack entry, so Back does not bring back the
     * previous fragment.
     */
    public void replaceFragmentWithoutBackstack(BaseFragment frag, int fragContainer) {
        getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.slide_in_left_fast,
                        R.anim.slide_out_left_fast, R.anim.slide_in_right_fast, R.anim.slide_out_right_fast)
                .replace(fragContainer, frag).commit();
    }


    /**
     * Works like showFragment, but there is no already-added check and no back-stack entries. The
     * commits are not executed right away, so the change may not be applied when this method
     * returns.
     */
    public void showFragmentWithoutBackstack(String KEY, BaseFragment frag, String currentKey, BaseFragment currentFrag, int fragContainer) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment f = fragmentManager.findFragmentByTag(KEY);
        if (f != null) {
            fragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_in_left_fast,
                            R.anim.slide_out_left_fast, R.anim.slide_in_right_fast, R.anim.slide_out_right_fast)
                    .show(f).commit();
        } else {
            fragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_in_left_fast,
                            R.anim.slide_out_left_fast, R.anim.slide_in_right_fast, R.anim.slide_out_right_fast)
                    .add(fragContainer, frag, KEY).commit();
        }
        if ((currentFrag != null) && (currentFrag.isVisible())) {
            fragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_in_left_fast,
                            R.anim.slide_out_left_fast, R.anim.slide_in_right_fast, R.anim.slide_out_right_fast)
                    .hide(currentFrag).commit();
        }
    }

}
