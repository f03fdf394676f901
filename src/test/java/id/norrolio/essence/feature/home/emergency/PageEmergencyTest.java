/*
 * Drives a resident's Emergency page under Robolectric against the test server that ServerTest
 * provides, and checks both what the screens show and what the server's tables hold afterwards.
 * emergencyHome logs in and opens the page, and tab then reaches into the page's child fragments
 * for the emergency or extensions view. The tests long-press the help button, switch the tab
 * layout to the extensions list and change server state between steps, so the order of state edits
 * and taps in each test matters.
 */
package id.norrolio.essence.feature.home.emergency;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import id.norrolio.essence.R;
import id.norrolio.essence.ServerTest;
import id.norrolio.essence.feature.home.HomeActivity;
import id.norrolio.essence.feature.home.userpage.PageEmergencyHome;
import id.norrolio.essence.feature.login.LoginActivity;

import static id.norrolio.essence.feature.home.userpage.PageHomeTest.opened;
import static id.norrolio.essence.feature.home.userpage.PageHomeTest.page;
import static id.norrolio.essence.feature.home.userpage.PageHomeTest.row;
import static id.norrolio.essence.feature.home.userpage.PageHomeTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The emergency call to management (1106), the management number (1124) and the extensions
 * (1260) with their dialog, from the Emergency item of a resident's home.
 */
@RunWith(RobolectricTestRunner.class)
public class PageEmergencyTest extends ServerTest {

    /** Budi's home on its Emergency page. */
    static PageEmergencyHome emergencyHome() {
        // Opening the page through the menu item gives it its real activity and child fragment
        // manager, which tab reads.
        HomeActivity activity = open(logIn("budi", "budi123"));
        tap(activity.getWindow().getDecorView(), R.id.menu_emergency);
        return page(activity, PageEmergencyHome.class);
    }

    /**
     * Returns the view of the first child fragment of the page that is an instance of type; no
     * match fails with an AssertionError naming the type, and a fragment without a created view
     * yields null.
     */
    static View tab(PageEmergencyHome home, Class<? extends Fragment> type) {
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void callForHelpSeeTheNumberAndDialAnExtension() {
        PageEmergencyHome home = emergencyHome();
        View emergency = tab(home, PageEmergency.class);
        // Until the number is loaded the title holds a prompt without it, so the long press waits
        // for the make-a-call ending.
        waitFor(() -> text(emergency, R.id.titleTxt).endsWith("Make a call 0215550100"));

        // The help button answers a long click, not a plain tap; the call it sends lands as the
        // first row of the server's emergencies table, carrying the caller's unit and sender ids.
        emergency.findViewById(R.id.helpBtn).performLongClick();
        assertEquals("Please wait, our staff will visit you", dialogMessage());
        JsonObject call = server.state().table("emergencies").get(0).getAsJsonObject();
        assertEquals("101", call.get("residential_id").getAsString());
        assertEquals("1", call.get("sender_id").getAsString());

        ((TabLayout) home.getView().findViewById(R.id.tabLayout)).getTabAt(1).select();
        // The extensions view is looked up only after the second tab has been selected.
        View extensions = tab(home, PageExtensions.class);
        RecyclerView towers = extensions.findViewById(R.id.recyclerView);
        waitFor(() -> towers.getAdapter().getItemCount() == 1);
        View amber = row(towers, 0);
        assertEquals("Tower Amber", text(amber, R.id.headerTxt));
        RecyclerView rows = amber.findViewById(R.id.recyclerView);
        assertEquals(3, rows.getAdapter().getItemCount());
        // Row 1 of the tower's three nested rows has both a mobile and a landline number; its
        // phone button opens a dialog listing both, and tapping the landline entry starts a dial
        // intent whose data is that number after tel:.
        row(rows, 1).findViewById(R.id.phoneBtn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("081299900002", text(dialog.getWindow().getDecorView(), R.id.ponselTxt));
        assertEquals("0215550101", text(dialog.getWindow().getDecorView(), R.id.tlpTxt));
        dialog.findViewById(R.id.tlpLayout).performClick();
        Intent dial = nextScreen();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0215550101", dial.getDataString());
    }

    @Test
    public void aUnitNoLongerTheCallersIsRefusedAndNoNumbersShowAsEmpty() {
        // Removing index 0 three times drops the first three rows, which leaves the extensions
        // list with nothing to show.
        for (int i = 0; i < 3; i++) server.state().table("extensions").remove(0); // Tower Amber's rows
        PageEmergencyHome home = emergencyHome();
        // The unit is taken away after the home has opened, so the page still offers help for a
        // unit the server no longer links to the caller; the server then refuses and records no
        // call.
        server.state().findUser("budi").getAsJsonArray("residential_id").remove(0);
        View emergency = tab(home, PageEmergency.class);
        emergency.findViewById(R.id.helpBtn).performLongClick();
        assertEquals("You can only call for help from your own unit.", dialogMessage());
        assertEquals(0, server.state().table("emergencies").size());
        // Without an accepted call the title keeps the prompt rather than the make-a-call text.
        assertEquals("Push the red button, our staff will help you", text(emergency, R.id.titleTxt));

        ((TabLayout) home.getView().findViewById(R.id.tabLayout)).getTabAt(1).select();
        View extensions = tab(home, PageExtensions.class);
        // The test waits for the empty layout to become visible, not just for an empty adapter.
        waitFor(() -> extensions.findViewById(R.id.emptyLayout).getVisibility() == View.VISIBLE);
        assertFalse(((RecyclerView) extensions.findViewById(R.id.recyclerView)).getAdapter().getItemCount() > 0);
    }

    @Test
    public void anExpiredSessionLeadsToLogin() {
        PageEmergencyHome home = emergencyHome();
        // Logging out on the server side leaves the app holding a session the server now rejects,
        // so the next request, made by the long press, brings the toast and the login screen.
        server.state().logout(server.state().findUser("budi"));
        tab(home, PageEmergency.class).findViewById(R.id.helpBtn).performLongClick();
        waitFor(() -> "Session Expired".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(opened(nextScreen()).equals(LoginActivity.class.getName()));
    }
}
