/*
 * Runs a signed-in member through the profile editor and then account deletion, checking each
 * result in TestServer state. dialogMessage and confirm read and dismiss the latest alert. Each
 * refused or accepted attempt is confirmed before the next, so the next check reads a fresh
 * dialog. Gallery picking is simulated: the pick intent is captured, a small PNG is served for a
 * content URI through the shadow content resolver, and the result is delivered back before saving.
 * A successful save is returned to the main activity, whose header name must update. Deletion then
 * needs the right password and ends on the welcome screen.
 */
package com.quaravex.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.quaravex.R;
import com.quaravex.Screens;
import com.quaravex.controllers.activities.WelcomeActivity;
import com.quaravex.server.State;
import com.quaravex.server.TestServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

/**
 * J19: editing the profile (an empty name and a taken email are refused), then deleting the account (a wrong password is
 * refused); a picture from the gallery is saved with the profile.
 */
@RunWith(RobolectricTestRunner.class)
public class J19EditProfileTest {

    private static String dialogMessage() {
        // Reads the platform message view of the most recent dialog. If no dialog has been shown,
        // this throws.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    private static void confirm() throws InterruptedException {
        // Presses the positive button, which requires the latest dialog to be a platform
        // AlertDialog.
        Screens.click(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void editProfileThenDeleteAccount() throws Exception {
        Activity main = Screens.signInAsMember(Screens.launch());
        // The member with id 1 in this state is the one who signed in.
        State state = TestServer.start().state;
        Screens.click(main.findViewById(R.id.drawerEditProfile));
        Activity edit = Screens.next();
        EditText name = edit.findViewById(R.id.nameField);
        // The editor opens prefilled with the stored name.
        assertEquals("Mia Jensen", name.getText().toString());
        name.setText("");
        Screens.click(edit.findViewById(R.id.createUserButton));
        // String.valueOf turns a missing error into "null", so the assertion fails without a null
        // pointer.
        assertEquals("Please enter your name.", String.valueOf(name.getError()));
        name.setText("Mia Holm");
        EditText email = edit.findViewById(R.id.emailField);
        email.setText("jonas@example.com"); // another member's
        Screens.click(edit.findViewById(R.id.createUserButton));
        // A taken email is refused with a dialog instead of a field error.
        assertEquals("That email is already taken", dialogMessage());
        // The refused save leaves the stored email untouched.
        assertEquals("mia@example.com", state.users.get(1L).getString("email"));
        confirm();
        // Restores the member's own email, so the next save is not refused again.
        email.setText("mia@example.com");
        // Chooses the gallery option from the picture context menu.
        edit.onContextItemSelected(new RoboMenuItem(R.id.choose_existing)); // a picture from the gallery
        // The started activity is captured for a result but not run.
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // Writes a 64-by-64 image as PNG in memory with desktop ImageIO.
        ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "png", png);
        Uri photo = Uri.parse("content://media/external/images/media/7");
        // The supplier creates a new stream on each read, so the image can be opened more than
        // once.
        shadowOf(edit.getContentResolver()).registerInputStreamSupplier(photo, () -> new ByteArrayInputStream(png.toByteArray()));
        // Delivers RESULT_OK with the image URI as data, as a gallery would.
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        Screens.click(edit.findViewById(R.id.createUserButton));
        assertEquals("Your changes have been saved.", dialogMessage());
        assertEquals("Mia Holm", state.users.get(1L).getString("name"));
        // The upload leaves a picture URL on the stored user.
        assertTrue(state.users.get(1L).has("profile_picture_url"));
        confirm();
        // Hands the editor's result back, so the main screen refreshes its header.
        Screens.returnResult(edit, main);
        assertEquals("Mia Holm", ((TextView) main.findViewById(R.id.textUserName)).getText().toString());

        Screens.click(main.findViewById(R.id.drawerEditProfile));
        edit = Screens.next();
        ((EditText) edit.findViewById(R.id.resetPasswordField)).setText("wrong");
        // A wrong password must not delete the account.
        Screens.click(edit.findViewById(R.id.deleteUserButton));
        assertEquals("You must enter the correct password to delete your account", dialogMessage());
        assertTrue(state.users.containsKey(1L));
        confirm();
        ((EditText) edit.findViewById(R.id.resetPasswordField)).setText("secret12");
        // The account's real password lets deletion go through.
        Screens.click(edit.findViewById(R.id.deleteUserButton));
        assertFalse(state.users.containsKey(1L));
        // After deletion the app returns to the welcome screen, where signing in is offered again.
        Activity welcome = Screens.next();
        assertTrue(welcome instanceof WelcomeActivity);
        assertTrue(Screens.withText(welcome, "Sign in").isShown());
    }
}
