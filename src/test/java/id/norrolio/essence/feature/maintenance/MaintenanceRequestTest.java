/*
 * Drives MyUnitActivity's maintenance page for a resident. The tests file a request through
 * MaintenceActivity, open requests from the status tabs, answer a quotation and pay for a quoted
 * request. The unit field holds the activity a test opened, and maintenancePage, listing, list and
 * openRow all read it, so a test must assign unit before calling them. Rows are found by
 * work-order number using the helpers imported from PageTaskEngineerTest.
 */
package id.norrolio.essence.feature.maintenance;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import id.norrolio.essence.R;
import id.norrolio.essence.ServerTest;
import id.norrolio.essence.feature.myunit.MyUnitActivity;
import id.norrolio.essence.feature.tagihan.TagihanDetailActivity;
import id.norrolio.essence.pojos.reseident.ResidentialResponse;
import id.norrolio.essence.pojos.tagihan.TagihanListResponse;

import static id.norrolio.essence.feature.home.engineer.PageTaskEngineerTest.answer;
import static id.norrolio.essence.feature.home.engineer.PageTaskEngineerTest.restored;
import static id.norrolio.essence.feature.home.engineer.PageTaskEngineerTest.root;
import static id.norrolio.essence.feature.home.engineer.PageTaskEngineerTest.row;
import static id.norrolio.essence.feature.home.engineer.PageTaskEngineerTest.submit;
import static id.norrolio.essence.feature.home.engineer.PageTaskEngineerTest.takePhoto;
import static id.norrolio.essence.feature.home.engineer.PageTaskEngineerTest.tapFor;
import static id.norrolio.essence.feature.home.engineer.PageTaskEngineerTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A resident files a maintenance request from My Unit and follows it by status: its detail,
 * the quotation answer, and the payment of a quoted request.
 */
@RunWith(RobolectricTestRunner.class)
public class MaintenanceRequestTest extends ServerTest {

    /** The seeded quotation as the screens print it: the app sets the locale to Indonesian. */
    private static final String RUPIAH = "Rp 350.000";

    /**
     * Null until a test assigns it; the page helpers dereference it.
     */
    private MyUnitActivity unit;

    @Test
    public void residentFilesARequestAndFollowsItToPayment() {
        logIn("budi", "budi123");
        unit = open(new Intent(RuntimeEnvironment.getApplication(), MyUnitActivity.class).putExtra("to_maintain", true));
        // The first status tab is waited on until its empty layout shows, so the listing has
        // loaded before a request is filed.
        waitFor(() -> listing(0).getView().findViewById(R.id.emptyLayout).getVisibility() == View.VISIBLE);

        tap(listing(0).getView(), R.id.addRequestBtn);
        Intent started = nextScreen();
        MaintenceActivity form = open(started);
        fill(form, "Plumbing", "Bathroom");
        tap(root(form), R.id.radioBtn2);
        type(root(form), R.id.deskripsiEdit, "The washbasin leaks");
        takePhoto(form, R.id.addPhotoBtn);
        submit(form, R.id.submitBtn, R.string.maintenance_request_sent);
        // The form's result is handed back by hand, because Robolectric does not deliver a
        // finished activity's result on its own; after it, the new WO-ESR-0007 is looked up in tab
        // 0.
        shadowOf(unit).receiveResult(started, Activity.RESULT_OK, null);

        row(list(0), "WO-ESR-0007").performClick();
        View detail = root(open(nextScreen()));
        assertEquals(unit.getString(R.string.new_maintenance), text(detail, R.id.statusTxt));
        assertEquals("Urgent", text(detail, R.id.priorotyTxt));
        assertEquals("A-1205", text(detail, R.id.roomNoTxt));
        // A hidden noPhotoTxt shows that the photo taken in the form reached the detail.
        assertEquals(View.GONE, detail.findViewById(R.id.noPhotoTxt).getVisibility());

        // WO-ESR-0003 is read in tab 1 before its quotation is accepted and in tab 2 afterwards,
        // so accepting moves it from on schedule to waiting for payment.
        MaintenanceDetailActivity quoted = openRow(1, "WO-ESR-0003");
        assertEquals(RUPIAH, text(root(quoted), R.id.quotationRateTxt));
        submit(quoted, R.id.acceptBtn, R.string.quotation_accepted);

        MaintenanceDetailActivity toPay = openRow(2, "WO-ESR-0003");
        Intent pay = tapFor(toPay, R.id.payBtn);
        assertEquals(TagihanDetailActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(1, pay.getIntExtra("method", 0));
        // The bill passed to TagihanDetailActivity carries the work order as its billing code, and
        // the next lines check that the quoted amount shows as the total.
        TagihanListResponse.Duedate bill = ((List<TagihanListResponse.Duedate>) pay.getSerializableExtra("data")).get(0);
        assertEquals("WO-ESR-0003", bill.getBillingCode());
        assertEquals(RUPIAH, text(root(open(pay)), R.id.totalTagihanTxt));
    }

    @Test
    public void theFormNeedsItsChoicesAndARejectedQuotationClosesTheRequest() {
        logIn("budi", "budi123");
        unit = open(new Intent(RuntimeEnvironment.getApplication(), MyUnitActivity.class));
        tap(listing(0).getView(), R.id.addRequestBtn);
        MaintenceActivity form = open(nextScreen());
        // The first submit, with nothing chosen, answers with the required-fields message in a
        // dialog. After category and area are filled, the second submit reports the same text as
        // the msgInput error instead, since the unit and description are still missing.
        tap(root(form), R.id.submitBtn);
        assertEquals(form.getString(R.string.please_field_all_required_fields), answer());
        fill(form, "Electrical", "Kitchen");
        tap(root(form), R.id.submitBtn);
        assertEquals(form.getString(R.string.please_field_all_required_fields),
                ((TextInputLayout) form.findViewById(R.id.msgInput)).getError().toString());

        submit(openRow(1, "WO-ESR-0003"), R.id.rejectBtn, R.string.quotation_rejected);
        // A rejected quotation moves WO-ESR-0003 to tab 4, whose detail shows it as done.
        assertEquals(unit.getString(R.string.done), text(root(openRow(4, "WO-ESR-0003")), R.id.statusTxt));
    }

    /** Picks the category and area from their sheets and the unit on ResidentLocationActivity. */
    private void fill(MaintenceActivity form, String category, String area) {
        // Waits for loadingView to hide so the category and area sheets have their lists before
        // they are opened.
        waitFor(() -> form.findViewById(R.id.loadingView).getVisibility() == View.GONE);
        tap(root(form), R.id.categoryTxt);
        // Each sheet shows as the latest dialog, and the row whose text matches is tapped.
        row(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView), category).performClick();
        tap(root(form), R.id.areaTxt);
        row(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView), area).performClick();
        assertEquals(category, text(root(form), R.id.categoryTxt));
        assertEquals(area, text(root(form), R.id.areaTxt));

        Intent started = tapFor(form, R.id.residentTxt);
        assertEquals(ResidentLocationActivity.class.getName(), started.getComponent().getClassName());
        // ResidentLocationActivity lists the resident's units with 1101, which UnitCalls serves (another
        // branch); here the unit comes back as that screen returns a tapped row.
        ResidentialResponse.Datum picked = new Gson().fromJson("{\"residential_id\":\"101\",\"tower_id\":\"1\",\"tower\":\"Tower Amber\","
                + "\"floor\":\"12\",\"room_no\":\"A-1205\",\"location\":\"Tower Amber, floor 12\"}", ResidentialResponse.Datum.class);
        shadowOf(form).receiveResult(started, Activity.RESULT_OK, new Intent().putExtra("data", picked));
        assertEquals("A-1205", text(root(form), R.id.unitNoTxt));
    }

    /** The request wo on the maintenance page's tab (0 new, 1 on schedule, 2 waiting for payment, 3 on progress, 4 done). */
    private MaintenanceDetailActivity openRow(int tab, String wo) {
        ((ViewPager) maintenancePage().getView().findViewById(R.id.viewPager)).setCurrentItem(tab, false);
        // The tab is switched without animation on the previous line, so its list page exists when
        // row looks up the work order.
        row(list(tab), wo).performClick();
        return open(nextScreen());
    }

    @Test
    public void statusTabsRecreatedByTheSystemKeepTheirStatus() {
        logIn("budi", "budi123");
        ActivityController<MyUnitActivity> controller = Robolectric.buildActivity(MyUnitActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyUnitActivity.class).putExtra("to_maintain", true)).setup();
        // After the rebuild, the assertion is the row lookup itself: WO-ESR-0003 must be found in
        // the restored list of status tab 1.
        controller.recreate();

        Fragment maintenance = restored(controller.get().getSupportFragmentManager(), 1);
        ((ViewPager) maintenance.getView().findViewById(R.id.viewPager)).setCurrentItem(1, false);
        row(restored(maintenance.getChildFragmentManager(), 1).getView().findViewById(R.id.recyclerView), "WO-ESR-0003");
    }

    private Fragment maintenancePage() {
        // Page 1 of MyUnitActivity's pager is the maintenance page, whose own nested pager holds
        // the status tabs.
        return ((FragmentPagerAdapter) ((ViewPager) unit.findViewById(R.id.viewPager)).getAdapter()).getItem(1);
    }

    private Fragment listing(int tab) {
        waitFor(() -> maintenancePage().getView() != null);
        ViewPager tabs = maintenancePage().getView().findViewById(R.id.viewPager);
        Fragment page = ((FragmentPagerAdapter) tabs.getAdapter()).getItem(tab);
        // The status page is read only once it has a view; its view appears after the outer
        // maintenance page has one.
        waitFor(() -> page.getView() != null);
        return page;
    }

    private RecyclerView list(int tab) {
        return listing(tab).getView().findViewById(R.id.recyclerView);
    }
}
