/*
 * Takes the rate request manager for a launched screen and raises its ticket count one at a time,
 * asking after each step whether the member rules let it show the request. The manager keeps the
 * count between calls, so the order matters. One ticket shows nothing, the second shows a dialog,
 * and a third shows nothing because the request was already made.
 */
package com.quaravex.jobs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.quaravex.Screens;
import com.quaravex.controllers.tools.RateRequestManager;
import com.quaravex.controllers.tools.RateRequestManager.RateChannel;
import com.quaravex.controllers.tools.RateRequestManager.Rule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J32: the rate request comes after the second ticket bought, once only; nothing else asks before its rule holds. */
@RunWith(RobolectricTestRunner.class)
public class J32RateRequestTest {
    @Test
    public void asksOnceAfterTheSecondTicket() throws Exception {
        Activity welcome = Screens.launch();
        RateRequestManager rate = RateRequestManager.getInstance(welcome);
        Rule[] memberRules = {Rule.WhenTicketBought, Rule.AtLoginAfterEvent};

        rate.editTicketsBought(1);
        assertFalse(rate.showIfRules(memberRules, welcome, RateChannel.AppStore));
        // Organiser rules are tried after one ticket too, showing that the ticket count alone
        // doesn't set them off.
        assertFalse(rate.showIfRules(new Rule[]{Rule.OrgEventFinished, Rule.OrgModeOpenedOften}, welcome, RateChannel.TrustPilot));
        rate.editTicketsBought(1);
        assertTrue(rate.showIfRules(memberRules, welcome, RateChannel.AppStore));
        Screens.settle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        rate.editTicketsBought(1);
        assertFalse(rate.showIfRules(memberRules, welcome, RateChannel.AppStore));
    }
}
