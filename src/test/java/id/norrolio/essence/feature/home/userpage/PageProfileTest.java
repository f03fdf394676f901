package id.norrolio.essence.feature.home.userpage;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import id.norrolio.essence.R;
import id.norrolio.essence.ServerTest;
import id.norrolio.essence.feature.home.HomeActivity;
import id.norrolio.essence.feature.login.LoginActivity;
import id.norrolio.essence.preference.PrefManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The profile tab of a signed-in user, and logging out from it. Its helpers serve the other
 * profile tests, which start from this tab too.
 */
@RunWith(RobolectricTestRunner.class)
public class PageProfileTest extends ServerTest {

    /** The Home screen of the latest openProfileTab, to pause and resume it. */
    public static ActivityController<HomeActivity> homeScreen;

    /**
     * Signs in, opens Home and its Profile page: a resident taps the Profile tab, staff the
     * profile button of their work page.
     */
    public static PageProfile openProfileTab(String user, String password) {
        homeScreen = Robolectric.buildActivity(HomeActivity.class, logIn(user, password)).setup();
        HomeActivity home = homeScreen.get();
        boolean staff = !PrefManager.grabString("level").isEmpty();
        PageProfile profile = null;
        View start = home.getWindow().getDecorView();
        for (Fragment page : home.getSupportFragmentManager().getFragments()) {
            if (page instanceof PageProfile) profile = (PageProfile) page;
            else if (staff && page.getView() != null && page.getView().findViewById(R.id.profileBtn) != null) start = page.getView();
        }
        tap(start, staff ? R.id.profileBtn : R.id.menu_profile);
        return profile;
    }

    /** Taps the row of a menu list whose title is text. */
    public static void tapRow(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (text.equals(((TextView) row.findViewById(R.id.titleTxt)).getText().toString())) {
                row.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /**
     * The message of the DialogPesan showing, once one shows (dialogMessage may meet the progress
     * dialog of a request still under way).
     */
    public static String message() {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(com.bradetro.appmodule.R.id.pesanTxt) != null);
        return dialogMessage();
    }

    /** Taps the button of the DialogPesan showing, as a user closes it. */
    public static void closeDialog() {
        ShadowDialog.getLatestDialog().findViewById(com.bradetro.appmodule.R.id.button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void residentLogsOutToLoginWithPreferencesCleared() {
        PageProfile page = openProfileTab("budi", "budi123");
        assertEquals("Budi Santoso", ((TextView) page.getView().findViewById(R.id.nameTxt)).getText().toString());

        tapRow(page.getView().findViewById(R.id.recyclerView), page.getString(R.string.menu_logout));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        Intent next = nextScreen();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertFalse(server.state().isLoggedIn(server.state().findUser("budi")));
        open(next);
        assertFalse(PrefManager.grabBoolean("is_login"));
        assertNull(PrefManager.grabString("username"));
    }

    @Test
    public void aHousekeepingSupervisorsHomeOpensOnTheProfile() {
        JsonObject user = server.state().findUser("satpam").deepCopy();
        user.addProperty("id", "99");
        user.addProperty("username", "hk");
        user.addProperty("no_hp", "081234500099");
        user.addProperty("email", "hk@essence.test");
        user.addProperty("nik", "3174010101850099");
        user.addProperty("level", "Supervisor_House_Keeping");
        server.state().table("users").add(user);
        HomeActivity home = open(logIn("hk", "satpam123"));
        waitFor(() -> home.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof PageProfile && f.getView() != null));
    }
}
