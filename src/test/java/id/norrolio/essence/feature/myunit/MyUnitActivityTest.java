/*
 * Walks the My Unit screen, reached from the home menu, through its member and access-control
 * pages against the unit test server. Screens started from a page are opened through next, which
 * asserts the started class and keeps the Intent in started. done uses that Intent to hand the
 * result back to the shared unit activity, so next must come before done. stored looks up a table
 * row by one key and value and yields null once the row is gone. Direct call requests with
 * numbered method fields check server rules that the forms alone do not reach.
 */
package id.norrolio.essence.feature.myunit;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import id.norrolio.essence.R;
import id.norrolio.essence.UnitServerTest;
import id.norrolio.essence.feature.calendar.CalendarActivity;
import id.norrolio.essence.feature.guest.AddGuestActivity;
import id.norrolio.essence.feature.guest.EditGuestActivity;
import id.norrolio.essence.feature.home.HomeActivity;
import id.norrolio.essence.feature.home.userpage.PageHome;
import id.norrolio.essence.feature.myunit.memberpage.PageAccountMember;
import id.norrolio.essence.feature.myunit.memberpage.PagePersonalMember;
import id.norrolio.essence.feature.myunit.pages.PageAccessControl;
import id.norrolio.essence.feature.myunit.pages.PageAddMember;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * My Unit's pages and members, and the guests of the access-control page, from the home menu.
 */
@RunWith(RobolectricTestRunner.class)
public class MyUnitActivityTest extends UnitServerTest {

    /**
     * My Unit activity of the running test, set by openPage and used by done to receive results.
     */
    private MyUnitActivity unit;
    /**
     * Intent of the screen last opened through next; done returns that screen's result against it.
     */
    private Intent started;

    /** Logs budi in, taps My Unit on the home menu and shows the page at index. */
    private View openPage(int index, Class<? extends androidx.fragment.app.Fragment> type) {
        HomeActivity home = open(logIn("budi", "budi123"));
        // Position 2 of the home menu list opens My Unit, and the result of nextScreen is opened
        // as MyUnitActivity.
        tapRow(page(home, PageHome.class).getView().findViewById(R.id.menuView), 2);
        unit = open(nextScreen());
        ((ViewPager) unit.findViewById(R.id.viewPager)).setCurrentItem(index);
        return page(unit, type).getView();
    }

    private <T extends android.app.Activity> T next(Class<T> type) {
        started = nextScreen();
        // The check fails the test if the tap started a screen of another class, before that
        // screen is opened.
        assertEquals(type.getName(), started.getComponent().getClassName());
        return open(started);
    }

    /** Confirms the success dialog and hands the screen's result back to My Unit. */
    private void done(android.app.Activity screen) {
        // The success dialog is dismissed first, then returnTo delivers the screen's result to
        // unit, which the list waits that follow rely on.
        confirm();
        returnTo(unit, started, screen);
    }

    private static JsonObject stored(String table, String key, String value) {
        return server.state().find(table, key, value);
    }

    @Test
    public void membersAreListedAddedEditedAndRemoved() {
        View members = openPage(2, PageAddMember.class);
        // The action bar subtitle carries the unit's location, and the pager must have four tabs.
        assertEquals("ESR • Tower Amber • A-1205", unit.getSupportActionBar().getSubtitle().toString());
        assertEquals(4, ((com.google.android.material.tabs.TabLayout) unit.findViewById(R.id.tabLayout)).getTabCount());
        RecyclerView list = members.findViewById(R.id.recyclerView);
        // One member is listed before any change.
        waitFor(() -> rows(list) == 1);
        assertEquals("Rina Santoso", text(row(list, 0), R.id.nameTxt));

        tap(members, R.id.addRequestBtn);
        AddMemberActivity add = next(AddMemberActivity.class);
        View personal = page(add, PagePersonalMember.class).getView();
        tap(personal, R.id.categoryTxt);
        // The category is picked from a dialog list by position.
        tapRow(dialog().findViewById(R.id.recyclerView), 1);
        type(personal, R.id.namaEdit, "Dimas Santoso");
        type(personal, R.id.ponselEdit, "081234500012");
        type(personal, R.id.emailEdit, "dimas@essence.test");
        // Next moves the pager to the account page, so the account fragment is looked up only
        // after the tap.
        tap(personal, R.id.nextBtn);
        View account = page(add, PageAccountMember.class).getView();
        type(account, R.id.passwordEdit, "dimas123");
        type(account, R.id.konfirmPasswordEdit, "dimas123");
        tap(account, R.id.submitBtn);
        assertEquals("Add member successfully", message());
        done(add);
        waitFor(() -> rows(list) == 2);
        assertEquals("Dimas Santoso", text(row(list, 1), R.id.nameTxt));
        // The stored row for the new member carries residential_id 101, read back as a string.
        assertEquals("101", stored("members", "nama", "Dimas Santoso").get("residential_id").getAsString());

        tapRow(list, 1);
        // Tapping a member row opens an actions dialog with edit and delete buttons.
        tap(dialog(), R.id.editBtn);
        EditMemberActivity edit = next(EditMemberActivity.class);
        type(edit.getWindow().getDecorView(), R.id.namaEdit, "Dimas Pratama");
        tap(edit.getWindow().getDecorView(), R.id.submitBtn);
        assertEquals("Member profile updated successfully", message());
        done(edit);
        // The renamed member keeps row 1, so that row is polled until its text changes.
        waitFor(() -> text(row(list, 1), R.id.nameTxt).equals("Dimas Pratama"));

        tapRow(list, 1);
        tap(dialog(), R.id.deleteBtn);
        // Delete asks for confirmation first; no done call follows because no screen was started.
        confirm();
        waitFor(() -> rows(list) == 1);
        assertEquals("Member removed", ShadowToast.getTextOfLatestToast());
        // stored returns null when no row matches, so this shows the member is gone from the
        // server table.
        assertEquals(null, stored("members", "nama", "Dimas Pratama"));
    }

    @Test
    public void guestsAreListedAddedSharedEditedAndDeleted() {
        View access = openPage(3, PageAccessControl.class);
        RecyclerView list = access.findViewById(R.id.recyclerView);
        // Three guests are seeded, and row 0 shows access code 482915, which the last test reuses
        // to hit the duplicate-code error.
        waitFor(() -> rows(list) == 3);
        assertEquals("482915", text(row(list, 0), R.id.accessNumTxt));

        tap(access, R.id.addRequestBtn);
        AddGuestActivity add = next(AddGuestActivity.class);
        View form = add.getWindow().getDecorView();
        RecyclerView gates = form.findViewById(R.id.recyclerView);
        // The gate list loads asynchronously, so the form is filled only once both gates are
        // listed.
        waitFor(() -> rows(gates) == 2);
        tap(form, R.id.categoryTxt);
        tapRow(dialog().findViewById(R.id.recyclerView), 0);
        tap(form, R.id.permanentCheck);
        type(form, R.id.nameEdit, "Sinta Santoso");
        tap(row(gates, 0), R.id.checkbox);
        tap(form, R.id.submitBtn);
        // No access code is typed in this test, so the expected dialog text is built from the code
        // stored on the server for the new guest.
        String shown = message();
        String code = stored("guests", "name", "Sinta Santoso").get("access_code").getAsString();
        assertEquals("Your guest access number is " + code, shown);
        // The share button's id comes from another module's R class, and tapping it starts a
        // chooser whose EXTRA_INTENT holds the shared text.
        tap(dialog(), com.bradetro.appmodule.R.id.shareBtn);
        Intent share = nextScreen().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("The guest access number is " + code, share.getStringExtra(Intent.EXTRA_TEXT));
        done(add);
        waitFor(() -> rows(list) == 4);
        // The new guest is appended as the fourth row.
        assertEquals("Sinta Santoso", text(row(list, 3), R.id.nameTxt));

        tapRow(list, 0);
        tap(dialog(), R.id.editBtn);
        EditGuestActivity edit = next(EditGuestActivity.class);
        View editForm = edit.getWindow().getDecorView();
        // The wait holds until the edit form shows the guest's category and both gates, so the
        // edit starts from loaded values.
        waitFor(() -> text(editForm, R.id.categoryTxt).equals("Guest") && rows(editForm.findViewById(R.id.recyclerView)) == 2);
        type(editForm, R.id.nameEdit, "Andi Wirawan");
        tap(editForm, R.id.submitBtn);
        assertEquals("Guest updated successfully", message());
        done(edit);
        waitFor(() -> text(row(list, 0), R.id.nameTxt).equals("Andi Wirawan"));
        // After an edit that changed only the name, guest 1's stored checkout_date is checked
        // against a fixed value.
        assertEquals("2030-12-31 21:00:00", stored("guests", "id", "1").get("checkout_date").getAsString());

        // Row 2 is deleted after confirmation; the list falls back to three rows and the name no
        // longer matches any stored guest.
        tapRow(list, 2);
        tap(dialog(), R.id.deleteBtn);
        confirm();
        waitFor(() -> rows(list) == 3);
        assertEquals(null, stored("guests", "name", "Bayu Pratama"));
    }

    @Test
    public void memberFormsAreCheckedAndOnlyOwnersRemoveMembersOfTheirUnits() {
        View members = openPage(2, PageAddMember.class);
        tap(members, R.id.addRequestBtn);
        AddMemberActivity add = next(AddMemberActivity.class);
        View personal = page(add, PagePersonalMember.class).getView();
        // Tapping Next on an empty form shows the required-fields message and stays on the
        // personal page.
        tap(personal, R.id.nextBtn);
        assertEquals("Please fill in all required fields", message());
        confirm();
        tap(personal, R.id.categoryTxt);
        tapRow(dialog().findViewById(R.id.recyclerView), 0);
        // The phone and e-mail typed here are refused on submit as duplicates within this unit, as
        // the message checked below states.
        type(personal, R.id.namaEdit, "Rini");
        type(personal, R.id.ponselEdit, "081234500011");
        type(personal, R.id.emailEdit, "rini@essence.test");
        tap(personal, R.id.nextBtn);
        View account = page(add, PageAccountMember.class).getView();
        type(account, R.id.passwordEdit, "rini123");
        type(account, R.id.konfirmPasswordEdit, "rini123");
        tap(account, R.id.submitBtn);
        assertEquals("This unit already has a member with this phone number or e-mail.", message());

        // This direct request is sent while the first session is still stored, and must return
        // status "05".
        assertEquals("05", call("{\"method\":\"1274\",\"username\":\"081234500001\",\"residential_id\":\"102\"}").get("status").getAsString());
        logIn("sari", "sari123");
        // A second account adds a member to unit 102 with a prehashed password string, and the
        // member's generated id is then looked up to build the remove request.
        call("{\"method\":\"1272\",\"username\":\"081234500002\",\"residential_id\":\"102\",\"level_user\":\"family\","
                + "\"nama\":\"Tono\",\"password\":\"e9371afbf9035f45974336c81e6586fe\"}");
        String id = stored("members", "nama", "Tono").get("id").getAsString();
        // The remove request under this session is refused, and its description text is compared
        // in full.
        assertEquals("Only the unit's owner can remove a member.", call("{\"method\":\"1276\",\"action\":\"remove\","
                + "\"username\":\"081234500002\",\"residential_id\":\"102\",\"penyewa_id\":\"" + id + "\"}").get("description").getAsString());
    }

    /** Picks the date the calendar opens on for the check-in or check-out field. */
    private void pickDate(AddGuestActivity add, int field) {
        // Tapping a date field starts the calendar screen, whose result returnTo hands back to the
        // guest form.
        tap(add.getWindow().getDecorView(), field);
        Intent asked = nextScreen();
        CalendarActivity calendar = open(asked);
        View sly = calendar.findViewById(R.id.slyCalendarView);
        ((LinearLayout) ((LinearLayout) sly).getChildAt(3)).getChildAt(1).performClick();
        returnTo(add, asked, calendar);
    }

    @Test
    public void guestDatesAndCodesAreCheckedAndAnInactiveCodeDoesNotOpenTheGate() {
        View access = openPage(3, PageAccessControl.class);
        RecyclerView list = access.findViewById(R.id.recyclerView);
        waitFor(() -> rows(list) == 3);
        tapRow(list, 1);
        // Row 1's status is toggled, and its status text is polled until it reads Inactive.
        tap(dialog(), R.id.changeStatusBtn);
        waitFor(() -> "Inactive".equals(text(row(list, 1), R.id.statusTxt)));

        tap(access, R.id.addRequestBtn);
        AddGuestActivity add = next(AddGuestActivity.class);
        View form = add.getWindow().getDecorView();
        RecyclerView gates = form.findViewById(R.id.recyclerView);
        waitFor(() -> rows(gates) == 2);
        tap(form, R.id.submitBtn);
        assertEquals("Please fill in all required fields", message());
        confirm();
        tap(form, R.id.categoryTxt);
        // The category at row 2, one gate and two dates from the same calendar spot are submitted,
        // and the dates are refused.
        tapRow(dialog().findViewById(R.id.recyclerView), 2);
        type(form, R.id.nameEdit, "Joni");
        tap(row(gates, 1), R.id.checkbox);
        pickDate(add, R.id.checkInTxt);
        pickDate(add, R.id.checkOutTxt);
        tap(form, R.id.submitBtn);
        assertEquals("The check-out must be after the check-in.", message());
        confirm();

        tap(form, R.id.categoryTxt);
        // Category 0 with permanent access, plus the code already shown in row 0, triggers the
        // duplicate-code check.
        tapRow(dialog().findViewById(R.id.recyclerView), 0);
        tap(form, R.id.permanentCheck);
        type(form, R.id.aksesNumEdit, "482915");
        tap(form, R.id.submitBtn);
        assertEquals("The access code 482915 is already in use.", message());

        // The gate request is sent under another account's session, and its description reports
        // the code as inactive.
        logIn("satpam", "satpam123");
        assertEquals("The access code 560218 is inactive.", call("{\"method\":\"1267\",\"username\":\"081234500003\","
                + "\"access_code\":\"560218\"}").get("description").getAsString());
    }
}
