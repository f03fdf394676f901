/*
 * Drives the PIN screens end to end against the test server. One account creates a PIN and then
 * changes it through the profile menu. Another account makes three refused attempts, and its
 * stored PIN is left as it was. submit fills the form and taps save, and openChangePin reaches the
 * change screen from the profile list. Each case checks the dialog text shown to the user and also
 * the server's state, where the PIN is kept as an MD5 digest.
 */
package id.norrolio.essence.feature.pin;

import android.content.Intent;
import android.view.View;

import com.bradetro.appmodule.base.utilities.MD5Util;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import id.norrolio.essence.R;
import id.norrolio.essence.ServerTest;
import id.norrolio.essence.feature.home.userpage.PageProfile;
import id.norrolio.essence.preference.PrefManager;

import static id.norrolio.essence.feature.home.userpage.PageProfileTest.closeDialog;
import static id.norrolio.essence.feature.home.userpage.PageProfileTest.message;
import static id.norrolio.essence.feature.home.userpage.PageProfileTest.openProfileTab;
import static id.norrolio.essence.feature.home.userpage.PageProfileTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Creating a PIN, then changing it from the profile page.
 */
@RunWith(RobolectricTestRunner.class)
public class PinTest extends ServerTest {

    /**
     * Pass null for old on the create screen, where no old PIN is typed. All fields are typed
     * before save is tapped, so the screen validates the complete form.
     */
    private static void submit(View root, String old, String fresh, String again) {
        if (old != null) type(root, R.id.passwordLamaEdit, old);
        type(root, R.id.passwordEdit, fresh);
        type(root, R.id.konfirmPasswordEdit, again);
        tap(root, R.id.simpanBtn);
    }

    /**
     * The change-PIN row is found by its label string rather than by position, and the activity it
     * starts is opened and returned.
     */
    private ChangePinActivity openChangePin(PageProfile page) {
        tapRow(page.getView().findViewById(R.id.recyclerView), page.getString(R.string.change_pin));
        return open(nextScreen());
    }

    @Test
    public void staffCreatesAPinThenChangesIt() {
        PageProfile page = openProfileTab("satpam", "satpam123");
        // The staff account starts with no PIN flag, so the true value checked below can only come
        // from the create screen's success.
        assertFalse(PrefManager.grabBoolean("is_pin"));
        // The create screen is built directly rather than reached by tapping through the app.
        CreatePinActivity create = Robolectric.buildActivity(CreatePinActivity.class).setup().get();
        submit(create.getWindow().getDecorView(), null, "112233", "112233");
        assertEquals(create.getString(R.string.create_pin_success), message());
        closeDialog();
        // Once the success dialog is closed, the create screen finishes itself and the local
        // is_pin flag is set.
        assertTrue(create.isFinishing());
        assertTrue(PrefManager.grabBoolean("is_pin"));

        ChangePinActivity change = openChangePin(page);
        submit(change.getWindow().getDecorView(), "112233", "445566", "445566");
        assertEquals(change.getString(R.string.change_pin_success), message());
        // Comparing with generateMD5("445566") proves that the change reached the server, not just
        // the local preferences.
        assertEquals(MD5Util.generateMD5("445566"), server.state().findUser("satpam").get("pin").getAsString());
    }

    @Test
    public void wrongOldPinExistingPinAndShortPinAreRefused() {
        PageProfile page = openProfileTab("budi", "budi123");
        ChangePinActivity change = openChangePin(page);
        View root = change.getWindow().getDecorView();
        // 135790 is not this account's current PIN, which is 246810 as the last assertion shows,
        // so the server refuses the change.
        submit(root, "135790", "445566", "445566");
        assertEquals("The old PIN is wrong.", message());
        closeDialog();
        // With the right old PIN, a four-digit new PIN is stopped by the form itself: the error
        // appears on the msgInput layout instead of a dialog.
        submit(root, "246810", "4455", "4455");
        assertEquals(change.getString(R.string.pin_must),
                ((TextInputLayout) root.findViewById(R.id.msgInput)).getError().toString());

        // Creating a PIN is refused for an account that already has one.
        CreatePinActivity create = Robolectric.buildActivity(CreatePinActivity.class).setup().get();
        submit(create.getWindow().getDecorView(), null, "112233", "112233");
        assertEquals("A PIN is already set; change it instead.", message());
        // The stored digest is still that of 246810, so none of the three refused attempts changed
        // it.
        assertEquals(MD5Util.generateMD5("246810"), server.state().findUser("budi").get("pin").getAsString());
    }
}
