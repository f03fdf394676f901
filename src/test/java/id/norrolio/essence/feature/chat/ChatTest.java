/*
 * Drives the chat screens with Robolectric against the server that ServerTest provides, using the
 * screen and push helpers from the message and notification tests. In the first test budi opens a
 * contact, reads their history, sends a reply, and a chat push from that same contact lands in the
 * open conversation. Then satpam logs in, and opening the notification for budi's message shows
 * that message in a conversation. The second test opens a contact with no messages and checks that
 * text of only spaces adds no row and no server record.
 */
package id.norrolio.essence.feature.chat;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import id.norrolio.essence.R;
import id.norrolio.essence.ServerTest;

import static id.norrolio.essence.feature.message.MessageTest.root;
import static id.norrolio.essence.feature.message.MessageTest.row;
import static id.norrolio.essence.feature.message.MessageTest.screen;
import static id.norrolio.essence.feature.message.MessageTest.text;
import static id.norrolio.essence.feature.notification.NotificationTest.push;
import static id.norrolio.essence.feature.notification.NotificationTest.shown;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Contacts, a conversation, sending so that the other user sees it, and a chat push reaching
 * the open conversation.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest extends ServerTest {

    @Test
    public void sentChatReachesTheOtherUserAndPushesReachTheOpenConversation() {
        View home = root(open(logIn("budi", "budi123")));
        tap(home, R.id.menu_message);
        tap(home, R.id.chatBtn);
        // The contact list is the screen that the chat button opens. The name assertion pins which
        // contact was picked before it is clicked.
        View contact = row(root(open(nextScreen())), 6, 0);
        assertEquals("Agus Prasetyo", text(contact, R.id.nameTxt));
        contact.performClick();
        ChatToUserActivity chat = open(nextScreen());
        assertEquals("Good morning, a parcel for you is at the lobby.", text(row(root(chat), 1, 0), R.id.contentTxt));

        type(root(chat), R.id.commentEdit, "Thanks, I will pick it up.");
        tap(root(chat), R.id.commentBtn);
        // Waits for the new row's date to become visible before its sender name is checked.
        waitFor(() -> row(root(chat), 2, 1).findViewById(R.id.dateTxt).getVisibility() == View.VISIBLE);
        assertEquals("Me", text(row(root(chat), 2, 1), R.id.nameTxt));

        // The push comes from the contact whose conversation is open (Agus Prasetyo, sender id 3),
        // so its body is expected as the next row of this screen.
        push("type", "chat", "sender_id", "3", "sender_nama", "Agus Prasetyo",
                "user_mobile_type_name", "building_management", "body", "You are welcome.");
        assertEquals("You are welcome.", text(row(root(chat), 3, 2), R.id.contentTxt));

        // As satpam, the same message arrives as a push from budi (sender id 1). Opening the saved
        // intent of the first shown notification leads to the conversation screen.
        logIn("satpam", "satpam123");
        push("type", "chat", "sender_id", "1", "sender_nama", "Budi Santoso",
                "user_mobile_type_name", "tenant", "body", "Thanks, I will pick it up.");
        open(shadowOf(shown().get(0).contentIntent).getSavedIntent());
        View theirs = row(root(open(nextScreen())), 2, 1);
        assertEquals("Budi Santoso", text(theirs, R.id.nameTxt));
        assertEquals("Thanks, I will pick it up.", text(theirs, R.id.contentTxt));
    }

    @Test
    public void aNewConversationShowsItsEmptyStateAndBlankTextIsNotSent() {
        logIn("budi", "budi123");
        row(root(screen(ChatActivity.class)), 6, 1).performClick();
        ChatToUserActivity chat = open(nextScreen());
        assertEquals("Dewi Lestari", text(root(chat), R.id.nameTxt));
        waitFor(() -> chat.findViewById(R.id.emptyLayout).getVisibility() == View.VISIBLE);
        type(root(chat), R.id.commentEdit, "   ");
        tap(root(chat), R.id.commentBtn);
        // The adapter must still be empty, so the blank text added no local row.
        assertEquals(0, ((RecyclerView) chat.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        // One row in the chats table is the expected count after the blank send, so the send
        // created no server record.
        assertEquals(1, server.state().table("chats").size());
    }
}
