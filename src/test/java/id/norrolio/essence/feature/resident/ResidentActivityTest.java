/*
 * Covers the residence list reached from the profile tab's row at position 2. A resident with
 * three residences switches to the third one. The test then checks that the stored unit, tower,
 * resident id and CID change, that the check mark moves, and that a new login keeps the choice. A
 * staff account sees the empty layout. Raw server requests then check the status codes the server
 * returns to direct requests.
 */
package id.norrolio.essence.feature.resident;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import id.norrolio.essence.R;
import id.norrolio.essence.UnitServerTest;
import id.norrolio.essence.feature.home.HomeActivity;
import id.norrolio.essence.feature.home.userpage.PageProfile;
import id.norrolio.essence.preference.Constants;
import id.norrolio.essence.preference.PrefManager;

import static org.junit.Assert.assertEquals;

/**
 * The residence switch from the profile's apartment entry.
 */
@RunWith(RobolectricTestRunner.class)
public class ResidentActivityTest extends UnitServerTest {

    /**
     * The started screen is checked to be ResidentActivity before it is opened, so a wrong row
     * fails here with a clear message.
     */
    private ResidentActivity openApartments(String user, String password) {
        HomeActivity home = open(logIn(user, password));
        tapRow(page(home, PageProfile.class).getView().findViewById(R.id.recyclerView), 2);
        Intent next = nextScreen();
        assertEquals(ResidentActivity.class.getName(), next.getComponent().getClassName());
        return open(next);
    }

    @Test
    public void switchingTheResidenceChangesTheUnitAndCid() {
        RecyclerView list = openApartments("budi", "budi123").findViewById(R.id.recyclerView);
        // Three rows are expected, and the check mark on row 0 marks the current residence before
        // any switch.
        waitFor(() -> rows(list) == 3);
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.checkImg).getVisibility());

        tapRow(list, 2);
        // The switch completes later, so the test waits until resident_id becomes 104 before
        // checking the other stored values.
        waitFor(() -> "104".equals(PrefManager.grabString("resident_id")));
        assertEquals("007MOB", Constants.CID);
        assertEquals("C-0301", PrefManager.grabString("unit_no"));
        assertEquals("Tower Cedar", PrefManager.grabString("tower_name"));
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.checkImg).getVisibility());
        assertEquals(View.VISIBLE, row(list, 2).findViewById(R.id.checkImg).getVisibility());

        // A fresh login still gives the chosen unit and CID.
        logIn("budi", "budi123");
        assertEquals("C-0301", PrefManager.grabString("unit_no"));
        assertEquals("007MOB", Constants.CID);
    }

    @Test
    public void staffHaveNoResidenceAndNoOneSwitchesToAnotherOnes() {
        ResidentActivity screen = openApartments("satpam", "satpam123");
        waitFor(() -> screen.findViewById(R.id.emptyLayout).getVisibility() == View.VISIBLE);

        logIn("budi", "budi123");
        // Three direct requests: the first names residence 102 and must return status 05, the
        // second must return 00, and the third uses another account's username and must return 07.
        assertEquals("05", call("{\"method\":\"1279\",\"username\":\"081234500001\",\"residential_id\":\"102\"}").get("status").getAsString());
        assertEquals("00", call("{\"method\":\"1283\",\"username\":\"081234500001\"}").get("status").getAsString());
        assertEquals("07", call("{\"method\":\"1101\",\"username\":\"081234500002\"}").get("status").getAsString());
    }
}
