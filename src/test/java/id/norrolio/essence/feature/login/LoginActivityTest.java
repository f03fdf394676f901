/*
 * Signs users in through LoginActivity against the test server and checks what follows: the next
 * Intent, the preferences stored for a resident, and the errors for empty fields or a wrong
 * password. logIn returns the Intent the screen starts. Its target class therefore shows the route
 * chosen for each user type and level.
 */
package id.norrolio.essence.feature.login;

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
import id.norrolio.essence.feature.register.RegisterActivity;
import id.norrolio.essence.preference.Constants;
import id.norrolio.essence.preference.PrefManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Signing in against the server, and where login sends each kind of user.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends ServerTest {

    @Test
    public void residentSignsInAndGoesHomeWithProfileStored() {
        Intent next = logIn("budi", "budi123");

        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(PrefManager.grabBoolean("is_login"));
        assertTrue(PrefManager.grabBoolean("is_pin"));
        // The username stored is the phone number from the profile, not the login name typed.
        assertEquals("081234500001", PrefManager.grabString("username"));
        assertEquals("Budi Santoso", PrefManager.grabString("fullname"));
        assertEquals("A-1205", PrefManager.grabString("unit_no"));
        assertEquals("006MOB", Constants.CID);
    }

    @Test
    public void emptyFieldsShowTheErrorAndSendNothing() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View root = login.getWindow().getDecorView();
        // With both fields blank, the error must appear on msgInput and is_login must stay false,
        // showing that no sign-in was recorded.
        tap(root, R.id.signInBtn);

        assertEquals("Email & Password cannot be empty.",
                ((TextInputLayout) root.findViewById(R.id.msgInput)).getError().toString());
        assertFalse(PrefManager.grabBoolean("is_login"));
    }

    @Test
    public void wrongPasswordShowsTheServersDescription() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View root = login.getWindow().getDecorView();
        type(root, R.id.emailEdit, "budi");
        type(root, R.id.passwordEdit, "budi321");
        tap(root, R.id.signInBtn);

        // The dialog shows the server's description of the failed attempt rather than a local
        // message.
        assertEquals("Wrong username or password.", dialogMessage());
        assertFalse(PrefManager.grabBoolean("is_login"));
    }

    @Test
    public void routesByUserTypeAndLevel() {
        // sari is routed to registration, while satpam and teknisi go straight Home.
        assertEquals(RegisterActivity.class.getName(), logIn("sari", "sari123").getComponent().getClassName());
        assertEquals(HomeActivity.class.getName(), logIn("satpam", "satpam123").getComponent().getClassName());
        assertEquals(HomeActivity.class.getName(), logIn("teknisi", "teknisi123").getComponent().getClassName());

        // kebun's seeded level is not one that login routes, so the user stays on LoginActivity
        // with an "Unknown level" toast. Changing only the level to House_Keeping then sends the
        // same user Home.
        assertEquals(LoginActivity.class.getName(), logIn("kebun", "kebun123").getComponent().getClassName());
        assertEquals("Unknown level", ShadowToast.getTextOfLatestToast());

        server.state().findUser("kebun").addProperty("level", "House_Keeping");
        assertEquals(HomeActivity.class.getName(), logIn("kebun", "kebun123").getComponent().getClassName());
    }
}
