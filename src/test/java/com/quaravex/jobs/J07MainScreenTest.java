/*
 * Signs in as a member and checks the five-tab member pager on the main screen. It then turns the
 * member into an organiser through the drawer: the questionnaire fragment opens, two dropdown
 * answers are picked and submitted, and the server's stored answers and organiser flag are
 * compared with the picks. After the splash delay the main screen uses the organiser pager. The
 * drawer's organiser key then leads through the key screen to the employee pager.
 */
package com.quaravex.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.textfield.TextInputLayout;
import com.quaravex.R;
import com.quaravex.Screens;
import com.quaravex.controllers.activities.EmployeeLoginActivity;
import com.quaravex.controllers.activities.MemberActivity;
import com.quaravex.controllers.adapters.EmployeePagerAdapter;
import com.quaravex.controllers.adapters.MemberPagerAdapter;
import com.quaravex.controllers.adapters.OrganizerPagerAdapter;
import com.quaravex.server.TestServer;

import java.lang.reflect.Field;
import java.time.Duration;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J7: the main screen's tabs per world mode, the drawer's world switch (questionnaire answered first) and organiser key. */
@RunWith(RobolectricTestRunner.class)
public class J07MainScreenTest {
    private MemberActivity afterSplash() throws Exception {
        // Advances the main looper's clock by two seconds, so that work posted with a delay up to
        // then runs before the next started activity is taken.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return Screens.next();
    }

    /** Opens the questionnaire's dropdown of the given question and picks a choice; returns its text. */
    private String choose(MemberActivity member, int question, int choice) throws Exception {
        // Each child of this container holds one question, and the index picks it.
        ViewGroup questions = member.findViewById(R.id.linlay_frag_first_time_org_questionnaire_questions);
        AutoCompleteTextView dropdown = (AutoCompleteTextView) ((TextInputLayout) questions.getChildAt(question)
                .findViewById(R.id.txt_frag_first_time_org_question_question)).getEditText();
        dropdown.showDropDown();
        // AutoCompleteTextView keeps its popup in the private mPopup field; reading that field
        // gives the list the dropdown shows.
        Field popup = AutoCompleteTextView.class.getDeclaredField("mPopup");
        popup.setAccessible(true);
        ListView list = ((ListPopupWindow) popup.get(dropdown)).getListView();
        // The row view is built from the adapter because performItemClick needs a view and the
        // popup's rows may not be laid out; both position and id are the choice index.
        list.performItemClick(list.getAdapter().getView(choice, null, list), choice, choice);
        Screens.settle();
        // After the click the dropdown holds the chosen entry, which is returned so the caller can
        // compare it with what the server stored.
        return dropdown.getText().toString();
    }

    @Test
    public void memberSwitchesToOrganiserThenUsesAnOrganiserKey() throws Exception {
        TestServer server = TestServer.start();
        MemberActivity member = (MemberActivity) Screens.signInAsMember(Screens.launch());
        ViewPager pager = member.findViewById(R.id.view_pager);
        assertTrue(pager.getAdapter() instanceof MemberPagerAdapter);
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals("Mia Jensen", ((TextView) member.findViewById(R.id.textUserName)).getText().toString());

        Screens.click(member.findViewById(R.id.drawer_footer));
        assertNotNull(((FragmentActivity) member).getSupportFragmentManager().findFragmentByTag("organiserQuestionnaire"));
        Screens.withText(member, "Tell us a little about your events so we can help you get started.");
        Screens.withText(member, "How many events do you hold a year?");
        // The second choice of the first question is the one the server must store as "6+".
        choose(member, 0, 1);
        String type = choose(member, 1, 0); // the kinds of events come from the search service
        Screens.click(Screens.withText(member, "Let's go"));
        JSONObject answers = server.state.questionnaires.get(1L).getJSONObject("attributes");
        assertEquals("6+", answers.getString("events_per_year"));
        // The server stores the chosen type in lower case.
        assertEquals(type.toLowerCase(), answers.getString("type"));
        assertTrue(server.state.users.get(1L).getBoolean("is_organizer"));
        MemberActivity organiser = afterSplash();
        assertTrue(((ViewPager) organiser.findViewById(R.id.view_pager)).getAdapter() instanceof OrganizerPagerAdapter);

        Screens.click(organiser.findViewById(R.id.drawerOrganizerKey));
        EmployeeLoginActivity keyScreen = Screens.next();
        ((EditText) keyScreen.findViewById(R.id.txtedit_frag_signin_botsheet_orgkey)).setText("ORGKEY-2042");
        Screens.click(keyScreen.findViewById(R.id.btn_frag_signin_botsheet_signin));
        assertTrue(keyScreen.isFinishing());
        // The key screen's result must reach the organiser screen before the next splash wait.
        Screens.returnResult(keyScreen, organiser);
        MemberActivity employee = afterSplash();
        assertTrue(((ViewPager) employee.findViewById(R.id.view_pager)).getAdapter() instanceof EmployeePagerAdapter);
    }
}
