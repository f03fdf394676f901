/*
 * Covers forgot-password from the login screen. The validation screen takes an e-mail and an ID
 * number, and a match leads to the reset screen. After the reset, the new password signs in and
 * the old one is refused with a dialog. An ID number that does not match the e-mail shows the
 * server's refusal text instead of opening the reset screen.
 */
package id.norrolio.essence.feature.resetpassword;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import id.norrolio.essence.R;
import id.norrolio.essence.ServerTest;
import id.norrolio.essence.feature.home.HomeActivity;
import id.norrolio.essence.feature.login.LoginActivity;

import static org.junit.Assert.assertEquals;

/**
 * Forgot password from the login screen, then the new password signs in.
 */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordTest extends ServerTest {

    /**
     * Builds a fresh login screen, taps forgot password and opens whatever screen that starts.
     */
    private ValidasiKtpActivity openForgotPassword() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login.getWindow().getDecorView(), R.id.forgotPassBtn);
        return open(nextScreen());
    }

    @Test
    public void verifiedUserSetsANewPasswordThatSignsIn() {
        ValidasiKtpActivity validasi = openForgotPassword();
        View root = validasi.getWindow().getDecorView();
        type(root, R.id.emailEdit, "budi@essence.test");
        // The e-mail and this ID number belong to the same account, which is why the reset screen
        // opens.
        type(root, R.id.nikEdit, "3174010101800001");
        tap(root, R.id.kirimBtn);

        ResetPasswordActivity reset = open(nextScreen());
        root = reset.getWindow().getDecorView();
        type(root, R.id.passwordEdit, "rahasia9");
        type(root, R.id.konfirmPasswordEdit, "rahasia9");
        tap(root, R.id.simpanBtn);
        assertEquals(reset.getString(R.string.reset_pass_success), dialogMessage());
        // The success dialog is dismissed with its button, whose id comes from the app module's
        // resources.
        ShadowDialog.getLatestDialog().findViewById(com.bradetro.appmodule.R.id.button).performClick();

        assertEquals(HomeActivity.class.getName(), logIn("budi", "rahasia9").getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        root = login.getWindow().getDecorView();
        // The old password is typed into the login form rather than passed to logIn, so that the
        // refusal dialog can be read.
        type(root, R.id.emailEdit, "budi");
        type(root, R.id.passwordEdit, "budi123");
        tap(root, R.id.signInBtn);
        assertEquals("Wrong username or password.", dialogMessage());
    }

    @Test
    public void unknownIdShowsTheServersRefusal() {
        ValidasiKtpActivity validasi = openForgotPassword();
        View root = validasi.getWindow().getDecorView();
        type(root, R.id.emailEdit, "budi@essence.test");
        // Differs from the account's ID number, 3174010101800001, only in its last digits.
        type(root, R.id.nikEdit, "3174010101809999");
        tap(root, R.id.kirimBtn);

        assertEquals("No account matches this e-mail and ID number.", dialogMessage());
    }
}
