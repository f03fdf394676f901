/*
 * Drives the message screens end to end against the test server. Inbox rows open a detail screen,
 * and the compose screen fills its recipient from a picker screen whose result is fed back by
 * hand. Sending finishes compose, after which the outbox and the other account's inbox show the
 * message. The public static helpers root, screen, text and row are reused by other tests, and row
 * forces a fixed layout so view holders exist. The second test edits the server's stored messages
 * table directly before opening the inbox, then checks the reply's stored receiver and subject.
 */
package id.norrolio.essence.feature.message;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import id.norrolio.essence.R;
import id.norrolio.essence.ServerTest;
import id.norrolio.essence.feature.home.HomeActivity;
import id.norrolio.essence.presenter.message.RecipientActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Inbox, detail, compose with the recipient picker, outbox, and the recipient's inbox.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageTest extends ServerTest {

    /**
     * The decor view is the window's top view, so findViewById on it reaches every view the
     * activity shows.
     */
    public static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Starts the screen directly, with the session that logIn stored. */
    public static <T extends Activity> T screen(Class<T> screen) {
        // Builds an explicit Intent for the class from the application context with no extras, so
        // the screen depends only on the session state already stored.
        return open(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The row's view once the list under root holds count rows, laid out as on a phone screen. */
    public static View row(View root, int count, int position) {
        RecyclerView list = root.findViewById(R.id.recyclerView);
        // The adapter fills asynchronously from the server, so the method waits for count rows
        // first; without the wait, a position past the loaded rows has no holder.
        waitFor(() -> list.getAdapter().getItemCount() == count);
        // Robolectric does not lay views out by itself, so the list is measured and laid out at
        // 1080 by 4000 pixels; without this, findViewHolderForAdapterPosition returns null and the
        // next line throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Picks the recipient at position from the picker the compose screen opens. */
    private static void pickRecipient(AddMessageActivity compose, int position) {
        // Tapping the To field starts the picker, and nextScreen returns the Intent it started,
        // which is then opened as a real activity.
        tap(root(compose), R.id.toTxt);
        Intent pick = nextScreen();
        RecipientActivity picker = open(pick);
        // The picker must list 6 recipients before the row at position is clicked; the click sets
        // the picker's result.
        row(root(picker), 6, position).performClick();
        // Results are not routed between activities here, so the picker's result code and Intent
        // are delivered to compose against the same request Intent.
        shadowOf(compose).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void sentMessageShowsInOutboxAndInTheRecipientsInbox() {
        View home = root(open(logIn("budi", "budi123")));
        tap(home, R.id.menu_message);
        tap(home, R.id.inboxBtn);
        // The inbox of this account holds one message, and clicking its row starts the detail
        // screen.
        row(root(open(nextScreen())), 1, 0).performClick();
        View detail = root(open(nextScreen()));
        assertEquals("Water off on Friday", text(detail, R.id.subjectTxt));
        assertEquals("Agus Prasetyo", text(detail, R.id.nameTxt));
        assertEquals("To : Budi Santoso", text(detail, R.id.toTxt));
        assertEquals("01/12/2026, 08:30", text(detail, R.id.tglTxt));

        // The new-message button belongs to the home screen, so the tap goes to home's view, not
        // to the detail screen.
        tap(home, R.id.newMsgBtn);
        AddMessageActivity compose = open(nextScreen());
        pickRecipient(compose, 0);
        assertEquals("Agus Prasetyo", text(root(compose), R.id.toTxt));
        type(root(compose), R.id.subjectEdit, "Noisy pump");
        type(root(compose), R.id.messageEdit, "The pump on floor 12\nis loud at night.");
        // Send is a menu action, and the wait below lets the asynchronous send complete and
        // compose finish before the toast is read.
        shadowOf(compose).clickMenuItem(R.id.action_send);
        waitFor(compose::isFinishing);
        assertEquals("Message sent", ShadowToast.getTextOfLatestToast());

        tap(home, R.id.sentBtn);
        View sent = row(root(open(nextScreen())), 1, 0);
        assertEquals("Agus Prasetyo", text(sent, R.id.nameTxt));
        assertEquals("Noisy pump", text(sent, R.id.subjectTxt));

        // logIn stores the other account's session, and its returned Intent is unused, so the
        // inbox is started directly.
        logIn("satpam", "satpam123");
        View received = row(root(screen(MessageInboxActivity.class)), 1, 0);
        assertEquals("Budi Santoso", text(received, R.id.nameTxt));
        assertEquals("Noisy pump", text(received, R.id.subjectTxt));
        // The newline typed into the body comes back as a space in the row's preview text.
        assertEquals("The pump on floor 12 is loud at night.", text(received, R.id.msgTxt));
    }

    @Test
    public void replyGoesToTheSenderAndSendingNeedsRecipientAndSubject() {
        open(logIn("budi", "budi123"));
        MessageOutboxActivity outbox = screen(MessageOutboxActivity.class);
        // Before anything is sent, this account's outbox shows the empty layout instead of rows.
        waitFor(() -> outbox.findViewById(R.id.emptyLayout).getVisibility() == View.VISIBLE);

        AddMessageActivity blank = screen(AddMessageActivity.class);
        // The recipient is checked before the subject, so a blank form reports the missing
        // recipient first.
        shadowOf(blank).clickMenuItem(R.id.action_send);
        assertEquals("Add at least one recipient", ShadowToast.getTextOfLatestToast());
        pickRecipient(blank, 5);
        assertEquals("Sari Wulandari", text(root(blank), R.id.toTxt));
        shadowOf(blank).clickMenuItem(R.id.action_send);
        // With a recipient but no subject, the second message appears and the screen stays open.
        assertEquals("Message subject not be empty", ShadowToast.getTextOfLatestToast());
        assertFalse(blank.isFinishing());

        // The first stored message body is rewritten with angle brackets, an ampersand and a
        // newline, so the quoted reply can be checked for keeping them literally.
        server.state().table("messages").get(0).getAsJsonObject().addProperty("message_body", "Pumps <B2> & <B3>\nare off.");
        MessageInboxActivity inbox = screen(MessageInboxActivity.class);
        row(root(inbox), 1, 0).performClick();
        DetailMessageActivity detail = open(nextScreen());
        shadowOf(detail).clickMenuItem(R.id.action_reply);
        AddMessageActivity reply = open(nextScreen());
        // Reply prefixes the original subject with "Re: " and addresses the original sender.
        assertEquals("Re: Water off on Friday", text(root(reply), R.id.subjectEdit));
        assertEquals("Agus Prasetyo", text(root(reply), R.id.toTxt));
        // The reply body ends with a quote header naming the sender, followed by the original text
        // unchanged, newline and markup-like characters included.
        assertTrue(text(root(reply), R.id.messageEdit).endsWith("Agus Prasetyo wrote:\nPumps <B2> & <B3>\nare off."));
        shadowOf(reply).clickMenuItem(R.id.action_send);
        waitFor(reply::isFinishing);

        // The reply is the second stored row, and its receiver_id is read back as a string.
        JsonObject stored = server.state().table("messages").get(1).getAsJsonObject();
        assertEquals("3", stored.get("receiver_id").getAsString());
        assertEquals("Re: Water off on Friday", stored.get("message_subject").getAsString());
    }
}
