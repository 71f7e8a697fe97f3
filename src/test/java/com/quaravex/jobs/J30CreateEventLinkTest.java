package com.quaravex.jobs;

import static org.junit.Assert.assertEquals;

import com.quaravex.controllers.activities.CreateEventActivity;
import com.quaravex.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J30: the organiser's create-event link opens the app in organiser mode on the create page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class J30CreateEventLinkTest {

    @Test
    public void createEventLink() throws Exception {
        // The site address ends with a slash, so "e/new" is appended directly. follow returns the
        // main screen, which opens the create screen.
        J30LinksTest.follow(J30LinksTest.site(Organiser.signIn()) + "e/new");
        assertEquals(CreateEventActivity.class, Screens.next().getClass());
    }
}
