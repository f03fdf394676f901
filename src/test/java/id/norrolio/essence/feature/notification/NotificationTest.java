/*
 * Delivers pushes straight to FirebaseServiceMessaging by building the service and calling
 * onMessageReceived. It then checks the notifications posted to the system, the badges on home's
 * menu, the notification page and list screen, and the saved Intents a notification tap would
 * start. A badge is read from the menu item's badgeTxt view, so null means no badge is shown. The
 * last test hands a token to onNewToken and waits for the stored flag before reading the server's
 * user row.
 */
package id.norrolio.essence.feature.notification;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import id.norrolio.essence.R;
import id.norrolio.essence.ServerTest;
import id.norrolio.essence.feature.home.HomeActivity;
import id.norrolio.essence.feature.home.userpage.PageNotification;
import id.norrolio.essence.feature.home.userpage.PageProfile;
import id.norrolio.essence.feature.message.MessageInboxActivity;
import id.norrolio.essence.pojos.chat.ChatContactResponse;
import id.norrolio.essence.preference.PrefManager;
import id.norrolio.essence.realm.RealmHelper;
import id.norrolio.essence.services.FirebaseServiceMessaging;

import static id.norrolio.essence.feature.message.MessageTest.root;
import static id.norrolio.essence.feature.message.MessageTest.row;
import static id.norrolio.essence.feature.message.MessageTest.screen;
import static id.norrolio.essence.feature.message.MessageTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A push handled by FirebaseServiceMessaging is stored and shown, listed, read, and counted on
 * the home badges; a new token reaches the server.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest extends ServerTest {

    /** Hands a push with this data (key, value, ...) to the service, as Android delivers it. */
    public static void push(String... data) {
        // Each call builds a fresh service and message; data is read as key, value pairs, so an
        // odd count throws on data[i + 1].
        RemoteMessage.Builder message = new RemoteMessage.Builder("100000000001@fcm.googleapis.com");
        for (int i = 0; i < data.length; i += 2) message.addData(data[i], data[i + 1]);
        Robolectric.buildService(FirebaseServiceMessaging.class).create().get().onMessageReceived(message.build());
    }

    public static List<Notification> shown() {
        // The shadow of the system NotificationManager lists the notifications currently posted,
        // and the tests read the first entry after each push.
        return shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).getAllNotifications();
    }

    static String badge(Activity home, int item) {
        TextView badge = home.findViewById(item).findViewById(R.id.badgeTxt);
        // Returns null when the menu item has no badge view, which the tests treat as no unread
        // count.
        return badge == null ? null : badge.getText().toString();
    }

    static View page(HomeActivity home, Class<? extends Fragment> page) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) return fragment.getView();
        }
        // Fails the test when home hosts no fragment of the requested class.
        throw new AssertionError(page.getSimpleName() + " not hosted");
    }

    @Test
    public void pushIsStoredShownListedAndReadWithTheBadgeFollowing() {
        HomeActivity home = open(logIn("budi", "budi123"));
        push("type", "notification", "title", "Lift maintenance", "body", "Lift B is closed on Monday morning.");
        assertEquals("Lift maintenance", shown().get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // One unread push puts 1 on the notification badge.
        assertEquals("1", badge(home, R.id.menu_notification));

        tap(root(home), R.id.menu_notification);
        View entry = row(page(home, PageNotification.class), 1, 0);
        assertEquals("Lift maintenance", text(entry, R.id.subjectTxt));
        // Opening the notification tab removes the badge and also the posted system notification.
        assertNull(badge(home, R.id.menu_notification));
        assertTrue(shown().isEmpty());
        entry.performClick();
        // Clicking the entry shows the push body in a dialog.
        assertEquals("Lift B is closed on Monday morning.", dialogMessage());

        tap(root(home), R.id.menu_profile);
        // The profile list has 8 rows, and row 4 opens the notification list screen.
        row(page(home, PageProfile.class), 8, 4).performClick();
        NotificationActivity list = open(nextScreen());
        assertEquals("Lift maintenance", text(row(root(list), 1, 0), R.id.subjectTxt));
        // The list screen has set RESULT_OK without any further action by the test.
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
    }

    @Test
    public void eachTypeCountsOnItsBadgeAndChatPushesBecomeNotifications() {
        // A controller is kept so that home's pause and resume can be driven, and the badges are
        // checked again after resume.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, logIn("budi", "budi123")).setup();
        push("type", "message", "title", "New message", "body", "Agus Prasetyo wrote to you.");
        push("type", "notification", "title", "Fire drill", "body", "Friday 10:00.");
        push("type", "notification", "title", "Pool closed", "body", "Until Sunday.");
        assertEquals("1", badge(home.get(), R.id.menu_message));
        assertEquals("2", badge(home.get(), R.id.menu_notification));

        // Opening the inbox between pause and resume clears the message badge on resume, while the
        // notification count stays at 2.
        home.pause();
        screen(MessageInboxActivity.class);
        home.resume();
        assertNull(badge(home.get(), R.id.menu_message));
        assertEquals("2", badge(home.get(), R.id.menu_notification));

        // The first posted notification's tap Intent opens home on pager index 3, the notification
        // page with both notification pushes, and clears that badge.
        HomeActivity fromTap = open(shadowOf(shown().get(0).contentIntent).getSavedIntent());
        row(page(fromTap, PageNotification.class), 2, 0);
        assertEquals(3, ((ViewPager) fromTap.findViewById(R.id.viewPager)).getCurrentItem());
        assertNull(badge(fromTap, R.id.menu_notification));

        // A chat push carries the sender's id, name and type, and its tap Intent carries is_chat
        // plus a contact whose id is the sender_id.
        push("type", "chat", "sender_id", "3", "sender_nama", "Agus Prasetyo",
                "user_mobile_type_name", "building_management", "body", "Your parcel is here.");
        Intent chatTap = shadowOf(shown().get(0).contentIntent).getSavedIntent();
        assertTrue(chatTap.getBooleanExtra("is_chat", false));
        assertEquals("3", ((ChatContactResponse.Datum) chatTap.getSerializableExtra("data")).getId());
        assertEquals("Agus Prasetyo", shown().get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The chat push leaves Realm's unread chat count for this user at 0.
        assertEquals(0, new RealmHelper().getNotifUnread("chat", PrefManager.grabString("username")));

        // Signed out, a push still shows, with no screen to open.
        PrefManager.deleteAllData();
        push("type", "notification", "title", "Water off", "body", "Tuesday 09:00 to 12:00.");
        assertEquals("Water off", shown().get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }

    @Test
    public void newTokenReachesTheServer() {
        logIn("budi", "budi123");
        assertNotNull(FirebaseInstanceId.getInstance());
        Robolectric.buildService(FirebaseServiceMessaging.class).create().get().onNewToken("token-budi-1");
        // The token upload runs asynchronously, and the stored token_notif flag turns true once it
        // has finished, after which the user's row on the server holds the token.
        waitFor(() -> PrefManager.grabBoolean("token_notif"));
        assertEquals("token-budi-1", server.state().findUser("budi").get("token_notif").getAsString());
    }
}
