/*
 * Checks the security login's home under Robolectric against the UnitServerTest server: the
 * gatekeeper page, its profile round trip, and the access-code flow that lists a guest and checks
 * that guest in and then out. Each step asserts both the screen and the server's guests table. The
 * last test also sends raw requests as a resident and expects the server to refuse them.
 */
package id.norrolio.essence.feature.home.gatekeeper;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import id.norrolio.essence.R;
import id.norrolio.essence.UnitServerTest;
import id.norrolio.essence.feature.home.HomeActivity;
import id.norrolio.essence.feature.home.userpage.PageProfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The security levels' home: the gatekeeper's home, checking an access code, checking a guest in
 * and out.
 */
@RunWith(RobolectricTestRunner.class)
public class PageGatekeeperTest extends UnitServerTest {

    private View gatekeeper(HomeActivity home) {
        // Null if the page has not created its view yet.
        return page(home, PageGatekeeper.class).getView();
    }

    @Test
    public void securityHomeIsTheGatekeeperWithProfileAndBack() {
        HomeActivity home = open(logIn("satpam", "satpam123"));
        ViewPager pager = home.findViewById(R.id.viewPager);
        View gate = gatekeeper(home);
        // The security home hides the bottom navigation.
        assertEquals(View.GONE, home.findViewById(R.id.bottomNavigation).getVisibility());
        assertEquals("Agus Prasetyo", text(gate, R.id.nameTxt));
        assertEquals("Security", text(gate, R.id.levelTxt));

        tap(gate, R.id.profileBtn);
        assertTrue(page(home, PageProfile.class).getUserVisibleHint());
        // The profile button moves the pager to item 1 and sets the up-arrow flag; the home menu
        // click below reverses both.
        assertEquals(1, pager.getCurrentItem());
        assertTrue((home.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);

        // android.R.id.home is the id that the action bar's up button reports as a menu item.
        shadowOf(home).clickMenuItem(android.R.id.home);
        assertEquals(0, pager.getCurrentItem());
        assertEquals(0, home.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
    }

    @Test
    public void accessCodeOpensTheGuestWhoIsCheckedInThenOut() {
        View gate = gatekeeper(open(logIn("satpam", "satpam123")));
        type(gate, R.id.aksesNumEdit, "482915");
        tap(gate, R.id.submitBtn);
        Intent found = nextScreen();
        assertEquals(GateKeeperListActivity.class.getName(), found.getComponent().getClassName());
        GateKeeperListActivity list = open(found);
        RecyclerView guests = list.findViewById(R.id.recyclerView);
        assertEquals(1, rows(guests));
        assertEquals("Andi Wijaya", text(row(guests, 0), R.id.nameTxt));
        assertEquals("Main Gate", text(row(guests, 0), R.id.gateTxt));
        // A dash marks a guest who has been neither checked in nor checked out.
        assertEquals("-", text(row(guests, 0), R.id.statusTxt));

        answerYes(guests);
        assertEquals(list.getString(R.string.check_in_success), message());
        assertEquals("Check In", text(row(guests, 0), R.id.statusTxt));
        // Check in sets the guest's actual_status to "1" and check out sets it to "2", matching
        // the row's Check In and Check Out texts.
        assertEquals("1", server.state().find("guests", "id", "1").get("actual_status").getAsString());

        // confirm() comes after the check-in message is read and before the same row is tapped
        // again.
        confirm();
        answerYes(guests);
        assertEquals(list.getString(R.string.check_out_success), message());
        assertEquals("Check Out", text(row(guests, 0), R.id.statusTxt));
        assertEquals("2", server.state().find("guests", "id", "1").get("actual_status").getAsString());
    }

    private void answerYes(RecyclerView guests) {
        // Tapping row 0 opens a confirmation, and its positive button sends the check in or check
        // out.
        tapRow(guests, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void unknownExpiredOrMissingCodesAndNonSecurityCallersAreRefused() {
        View gate = gatekeeper(open(logIn("satpam", "satpam123")));
        tap(gate, R.id.submitBtn);
        // An empty code is stopped on the form, with the error set on the TextInputLayout.
        assertEquals("Please fill in the access number", ((TextInputLayout) gate.findViewById(R.id.msgInput)).getError().toString());

        // An unknown code and an expired code each get a server message that names the code.
        type(gate, R.id.aksesNumEdit, "000000");
        tap(gate, R.id.submitBtn);
        assertEquals("No guest has the access code 000000.", message());
        confirm();
        type(gate, R.id.aksesNumEdit, "315774");
        tap(gate, R.id.submitBtn);
        assertEquals("The access code 315774 expired on 2025-06-02 10:00:00.", message());

        // After the resident logs in, both raw requests, one looking up an access code and one
        // setting a guest's status, are expected to come back with status "05".
        logIn("budi", "budi123");
        assertEquals("05", call("{\"method\":\"1267\",\"username\":\"081234500001\",\"access_code\":\"482915\"}").get("status").getAsString());
        assertEquals("05", call("{\"method\":\"1268\",\"username\":\"081234500001\",\"guest_id\":\"1\",\"actual_status\":\"1\","
                + "\"datetime\":\"2026-12-17 10:00:00\"}").get("status").getAsString());
    }
}
