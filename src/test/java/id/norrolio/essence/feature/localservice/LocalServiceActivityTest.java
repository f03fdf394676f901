/*
 * Runs LocalServiceActivity for a signed-in resident against the test server: categories become
 * tabs, each tab's page lists its services, and a tapped service opens LocalServiceDetailActivity.
 * Pages are found through the support fragment manager, keeping the PageLocalService fragments
 * that have views. Rows are obtained by forcing a layout on the RecyclerView. The tests also cover
 * a category with no services, a session ended on the server, and pages rebuilt after the activity
 * is recreated.
 */
package id.norrolio.essence.feature.localservice;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import id.norrolio.essence.R;
import id.norrolio.essence.ServerTest;
import id.norrolio.essence.feature.localservice.pages.PageLocalService;
import id.norrolio.essence.feature.login.LoginActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The local service categories (1258) as tabs, each tab's services (1263), a service's detail.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalServiceActivityTest extends ServerTest {

    @Test
    public void aLaundryServiceFromItsTabShowsItsDetail() {
        logIn("budi", "budi123");
        LocalServiceActivity screen = open(new Intent(RuntimeEnvironment.getApplication(), LocalServiceActivity.class));
        TabLayout tabs = screen.findViewById(R.id.tabLayout);
        // Tabs arrive from an asynchronous request, so the count is waited on before titles are
        // read; the first and third titles pin the order the tabs were built in.
        waitFor(() -> tabs.getTabCount() == 3);
        assertEquals("Laundry", tabs.getTabAt(0).getText().toString());
        assertEquals("Catering", tabs.getTabAt(2).getText().toString());

        // pages keeps the manager's order, so index 0 is taken as the Laundry page; the third test
        // relies on the same order after recreation.
        RecyclerView laundry = pages(screen).get(0).findViewById(R.id.recyclerView);
        waitFor(() -> laundry.getAdapter().getItemCount() == 2);
        View row = row(laundry, 0);
        assertEquals("Bersih Kilat Laundry", ((TextView) row.findViewById(R.id.titleTxt)).getText().toString());
        row.performClick();
        LocalServiceDetailActivity detail = open(nextScreen());
        assertEquals("Bersih Kilat Laundry", ((TextView) detail.findViewById(R.id.titleTxt)).getText().toString());
        WebView content = detail.findViewById(R.id.contentView);
        // The detail content goes through loadDataWithBaseURL, so the shadow's last recorded data
        // is searched for the description text.
        assertTrue(shadowOf(content).getLastLoadDataWithBaseURL().data.contains("Wash and iron, Rp 8,000 a kilo."));
    }

    @Test
    public void aCategoryWithoutServicesShowsEmptyAndAnEndedSessionGoesToLogin() {
        logIn("budi", "budi123");
        LocalServiceActivity screen = open(new Intent(RuntimeEnvironment.getApplication(), LocalServiceActivity.class));
        // Waits until all three pages have views, so that index 2 is valid.
        waitFor(() -> pages(screen).size() == 3);
        View catering = pages(screen).get(2);
        waitFor(() -> catering.findViewById(R.id.emptyLayout).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) catering.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        // Only the server's session is ended while the stored login stays, so the redirect to
        // LoginActivity is caused by the server-side logout alone.
        server.state().logout(server.state().findUser("budi"));
        open(new Intent(RuntimeEnvironment.getApplication(), LocalServiceActivity.class));
        assertEquals(LoginActivity.class.getName(), nextScreen().getComponent().getClassName());
    }

    @Test
    public void aTabRecreatedByTheSystemStillShowsItsOwnCategory() {
        logIn("budi", "budi123");
        ActivityController<LocalServiceActivity> controller = Robolectric.buildActivity(LocalServiceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LocalServiceActivity.class)).setup();
        waitFor(() -> pages(controller.get()).size() == 3);
        // recreate destroys and rebuilds the activity, and the pages come back restored; the row
        // check below would catch a restored first page showing another category.
        controller.recreate();

        waitFor(() -> pages(controller.get()).size() == 3);
        RecyclerView laundry = pages(controller.get()).get(0).findViewById(R.id.recyclerView);
        waitFor(() -> laundry.getAdapter().getItemCount() == 2);
        assertEquals("Bersih Kilat Laundry", ((TextView) row(laundry, 0).findViewById(R.id.titleTxt)).getText().toString());
    }

    /** The views of the tabs' pages, in tab order. */
    private static List<View> pages(LocalServiceActivity screen) {
        List<View> pages = new ArrayList<>();
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof PageLocalService && f.getView() != null) pages.add(f.getView());
        }
        return pages;
    }

    private static View row(RecyclerView list, int position) {
        // measure(0, 0) passes UNSPECIFIED specs. The 1080x1920 layout then creates view holders,
        // because findViewHolderForAdapterPosition returns null for positions that are not laid
        // out.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
