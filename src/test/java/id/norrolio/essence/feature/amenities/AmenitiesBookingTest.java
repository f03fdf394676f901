/*
 * Books an amenity through the real screens and cancels it, checking the server's wallet after
 * each step. openBooking walks from the categories screen through the facility list to a booking
 * screen, pickTheCalendarsDate round-trips through the calendar screen, and times reads the hour
 * slots the booking screen lists. The file's own helpers differ from ServerTest's: confirm presses
 * the latest AlertDialog's positive button, said reads the message and then dismisses every shown
 * dialog so the next one can be read, and row lays the list out before taking a row's view.
 */
package id.norrolio.essence.feature.amenities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.ArrayList;
import java.util.List;

import id.norrolio.essence.R;
import id.norrolio.essence.ServerTest;
import id.norrolio.essence.feature.amenities.pages.PageBooking;
import id.norrolio.essence.feature.calendar.CalendarActivity;
import id.norrolio.essence.feature.login.LoginActivity;
import id.norrolio.essence.server.WalletCalls;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Categories -> list (1256) -> booking with its date and slots (1283) and the booking (1257)
 * -> my bookings (1271) -> detail and cancel (1277), paid from and refunded to budi's deposit.
 */
@RunWith(RobolectricTestRunner.class)
public class AmenitiesBookingTest extends ServerTest {

    @Test
    public void bookATennisCourtThenCancelItFromMyBookings() {
        logIn("budi", "budi123");
        AmenitiesBookingActivity booking = openBooking(1);
        assertEquals("Tennis Court", ((TextView) booking.findViewById(R.id.titleTxt)).getText().toString());
        // The slots are read after a date is picked, so they belong to the date the calendar
        // handed back.
        pickTheCalendarsDate(booking);
        assertEquals(List.of("07:00", "19:00"), times(booking));

        tapRow(booking.findViewById(R.id.timeRecyclerView), 0);
        tap(root(booking), R.id.plusBtn);
        // The first slot, 07:00, with one plus tap costs 50,000; '.' is turned into ',' so the
        // check holds under either grouping separator, and 500,000 - 50,000 = 450,000 is left.
        assertEquals("50,000", ((TextView) booking.findViewById(R.id.totalPayTxt)).getText().toString().replace('.', ','));
        tap(root(booking), R.id.bookBtn);
        confirm();
        assertEquals("Your booking was successful", said());
        assertEquals(450000, WalletCalls.saldo(budi()), 0);

        MyBookingAmenitiesActivity mine = open(new Intent(RuntimeEnvironment.getApplication(), MyBookingAmenitiesActivity.class));
        RecyclerView rows = waitForBookings(mine);
        assertEquals("Tennis Court", ((TextView) row(rows, 0).findViewById(R.id.titleTxt)).getText().toString());
        tapRow(rows, 0);
        BookingDetailActivity detail = open(nextScreen());
        assertEquals("07:00 · One hour", ((TextView) detail.findViewById(R.id.timeTxt)).getText().toString());
        assertEquals("Rp 50,000", ((TextView) detail.findViewById(R.id.totalTxt)).getText().toString().replace('.', ','));
        tap(root(detail), R.id.cancelBtn);
        confirm();
        assertEquals(detail.getString(R.string.booking_cancel_success_msg), said());
        // Cancelling refunds the 50,000, back to 500,000.
        assertEquals(500000, WalletCalls.saldo(budi()), 0);
    }

    @Test
    public void aTakenHourIsNoLongerOfferedUntilCancelledAndRefusalsAreShown() {
        logIn("budi", "budi123");
        AmenitiesBookingActivity booking = openBooking(1);
        tapRow(booking.findViewById(R.id.timeRecyclerView), 0);
        tap(root(booking), R.id.plusBtn);
        tap(root(booking), R.id.plusBtn);
        assertEquals("1", ((TextView) booking.findViewById(R.id.totalTxt)).getText().toString());
        tap(root(booking), R.id.bookBtn);
        confirm();
        assertEquals("Your booking was successful", said());

        AmenitiesBookingActivity again = openBooking(1);
        // 07:00 was taken by the booking above, so only 19:00 is offered, both before and after
        // the date is picked.
        assertEquals(List.of("19:00"), times(again));
        pickTheCalendarsDate(again);
        assertEquals(List.of("19:00"), times(again));
        // Setting the balance in server state to 10,000 puts it under a slot's price, so the next
        // booking is refused.
        budi().addProperty("saldo", 10000);
        tapRow(again.findViewById(R.id.timeRecyclerView), 0);
        tap(root(again), R.id.plusBtn);
        tap(root(again), R.id.bookBtn);
        confirm();
        assertEquals("Your deposit balance is not enough for this booking.", said());

        MyBookingAmenitiesActivity mine = open(new Intent(RuntimeEnvironment.getApplication(), MyBookingAmenitiesActivity.class));
        RecyclerView rows = waitForBookings(mine);
        row(rows, 0).findViewById(R.id.moreBtn).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The popup menu is not clicked through; its item listener is called with the cancel item
        // directly.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.action_cancel));
        confirm();
        // The list empties once the cancel reply comes, and 07:00 is offered again.
        waitFor(() -> rows.getAdapter().getItemCount() == 0);
        assertEquals(List.of("07:00", "19:00"), times(openBooking(1)));

        // The session is ended on the server only; opening a category's list then makes the app
        // start the login screen.
        server.state().logout(budi());
        AmenitiesActivity categories = open(new Intent(RuntimeEnvironment.getApplication(), AmenitiesActivity.class));
        tapRow(categories.findViewById(R.id.recyclerView), 0);
        open(nextScreen());
        assertEquals(LoginActivity.class.getName(), nextScreen().getComponent().getClassName());
    }

    /** Categories -> list (1256) -> the booking screen of the facility at row. */
    private AmenitiesBookingActivity openBooking(int row) {
        AmenitiesActivity categories = open(new Intent(RuntimeEnvironment.getApplication(), AmenitiesActivity.class));
        tapRow(categories.findViewById(R.id.recyclerView), 0);
        AmenitiesListActivity list = open(nextScreen());
        RecyclerView items = list.findViewById(R.id.recyclerView);
        // The list fills from a reply, so rows are waited for before one is tapped.
        waitFor(() -> items.getAdapter().getItemCount() > 0);
        tapRow(items, row);
        return open(nextScreen());
    }

    /** Opens the calendar from the date field, saves the date it offers and hands it back (1283). */
    private static void pickTheCalendarsDate(AmenitiesBookingActivity booking) {
        tap(root(booking), R.id.dateTxt);
        Intent request = nextScreen();
        CalendarActivity calendar = open(request);
        // The OK button is found by its text among the calendar view's children.
        Button save = button(calendar.findViewById(R.id.slyCalendarView), calendar.getString(android.R.string.ok));
        save.performClick();
        // Robolectric does not deliver results by itself, so the calendar's result intent is
        // handed to the booking screen here.
        shadowOf(booking).receiveResult(request, Activity.RESULT_OK, shadowOf(calendar).getResultIntent());
        // Returns only once the latest dialog has closed, so callers read the slots after it.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    private static List<String> times(AmenitiesBookingActivity booking) {
        RecyclerView times = booking.findViewById(R.id.timeRecyclerView);
        List<String> hours = new ArrayList<>();
        // Adapter order, one text per row; an empty adapter gives an empty list.
        for (int i = 0; i < times.getAdapter().getItemCount(); i++) {
            hours.add(((TextView) row(times, i).findViewById(R.id.timeTxt)).getText().toString());
        }
        return hours;
    }

    private static RecyclerView waitForBookings(MyBookingAmenitiesActivity mine) {
        List<RecyclerView> pages = new ArrayList<>();
        // The wait ends at the first page whose list has rows; pages.add returns true, and the
        // list is kept in pages because the lambda cannot assign a local.
        waitFor(() -> {
            for (Fragment f : mine.getSupportFragmentManager().getFragments()) {
                // A page's view is null until it is created, so such pages are skipped.
                if (f instanceof PageBooking && f.getView() != null) {
                    RecyclerView r = f.getView().findViewById(R.id.recyclerView);
                    if (r.getAdapter().getItemCount() > 0) return pages.add(r);
                }
            }
            return false;
        });
        return pages.get(0);
    }

    /** The message shown, after which its dialog is closed so the next one can be read. */
    private static String said() {
        String message = dialogMessage();
        // Dismissing every shown dialog means the next dialogMessage call waits for a new message
        // dialog instead of returning this one.
        for (Dialog d : ShadowDialog.getShownDialogs()) d.dismiss();
        return message;
    }

    private static JsonObject budi() {
        return server.state().findUser("budi");
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private static void confirm() {
        // Presses the positive button of the latest AlertDialog, the confirmation the booking and
        // cancel steps show.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    private static View row(RecyclerView list, int position) {
        // Lays the list out at 1080 by 1920 so view holders exist; a position not laid out yields
        // no holder, and the call fails with a NullPointerException.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void tapRow(RecyclerView list, int position) {
        row(list, position).performClick();
        // Unlike UnitServerTest.tapRow this does not wait for rows; waitFor with a true condition
        // just idles the main looper once.
        waitFor(() -> true);
    }

    private static Button button(View view, String text) {
        // Depth-first search: the first Button with exactly that text, or null.
        if (view instanceof Button && text.equals(((Button) view).getText().toString())) return (Button) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button b = button(((ViewGroup) view).getChildAt(i), text);
                if (b != null) return b;
            }
        }
        return null;
    }
}
