/*
 * Drives the onboarding end to end under Robolectric. The buyer path goes from the first screen
 * through a city, categories and one subcategory to the sign-up sheet, and Skip then hands off to
 * the member world, where signing in from the tickets tab is checked. The Geocoder shadow named in
 * the class's Config answers every getFromLocation call, so the country the app derives does not
 * depend on the IP location seeded in TestServer. Screens supplies the launch, click and wait
 * helpers. firstStart resets persisted and static state that cases would otherwise share. Other
 * cases cover failed city pictures, a foreign IP country, phone capture and the organiser path.
 */
package com.quaravex.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.view.View;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;
import com.hbb20.CountryCodePicker;
import com.quaravex.R;
import com.quaravex.Screens;
import com.quaravex.controllers.activities.MemberActivity;
import com.quaravex.controllers.adapters.CityDisplayAdapter;
import com.quaravex.controllers.adapters.OrganizerPagerAdapter;
import com.quaravex.controllers.fragments.GetStartedChooseCity;
import com.quaravex.controllers.fragments.GetStartedParentFragment;
import com.quaravex.controllers.fragments.SignInFragment;
import com.quaravex.persistence.Settings;
import com.quaravex.repositories.UserRepo;
import com.quaravex.server.TestServer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

/** J1: the first screen and the get-started onboarding, buyer path to sign-up, then skip. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = J01GetStartedTest.DeviceGeocoder.class)
public class J01GetStartedTest {
    /** The device's geocoder: the test device places every location in Denmark. */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        /**
         * Returns exactly one Address at the requested coordinates, whatever maxResults asks for.
         * Only the coordinates and the country code are filled in, and locality and region stay
         * unset.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.getDefault());
            address.setLatitude(latitude);
            address.setLongitude(longitude);
            address.setCountryCode("DK");
            return Collections.singletonList(address);
        }
    }

    @Test
    public void buyerOnboardingEndsInSignUpAndSkipEntersAsAnonymousMember() throws Exception {
        Activity a = Screens.launch();
        List<String> texts = Screens.visibleTexts(a);
        // Passing the list as the message means a failure prints every text that was actually
        // visible.
        assertTrue(texts.toString(), texts.containsAll(List.of("Find events you love", "Get started", "Sign in", "Sign up")));
        // Both the raw resource key and its English text are checked, so neither an unresolved
        // string nor the offline alert may show.
        assertFalse(texts.toString(), texts.contains("alertNoInternetConnectionHeader") || texts.contains("No internet connection"));
        TextView motto = Screens.withText(a, "Find events you love");
        // The motto's text colour must differ from the frame's background colour. The cast
        // requires that background to be a ColorDrawable and throws otherwise.
        assertNotEquals(((ColorDrawable) a.findViewById(R.id.theFrame).getBackground()).getColor(), motto.getCurrentTextColor());

        Screens.click(Screens.withText(a, "Get started"));
        Screens.click(Screens.withText(a, "Buyer"));
        // waitForText returns the view that carries the city name, which is usually a child of the
        // card rather than the card itself.
        View card = Screens.waitForText(a, "Copenhagen");
        // Next stays disabled until a city is chosen.
        assertFalse(Screens.withText(a, "Next").isEnabled());
        while (!(card instanceof MaterialCardView)) card = (View) card.getParent();
        // The loop above climbs from the text view to the enclosing MaterialCardView, so the click
        // reaches the card's own listener. If no ancestor is a card, the cast of a non-View parent
        // fails.
        Screens.click(card);
        Screens.click(Screens.withText(a, "Next"));
        ChipGroup categories = a.findViewById(R.id.chipGroup_frag_getstarted_cat);
        // List equality also fixes the order in which the category chips appear.
        assertEquals(List.of("Music", "Food and drink", "Comedy", "Classes"), chipTexts(categories));
        // Comedy is tapped before Food and drink. The expected subcategory list puts the food
        // entry first, so that order does not follow the order of the taps.
        Screens.click(Screens.withText(a, "Comedy"));
        Screens.click(Screens.withText(a, "Food and drink"));
        // Counting the dialogs beforehand lets the assertion measure exactly one new dialog for
        // the subcategory fetch, no matter what earlier steps showed.
        int dialogs = ShadowDialog.getShownDialogs().size();
        Screens.click(Screens.withText(a, "Next"));
        assertEquals("the subcategories are fetched once", dialogs + 1, ShadowDialog.getShownDialogs().size());
        ChipGroup subcategories = a.findViewById(R.id.chipGroup_frag_getstarted_subcat);
        assertEquals(List.of("Street food", "Stand up"), chipTexts(subcategories));
        // The first chip is chosen by position, not by text.
        Screens.click(subcategories.getChildAt(0));
        Screens.click(Screens.withText(a, "Next"));
        assertTrue(Screens.visibleTexts(a).toString(), Screens.visibleTexts(a).contains("Sign up with"));

        // Skip is tapped only after its bounds are checked against the screen height.
        clickSkipOnScreen(a);
        // peek reads the queued start without removing it.
        Intent main = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertEquals(MemberActivity.class.getName(), main.getComponent().getClassName());
        // The buyer's skip asks for world mode 2. The default 0 means a missing extra fails this
        // check.
        assertEquals(2, main.getIntExtra("WORLD_MODE_NEW", 0));

        // The anonymous visitor stays in the member world: front page, and the sign-in on the tickets tab.
        MemberActivity member = (MemberActivity) Organiser.splash(Screens.next());
        // Lets the member activity run on before asserting that it has not finished itself.
        Screens.pass(3);
        assertFalse(member.isFinishing());
        // Drains every queued start and fails if any of them targets WelcomeActivity.
        // String.valueOf keeps a null component from throwing.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; )
            assertFalse(i.toString(), String.valueOf(i.getComponent()).contains("WelcomeActivity"));
        Screens.waitForText(member, "Harbour Jazz Night");
        ((TabLayout) member.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // The tab switch is settled before fragments are searched, so the sign-in fragment has a
        // view.
        Screens.settle();
        // Keeps the last SignInFragment whose view shows the tickets prompt. If none does, signIn
        // stays null and reading its prompt fails.
        View signIn = null;
        for (Fragment f : member.getSupportFragmentManager().getFragments())
            if (f instanceof SignInFragment && J10EventInfoTest.shown(f.requireView(), "Sign in to see your tickets.") != null) signIn = f.requireView();
        int prompt = ((TextView) J10EventInfoTest.shown(signIn, "Sign in to see your tickets.")).getCurrentTextColor();
        // The prompt needs a contrast ratio of at least 3:1 against the theme's resolved main
        // background.
        assertTrue(ColorUtils.calculateContrast(prompt, member.theme().mainBackground().resolved) >= 3);
        ((TextView) signIn.findViewById(R.id.txtedit_frag_signin_email)).setText("mia@example.com");
        ((TextView) signIn.findViewById(R.id.txtedit_frag_signin_password)).setText("secret12");
        Screens.click(signIn.findViewById(R.id.btn_frag_signin_authemail));
        // Sign-in is confirmed through the repository's logged-in user, not through the screen.
        assertEquals("mia@example.com", UserRepo.getLastRepo().getLoggedInUser().getEmail());
        // Signing in starts a fresh member activity, which is reached through the splash.
        MemberActivity signedIn = (MemberActivity) Organiser.splash(Screens.next());
        ((TabLayout) signedIn.findViewById(R.id.tab_layout)).getTabAt(1).select();
        Screens.settle();
        Screens.waitForText(signedIn, "Harbour Jazz Night");
        // Once signed in, the tickets tab shows the tickets fragment instead of the sign-in
        // prompt.
        assertTrue(signedIn.getTicketsFragment().isVisible());
    }

    @Test
    public void citiesAreListedWhenTheirPicturesFailToLoad() throws Exception {
        // Starts from a cleared anonymous login and city selection, so the city step is reached
        // again.
        Activity a = firstStart();
        // Points the static picture base at a path the test server lacks, so every city image
        // request fails.
        GetStartedChooseCity.imageBaseUrl = TestServer.start().baseUrl + "no-such-images/";
        Screens.click(Screens.withText(a, "Get started"));
        Screens.click(Screens.withText(a, "Buyer"));
        // Passes only if the city name still appears although its picture did not load.
        Screens.waitForText(a, "Copenhagen");
    }

    @Test
    public void visitorsLocatedByLetterCodesGetTheCityStep() throws Exception {
        // The seeded table maps client IP addresses to location records. The entry for the
        // loopback address is the one this app's requests resolve to.
        JSONObject places = TestServer.start().state.seed.getJSONObject("ip_locations");
        // Keeps the seeded entry so it can be put back.
        Object home = places.get("127.0.0.1");
        // Replaces the local entry with a record that has a two-letter country code.
        places.put("127.0.0.1", new JSONObject().put("country", "United Kingdom").put("countryCode", "GB").put("region", "ENG")
                .put("regionName", "England").put("city", "London").put("zip", "EC1A").put("lat", 51.5074).put("lon", -0.1278)
                .put("timezone", "Europe/London").put("isp", "Local network").put("org", "Local network"));
        // The finally block restores the seed even when an assertion fails, so later cases see the
        // original location.
        try {
            Activity a = firstStart();
            Screens.click(Screens.withText(a, "Get started"));
            Screens.click(Screens.withText(a, "Buyer"));
            Screens.waitForText(a, "Copenhagen"); // the test device places every location in Denmark
        } finally {
            places.put("127.0.0.1", home);
        }
    }

    @Test
    public void anAddedPhoneNumberIsKeptOnTheVisitor() throws Exception {
        Activity a = Screens.launch();
        Screens.click(Screens.withText(a, "Get started"));
        ((TextView) a.findViewById(R.id.txtEdit_frag_addphone_number)).setText("20 12 34 56");
        // Submits the number typed with spaces.
        Screens.click(a.findViewById(R.id.btn_frag_addphone_add));
        // The stored number is "+", the picker's selected code, then the digits with the spaces
        // removed. For example, a picker code of 44 gives +4420123456.
        assertEquals("+" + ((CountryCodePicker) a.findViewById(R.id.codepicker_frag_addphone_countrycode)).getSelectedCountryCode() + "20123456",
                GetStartedParentFragment.Companion.getAnonymousUser().getPhoneNumber());
    }

    @Test
    public void organiserGoesStraightToSignUpAndSkipEntersOrganiserWorld() throws Exception {
        Activity a = Screens.launch();
        Screens.click(Screens.withText(a, "Get started"));
        Screens.click(Screens.withText(a, "Organiser"));
        // The organiser skips the city and category steps and lands directly on the sign-up sheet.
        assertTrue(Screens.visibleTexts(a).toString(), Screens.visibleTexts(a).contains("Sign up with"));
        clickSkipOnScreen(a);
        Intent main = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        // The organiser's skip asks for world mode 3, where the buyer's asked for 2.
        assertEquals(3, main.getIntExtra("WORLD_MODE_NEW", 0));
        Activity organiser = Organiser.splash(Screens.next());
        // The organiser world is recognised by the adapter on its view pager.
        assertTrue(((ViewPager) organiser.findViewById(R.id.view_pager)).getAdapter() instanceof OrganizerPagerAdapter);
    }

    /** Launches as at a first start: no earlier case's anonymous visit goes on, nor its city screen. */
    private static Activity firstStart() throws Exception {
        // The application context serves both as the settings key and as the argument to the
        // setter.
        Context app = RuntimeEnvironment.getApplication();
        // Clears the persisted anonymous-login flag, so launch does not resume a visit.
        Settings.getInstance(app).setAnonLoggedIn(false, app);
        // Replaces the shared selected-city holder with an empty one, dropping any city an earlier
        // case picked.
        CityDisplayAdapter.Companion.setCurrentlySelectedCity(new MutableLiveData<>());
        return Screens.launch();
    }

    private static List<String> chipTexts(ChipGroup chips) {
        List<String> texts = new ArrayList<>();
        // Every chip is cast to TextView and read in child order.
        for (int i = 0; i < chips.getChildCount(); i++) texts.add(((TextView) chips.getChildAt(i)).getText().toString());
        return texts;
    }

    /** The sheet's Skip lies inside the screen, as a finger can reach it, and is tapped. */
    private static void clickSkipOnScreen(Activity a) throws InterruptedException {
        View skip = Screens.withText(a, "Skip");
        int[] at = new int[2];
        // getLocationOnScreen fills the array as x then y, in pixels.
        skip.getLocationOnScreen(at);
        // The decor view's height stands for the screen height.
        int screen = a.getWindow().getDecorView().getHeight();
        // Both the top and the bottom edge of Skip must fall within the screen. The message
        // reports the actual position and height.
        assertTrue("Skip at y=" + at[1] + " on a " + screen + "-px screen", at[1] >= 0 && at[1] + skip.getHeight() <= screen);
        // The tap happens only after the bounds check passes.
        Screens.click(skip);
    }
}
