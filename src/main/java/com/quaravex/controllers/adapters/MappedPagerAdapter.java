package com.quaravex.controllers.adapters;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.quaravex.R;
import com.quaravex.controllers.activities.MainActivity;
import com.quaravex.controllers.fragments.BaseFragment;
import com.quaravex.tools.Utils;
import com.google.android.material.tabs.TabLayout;

/**
 * The MappedPagerAdapter class is supposed to be configured by implementing subclasses which are to override the [generateTabs:] method, in which specific [Tab] entries are to be added to the returned SparseArray. These tuples are used to register the corresponding Fragment, icon and type (standard / special.)
 *
 * Very important assumption:
 *
 * The keys of the [Tab] SparseArray are the tab positions, starting at 0.
 */

public abstract class MappedPagerAdapter extends FragmentPagerAdapter {

    /**
     * Tab array entry. Only [Type.Standard] is meant to be used for universal tabs. Other tab types are for pinned, special tabs
     */
    public static class Tab {
        /**
         * Drawable resource shown as the tab title icon.
         */
        public int icon;
        public Fragment fragment;
        public Type type;

        public enum Type {Standard, User, Empty}

        private Tab() {}

        public static Tab std(int icon, Fragment fragment) {
            Tab t = new Tab();
            t.icon = icon;
            t.fragment = fragment;
            t.type = Type.Standard;
            return t;
        }

        public static Tab user() {
            Tab t = new Tab();
            t.icon = R.drawable.ic_user_filled;
            t.fragment = new Fragment();
            t.type = Type.User;
            return t;
        }

        static Tab empty() {
            Tab t = new Tab();
            t.icon = R.drawable.empty;
            t.fragment = new Fragment();
            t.type = Type.Empty;
            return t;
        }
    }

    /**
     * Keys must be consecutive positions starting at 0, because getCount uses the array size and
     * lookups use the position as key.
     */
    abstract protected SparseArray<Tab> generateTabs();

    private SparseArray<Tab> tabs;

    /**
     * The tabs are cached in a SparseArray, so [generateTabs] is called only once, on the first call of this method.
     */
    private SparseArray<Tab> getTabs() {
        if (tabs == null) {
            tabs = generateTabs();
        }
        return tabs;
    }

    private Drawable profilePicDrawable;

    public void setProfilePicDrawable(Drawable profilePicDrawable) {
        this.profilePicDrawable = profilePicDrawable;
    }

    /**
     * Icon edge length in dp, converted to pixels for each title, e.g. 32 dp at density 2.0 gives
     * 64 px.
     */
    private float iconSizeDP = 32;
    private SparseArray<Fragment> registeredFragments = new SparseArray<>();
    private Fragment mCurrentFragment;
    /**
     * Position of the last selected standard tab; drives icon tinting and is restored when a
     * special tab is selected.
     */
    private int currentItem = 0;
    private Activity activity;

    public Fragment getCurrentFragment() {
        return mCurrentFragment;
    }

    MappedPagerAdapter(Activity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    /**
     * The fragments currently instantiated inside the viewPager, keyed by position
     */
    public SparseArray<Fragment> getRegisteredFragments() {
        return registeredFragments;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // Tracks live fragments by position so getBaseFragmentAt can reach the selected one.
        registeredFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        registeredFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    public Fragment getRegisteredFragment(int position) {
        return registeredFragments.get(position);
    }

    /**
     * Caches current Fragment for reference in different classes
     */

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        if (getCurrentFragment() != object) {
            mCurrentFragment = ((Fragment) object);
        }
        super.setPrimaryItem(container, position, object);
    }

    /**
     * Return the Page Fragment for requested position
     */

    @Override
    public Fragment getItem(int position) {
        Tab tab = getTabs().get(position);
        // Returns null for a position with no tab entry.
        if (tab == null) return null;
        return tab.fragment;
    }

    /**
     * How many fragments do we have in the Adapter ?
     * return variable count of adapter
     */
    @Override
    public int getCount() {
        return getTabs().size();
    }

    /**
     * Specify Icon To Fragment Reference
     */

    @Override
    public CharSequence getPageTitle(final int position) {
        int selectedTint = ContextCompat.getColor(this.activity, R.color.azure);
        int unSelectedTint = ContextCompat.getColor(this.activity, R.color.adaGray);
        Tab tab = getTabs().get(position);
        Drawable image = null;
        image = ContextCompat.getDrawable(this.activity, tab.icon);
        if (image != null) {
            // Only the tab at currentItem is tinted as selected; all others get the unselected
            // tint.
            image.setColorFilter(currentItem != position ? unSelectedTint : selectedTint, PorterDuff.Mode.SRC_IN);
        }
        // A missing drawable gives an empty title rather than an image span.
        if (image == null) return "";
        int iconSizePx = (int) Utils.convertDpToPixel(this.iconSizeDP, activity);
        image.setBounds(0, 0, iconSizePx, iconSizePx);
        // One placeholder character carries the icon span; the span covers exactly that character.
        SpannableString sb = new SpannableString(" ");
        ImageSpan imageSpan = new ImageSpan(image, ImageSpan.ALIGN_BOTTOM);
        sb.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sb;
    }

    /**
     * Rebuilds the tab text so its tint reflects the current selection; nothing happens if the tab
     * is absent.
     */
    public void updatePageTitle(int position) {
        TabLayout tabLayout = activity.findViewById(R.id.tab_layout);
        TabLayout.Tab tab = tabLayout.getTabAt(position);
        if (tab != null)
            tab.setText(getPageTitle(position));
    }

    /**
     * Checks if there was a scroll to event and updates view properties accordingly
     */
    private ViewPager.OnPageChangeListener StandardPageListener(MainActivity activity, ViewPager viewPager) {
        return new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Tab tab = getTabs().get(position);
                // A special tab is never kept selected: User opens the drawer, then the pager
                // jumps back to the previous standard tab.
                if (tab.type != Tab.Type.Standard) { // Special Tabs are intercepted
                    if (tab.type == Tab.Type.User) {
                        activity.swapDrawer ();
                    }
                    // The listener is removed while jumping back so setCurrentItem does not
                    // re-enter onPageSelected.
                    viewPager.removeOnPageChangeListener(this);
                    viewPager.setCurrentItem(currentItem,false); // prohibits swiping / selection of certain tabs
                    viewPager.addOnPageChangeListener(this);
                } else {
                    // Both the old and new tab titles are redrawn so only the new one shows the
                    // selected tint.
                    int done = currentItem;
                    currentItem = position;
                    updatePageTitle(done);
                    updatePageTitle(currentItem);
                }

                // notify the selected fragment
                BaseFragment frag = getBaseFragmentAt(currentItem);
                if (frag != null) {
                    frag.onSelected();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
    }

    private BaseFragment getBaseFragmentAt(int position) {
        Fragment frag = getRegisteredFragment(position);
        if (frag instanceof BaseFragment) {
            return (BaseFragment) frag;
        }
        return null;
    }

    /**
     * clean up tabLayout
     */

    private void setTabLayout(TabLayout tabLayout) {

        ViewGroup viewGroup = (ViewGroup) tabLayout.getChildAt(0);

        tabLayout.setTabRippleColor(null);
        // Color 0 makes the selection indicator fully transparent.
        tabLayout.setSelectedTabIndicatorColor(0);

    }

    /**
     * Must be called once the pager and tab layout exist; each call adds another page listener.
     */
    public void finalSetup(MainActivity activity, ViewPager viewPager, TabLayout tabLayout) {
        //Setup ViewPager In Host
        viewPager.addOnPageChangeListener(StandardPageListener(activity, viewPager));
        setTabLayout(tabLayout);
    }

}
