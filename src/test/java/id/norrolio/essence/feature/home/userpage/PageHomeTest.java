/*
 * Checks a resident's home after login under Robolectric against the ServerTest server: the counts
 * and totals, the tiles, menu, More sheet and buttons that start other screens, and the news,
 * promo and banner details. It also supplies public static helpers that other home tests import to
 * find a page fragment, read text, count and lay out list rows, tap rows and name the screen an
 * intent opens. The bill-count test rewrites the server's tables before login, so what the home
 * shows comes only from those rows.
 */
package id.norrolio.essence.feature.home.userpage;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bradetro.ecommerce.fiture.product.ProductActivity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import id.norrolio.essence.R;
import id.norrolio.essence.ServerTest;
import id.norrolio.essence.adapter.viewpagercards.CardFragment;
import id.norrolio.essence.feature.amenities.AmenitiesActivity;
import id.norrolio.essence.feature.amenities.MyBookingAmenitiesActivity;
import id.norrolio.essence.feature.banner.BannerDetailActivity;
import id.norrolio.essence.feature.deposit.TopupSaldoActivity;
import id.norrolio.essence.feature.forum.ForumActivity;
import id.norrolio.essence.feature.home.HomeActivity;
import id.norrolio.essence.feature.localservice.LocalServiceActivity;
import id.norrolio.essence.feature.login.LoginActivity;
import id.norrolio.essence.feature.myunit.MyUnitActivity;
import id.norrolio.essence.feature.news.AllArtclesActivity;
import id.norrolio.essence.feature.news.DetailNewsActivity;
import id.norrolio.essence.feature.promo.PromoDetailActivity;
import id.norrolio.essence.feature.tagihan.DueDatePaymentActivity;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A resident's home after login, and a news item, a promo and a banner opened from it.
 */
@RunWith(RobolectricTestRunner.class)
public class PageHomeTest extends ServerTest {

    /**
     * Returns the first fragment in the activity's support fragment manager that is an instance of
     * type; child fragments are not searched, and no match fails with an AssertionError naming the
     * type.
     */
    public static <T extends Fragment> T page(HomeActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    public static View home(HomeActivity activity) {
        return page(activity, PageHome.class).getView();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static int rows(View root, int id) {
        RecyclerView list = root.findViewById(id);
        // Gives 0 while no adapter is set, so waitFor conditions can poll before the list is
        // filled instead of failing.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Row i of the list, once the list has laid it out. */
    public static View row(RecyclerView list, int i) {
        // Idling the main looper first runs pending posts, such as adapter updates, before the
        // layout pass.
        shadowOf(Looper.getMainLooper()).idle();
        // An exact 1080 width with an unspecified height lets the list measure to its content, so
        // laying out at the measured height gives row i a holder; a position outside the adapter
        // gives a null holder and a NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    public static void tapRow(RecyclerView list, int i) {
        row(list, i).performClick();
        // Idles again so the click's posted work has run before the caller looks for the next
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String opened(Intent intent) {
        // Works only for intents that name a component; an implicit intent has none.
        return intent.getComponent().getClassName();
    }

    /** Entry i of the More sheet that the home menu's last item opens: the screen it starts. */
    public static Intent more(HomeActivity activity, int entry) {
        // Menu row 4 is tapped, then row entry of the list in the latest dialog.
        tapRow(home(activity).findViewById(R.id.menuView), 4);
        tapRow(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView), entry);
        return nextScreen();
    }

    @Test
    public void residentHomeShowsEverythingAndEachEntryOpensItsFeature() {
        HomeActivity activity = open(logIn("budi", "budi123"));
        View home = home(activity);
        // All of these must hold together before any assertion runs; rows() stays 0 until each
        // list has an adapter.
        waitFor(() -> rows(home, R.id.rentalView) == 3 && rows(home, R.id.salesView) == 2
                && rows(home, R.id.activityRecyclerView) == 8 && text(home, R.id.billTxt).startsWith("Rp")
                && text(home, R.id.saldoTxt).startsWith("Rp")
                && ((ViewPager) home.findViewById(R.id.viewPager)).getAdapter() != null);
        assertEquals("A-1205 (2BR)", text(home, R.id.roomNoTxt));
        assertEquals("Rp 500.000", text(home, R.id.saldoTxt));
        assertEquals(View.GONE, home.findViewById(R.id.spinkitLoading).getVisibility());
        assertEquals("Rp 1.245.000", text(home, R.id.billTxt));
        assertEquals(2, ((ViewPager) home.findViewById(R.id.viewPager)).getAdapter().getCount());
        RecyclerView tiles = home.findViewById(R.id.activityRecyclerView);
        assertEquals("Bills", text(row(tiles, 1), R.id.titleTxt));
        // Tile 1, titled Bills, shows a count of 2.
        assertEquals("2", text(row(tiles, 1), R.id.countTxt));

        // tileOpens[i] and tileExtra[i] describe tile i: tile 2 must open MyUnitActivity with the
        // boolean extra to_maintain set to true, while tiles with a null extra are checked only by
        // the screen they open.
        Class<?>[] tileOpens = {ForumActivity.class, MyUnitActivity.class, MyUnitActivity.class, MyUnitActivity.class,
                MyUnitActivity.class, MyBookingAmenitiesActivity.class, AmenitiesActivity.class, LocalServiceActivity.class};
        String[] tileExtra = {null, null, "to_maintain", "to_member", "to_guest", null, null, null};
        for (int i = 0; i < tileOpens.length; i++) {
            tapRow(tiles, i);
            Intent next = nextScreen();
            assertEquals(tileOpens[i].getName(), opened(next));
            if (tileExtra[i] != null) assertTrue(next.getBooleanExtra(tileExtra[i], false));
        }

        RecyclerView menu = home.findViewById(R.id.menuView);
        Class<?>[] menuOpens = {ForumActivity.class, AmenitiesActivity.class, MyUnitActivity.class, LocalServiceActivity.class};
        for (int i = 0; i < menuOpens.length; i++) {
            tapRow(menu, i);
            assertEquals(menuOpens[i].getName(), opened(nextScreen()));
        }
        // More entries 4 and 5 both open the product screen, with category ids "3" and "2" in that
        // order.
        String[] shopCategory = {"3", "2"};
        for (int i = 0; i < 2; i++) {
            Intent next = more(activity, 4 + i);
            assertEquals(ProductActivity.class.getName(), opened(next));
            assertEquals(shopCategory[i], next.getStringExtra("id_kategori"));
        }

        tap(home, R.id.tagihanBtn);
        assertEquals(DueDatePaymentActivity.class.getName(), opened(nextScreen()));
        tap(home, R.id.balanceBtn);
        assertEquals(TopupSaldoActivity.class.getName(), opened(nextScreen()));
        tap(home, R.id.seeAllBtn);
        assertEquals(AllArtclesActivity.class.getName(), opened(nextScreen()));
    }

    @Test
    public void newsPromoAndBannerOpenTheirDetails() {
        HomeActivity activity = open(logIn("budi", "budi123"));
        View home = home(activity);
        waitFor(() -> rows(home, R.id.rentalView) == 3 && rows(home, R.id.salesView) == 2);
        tapRow(home.findViewById(R.id.rentalView), 0);
        DetailNewsActivity news = open(nextScreen());
        assertEquals("New parking rules", text(news.getWindow().getDecorView(), R.id.titleTxt));
        assertEquals("12/12/2026, 09:00:00", text(news.getWindow().getDecorView(), R.id.tglTxt));
        WebView body = news.findViewById(R.id.contentWebview);
        // The shadow WebView records the last loadDataWithBaseURL call, so the body is checked
        // through its data.
        assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.contains("numbered bay"));

        tapRow(home.findViewById(R.id.salesView), 1);
        PromoDetailActivity promo = open(nextScreen());
        assertEquals("Free water gallon", text(promo.getWindow().getDecorView(), R.id.titleTxt));
        assertTrue(shadowOf((WebView) promo.findViewById(R.id.contentWebview)).getLastLoadDataWithBaseURL().data.contains("sixth gallon"));

        PageHome page = page(activity, PageHome.class);
        // The banner pager holds two card fragments, matching the two-page adapter count asserted
        // in the first test.
        waitFor(() -> page.getChildFragmentManager().getFragments().size() == 2);
        // The centred card rests at the scale that the card pager's scaling gives it.
        View centred = ((CardFragment) page.getChildFragmentManager().getFragments().get(0)).getCardView();
        // The scale is set after the cards are created, so the test waits for it to leave 1 before
        // comparing with 1.1 at a tolerance of 0.001.
        waitFor(() -> centred.getScaleX() != 1f);
        assertEquals(1.1f, centred.getScaleX(), 0.001f);
        ((CardFragment) page.getChildFragmentManager().getFragments().get(1)).getCardView().performClick();
        BannerDetailActivity banner = open(nextScreen());
        assertEquals("Year-end gathering", text(banner.getWindow().getDecorView(), R.id.titleTxt));
        assertTrue(shadowOf((WebView) banner.findViewById(R.id.contentView)).getLastLoadDataWithBaseURL().data.contains("lobby"));
    }

    @Test
    public void billTotalAndCountsFollowTheServersTables() {
        // Marking every bill paid makes the total Rp 0 and hides the Bills count.
        for (JsonElement bill : server.state().table("bills")) {
            bill.getAsJsonObject().addProperty("billingStatus", "paid");
        }
        for (String table : new String[]{"guests", "members", "maintenance_requests"}) {
            // Repeated remove(0) empties each of the three tables before new rows are added.
            JsonArray rows = server.state().table(table);
            while (rows.size() > 0) rows.remove(0);
        }
        // The two guests for unit 101 differ only in status, the one member row lists units 101
        // and 103, and the one maintenance request is on unit 103.
        server.state().table("guests").add(record("{'residential_id': 101, 'status': 1}"));
        server.state().table("guests").add(record("{'residential_id': 101, 'status': 0}"));
        server.state().table("members").add(record("{'residential_id': [101, 103]}"));
        server.state().table("maintenance_requests").add(record("{'residential_id': 103, 'status': '0'}"));
        HomeActivity activity = open(logIn("budi", "budi123"));
        View home = home(activity);
        waitFor(() -> rows(home, R.id.activityRecyclerView) == 8 && text(home, R.id.billTxt).startsWith("Rp"));
        assertEquals("Rp 0", text(home, R.id.billTxt));
        RecyclerView tiles = home.findViewById(R.id.activityRecyclerView);
        String[] counts = new String[8];
        for (int i = 0; i < 8; i++) {
            View tile = row(tiles, i);
            // A tile whose count layout is hidden is recorded as a dash.
            counts[i] = tile.findViewById(R.id.countLayout).getVisibility() == View.VISIBLE ? text(tile, R.id.countTxt) : "-";
        }
        // Only tiles 3 and 4 show a count of 1, and by the first test's tile order these are the
        // to_member and to_guest tiles. So only one of the two guests is counted, and the request
        // on unit 103 leaves the to_maintain tile without a count.
        assertEquals("[-, -, -, 1, 1, -, -, -]", Arrays.toString(counts));
    }

    @Test
    public void anExpiredSessionLeadsToLogin() {
        ActivityController<HomeActivity> screen = Robolectric.buildActivity(HomeActivity.class, logIn("budi", "budi123")).setup();
        waitFor(() -> rows(home(screen.get()), R.id.activityRecyclerView) == 8);
        server.state().logout(server.state().findUser("budi"));
        // After the server has dropped the session, the test expects a pause and resume of the
        // screen to bring the login screen and the Session Expired toast.
        screen.pause().resume();
        assertEquals(LoginActivity.class.getName(), opened(nextScreen()));
        assertEquals("Session Expired", ShadowToast.getTextOfLatestToast());
    }

    public static JsonObject record(String json) {
        // Gson's fromJson parses leniently, which is why the single-quoted JSON used in the tests
        // is accepted.
        return new Gson().fromJson(json, JsonObject.class);
    }
}
