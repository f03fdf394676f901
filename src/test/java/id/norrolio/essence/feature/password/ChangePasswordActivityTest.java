/*
 * Opens the change-password screen from the profile tab's list row, found by its label, and fills
 * the old, new and confirm fields through submit. The tests check that a wrong old password is
 * refused and that the new password then signs in while the old one does not. They also check that
 * a mismatched confirmation is caught in the form without changing the stored password. Finally,
 * after the server's sessions are reset, a submit sends the app back to login on a cleared task.
 */
package id.norrolio.essence.feature.password;

import android.content.Intent;
import android.view.View;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import id.norrolio.essence.R;
import id.norrolio.essence.ServerTest;
import id.norrolio.essence.feature.home.HomeActivity;
import id.norrolio.essence.feature.home.userpage.PageProfile;
import id.norrolio.essence.feature.login.LoginActivity;

import static id.norrolio.essence.feature.home.userpage.PageProfileTest.closeDialog;
import static id.norrolio.essence.feature.home.userpage.PageProfileTest.message;
import static id.norrolio.essence.feature.home.userpage.PageProfileTest.openProfileTab;
import static id.norrolio.essence.feature.home.userpage.PageProfileTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Changing the password from the profile tab; and what a screen does when the server has
 * ended the session.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordActivityTest extends ServerTest {

    private ChangePasswordActivity openChangePassword() {
        PageProfile page = openProfileTab("budi", "budi123");
        // The row is found by its label text from the string resource, not by position.
        tapRow(page.getView().findViewById(R.id.recyclerView), page.getString(R.string.change_password));
        return open(nextScreen());
    }

    private static void submit(View root, String old, String fresh, String again) {
        type(root, R.id.passwordLamaEdit, old);
        type(root, R.id.passwordEdit, fresh);
        type(root, R.id.konfirmPasswordEdit, again);
        tap(root, R.id.simpanBtn);
    }

    @Test
    public void oldPasswordIsCheckedAndTheNewOneSignsIn() {
        ChangePasswordActivity screen = openChangePassword();
        View root = screen.getWindow().getDecorView();
        submit(root, "budi999", "kunci456", "kunci456");
        assertEquals("The old password is wrong.", message());
        // The error dialog is closed before the next submit.
        closeDialog();

        submit(root, "budi123", "kunci456", "kunci456");
        assertEquals(screen.getString(R.string.change_pass_success), message());
        closeDialog();
        // Closing the success dialog finishes the screen.
        assertTrue(screen.isFinishing());

        // logIn returns the Intent it would start, and a home Intent means the new password signs
        // in.
        assertEquals(HomeActivity.class.getName(), logIn("budi", "kunci456").getComponent().getClassName());
        // A fresh login screen is filled by hand to see the old password refused.
        root = Robolectric.buildActivity(LoginActivity.class).setup().get().getWindow().getDecorView();
        type(root, R.id.emailEdit, "budi");
        type(root, R.id.passwordEdit, "budi123");
        tap(root, R.id.signInBtn);
        assertEquals("Wrong username or password.", message());
    }

    @Test
    public void unmatchedConfirmationSendsNothing() {
        View root = openChangePassword().getWindow().getDecorView();
        submit(root, "budi123", "kunci456", "kunci457");

        // The mismatch is shown as the error of the msgInput layout.
        assertEquals("Password confirmation does not match",
                ((TextInputLayout) root.findViewById(R.id.msgInput)).getError().toString());
        // The stored password value must still equal the one held before the submit, so nothing
        // was sent.
        assertEquals("9caec2a9f349da98f929a3d93ba09dda", server.state().findUser("budi").get("password").getAsString());
    }

    @Test
    public void expiredSessionGoesBackToLogin() throws Exception {
        View root = openChangePassword().getWindow().getDecorView();
        // Resetting the server drops the session, so the next request is answered as expired.
        server.reset();
        submit(root, "budi123", "kunci456", "kunci456");

        Intent next = nextScreen();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Login is started with FLAG_ACTIVITY_CLEAR_TASK, so Back cannot return to the signed-in
        // screens.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("Session Expired", ShadowToast.getTextOfLatestToast());
    }
}
