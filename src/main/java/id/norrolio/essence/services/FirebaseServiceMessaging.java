/*
 * Turns incoming push data messages into either an in-app event or a system notification, and
 * registers refreshed push tokens with the backend. onMessageReceived routes chat messages by the
 * "is_chat" and "id_sender" preferences. A message from the sender whose chat is open is posted on
 * the EventBus as a ChatContactResponse.Datum, and any other message goes through
 * presesNotifikasi. That method stores non-chat items in Realm, posts fresh unread counts, picks a
 * tap target and a sound, makes sure the channel exists and shows the notification. onNewToken
 * feeds sendToken, and onDestroy releases that request's subscription.
 */
package id.norrolio.essence.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.bradetro.appmodule.base.network.RequestCallBack;

import id.norrolio.essence.R;
import id.norrolio.essence.app.AppReflection;
import id.norrolio.essence.base.BaseInteractor;
import id.norrolio.essence.database.realm.NotifcationRealm;
import id.norrolio.essence.feature.home.HomeActivity;
import id.norrolio.essence.object.NotifikasiCount;
import id.norrolio.essence.pojos.DefaultResponsePojos;
import id.norrolio.essence.pojos.chat.ChatContactResponse;
import id.norrolio.essence.preference.Constants;
import id.norrolio.essence.preference.PrefManager;
import id.norrolio.essence.realm.RealmHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

public class FirebaseServiceMessaging extends FirebaseMessagingService {

    private BaseInteractor interactor;
    private static final String CHANNEL_ID = "notif_channel_tc_app";
    /**
     * Shared by every notification shown here and by removeNotification, so each new notification
     * replaces the previous one and a single cancel clears it; it is also the PendingIntent
     * request code.
     */
    private static final int NOTIFICATION_ID = 1;
    private RealmHelper helper;
    /**
     * Formats the receive time stored on non-chat notifications as day/month/four-digit year
     * followed by 24-hour hours and minutes.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy, HH:mm");

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        if (remoteMessage.getData() != null) {
            Log.d("messageReceive", new Gson().toJson(remoteMessage.getData()));
            // Only the "type" field decides the branch: "chat" in any letter case takes the chat
            // path, and every other value is treated as a general notification.
            if (remoteMessage.getData().get("type").equalsIgnoreCase("chat")) {
                String idSender = remoteMessage.getData().get("sender_id");
                ChatContactResponse response = new ChatContactResponse();
                // Datum is an inner class, so it is created through a ChatContactResponse
                // instance; it carries the sender fields that either the open chat screen or the
                // notification's tap intent receives.
                ChatContactResponse.Datum data = response.new Datum();
                data.setId(idSender);
                data.setNama(remoteMessage.getData().get("sender_nama"));
                data.setUserMobileTypeName(remoteMessage.getData().get("user_mobile_type_name"));
                data.setMessages(remoteMessage.getData().get("body"));

                // Deliver directly to an open chat with the same sender, otherwise notify
                if (!PrefManager.grabBoolean("is_chat")) {
                    // Chat entries get only content, subject and type, because presesNotifikasi
                    // does not save chat items and uses them just for the notification text.
                    NotifcationRealm realm = new NotifcationRealm();
                    realm.setContent(remoteMessage.getData().get("body"));
                    realm.setSubject(remoteMessage.getData().get("sender_nama"));
                    realm.setTipe(remoteMessage.getData().get("type"));

                    presesNotifikasi(realm, data);
                } else {
                    // When chat is flagged open but no sender id is stored, the message cannot
                    // match a conversation and falls back to a notification.
                    if (PrefManager.grabString("id_sender") != null) {
                        if (PrefManager.grabString("id_sender").equals(idSender)) {
                            // For a matching sender the Datum is the only output: nothing is saved
                            // to Realm and nothing is shown in the tray for this message.
                            EventBus.getDefault().post(data);
                        } else {
                            NotifcationRealm realm = new NotifcationRealm();
                            realm.setContent(remoteMessage.getData().get("body"));
                            realm.setSubject(remoteMessage.getData().get("sender_nama"));
                            realm.setTipe(remoteMessage.getData().get("type"));

                            presesNotifikasi(realm, data);
                        }
                    } else {
                        NotifcationRealm realm = new NotifcationRealm();
                        realm.setContent(remoteMessage.getData().get("body"));
                        realm.setSubject(remoteMessage.getData().get("sender_nama"));
                        realm.setTipe(remoteMessage.getData().get("type"));

                        presesNotifikasi(realm, data);
                    }
                }

            } else {
                // General notifications get the full record that is persisted: a random UUID as
                // key, status 0, the receive time, and the current username as owner, which is the
                // same key presesNotifikasi uses to read unread totals back.
                NotifcationRealm realm = new NotifcationRealm();
                realm.setContent(remoteMessage.getData().get("body"));
                realm.setSubject(remoteMessage.getData().get("title"));
                realm.setStatus(0);
                realm.setId(UUID.randomUUID().toString());
                realm.setDatetime(sdf.format(new Date()));
                realm.setTipe(remoteMessage.getData().get("type"));
                realm.setIdUser(PrefManager.grabString("username"));

                // No chat data is passed, because the tap intent for non-chat types never uses it.
                presesNotifikasi(realm, null);
            }
        }
    }

    @Override
    public void onNewToken(String refreshedToken) {
        super.onNewToken(refreshedToken);
        Log.d("tokenfirebase", "Refreshed token: " + refreshedToken);
        // The backend gets the new token right away; sendToken decides when it counts as
        // registered.
        sendToken(refreshedToken);
    }

    private void presesNotifikasi(NotifcationRealm realm, ChatContactResponse.Datum data) {

        Intent intent = null;
        PendingIntent pendingIntent;
        NotificationCompat.Builder builder;
        // A new RealmHelper is created for every notification and kept in the field.
        helper = new RealmHelper();

        // Tipe must be non-null here, since equalsIgnoreCase is called on it.
        boolean isChat = realm.getTipe().equalsIgnoreCase("chat");

        // Saving comes before counting, so the unread totals already include this item; both
        // categories are read for the stored username and posted together with the content.
        if (!isChat) {
            helper.saveNotif(realm);
            int unreadChat = (int) helper.getNotifUnread("message", PrefManager.grabString("username"));
            int unreadNotif = (int) helper.getNotifUnread("notification", PrefManager.grabString("username"));

            EventBus.getDefault().post(new NotifikasiCount(unreadChat, unreadNotif, realm.getContent()));
        }

        // Chat taps open HomeActivity with the sender Datum. Other types open it with "is_notif"
        // whenever "is_login" is true, whatever "is_home" holds; when not logged in, no intent is
        // built.
        if (isChat) {
            intent = new Intent(this, HomeActivity.class).putExtra("is_chat", true).putExtra("data", data);
        } else if (PrefManager.grabBoolean("is_home") && PrefManager.grabBoolean("is_login")) {
            intent = new Intent(this, HomeActivity.class).putExtra("is_notif", true);
        } else if (!PrefManager.grabBoolean("is_home") && PrefManager.grabBoolean("is_login")) {
            intent = new Intent(this, HomeActivity.class).putExtra("is_notif", true);
        }

        // With an intent, tapping clears the existing task and starts HomeActivity fresh with the
        // extras above.
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        // With no intent the notification has no tap action. FLAG_UPDATE_CURRENT with the fixed
        // request code makes the latest extras overwrite those of any earlier pending intent.
        pendingIntent = intent == null ? null : PendingIntent.getActivity(this, NOTIFICATION_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        Log.d("FirebaseServiceMessaging", String.valueOf(PrefManager.grabString("tipe_user_login")));

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Building management users get the alarm sound instead of the default one
        Uri uri;
        // Calling equalsIgnoreCase on the literal keeps a null preference from throwing, and the
        // match ignores case.
        if ("building_management".equalsIgnoreCase(PrefManager.grabString("tipe_user_login"))) {
            // Points to the raw resource named alarm in this app's package; the package name comes
            // from AppReflection's context, not from this service.
            uri = Uri.parse("android.resource://" + AppReflection.getContext().getPackageName() + "/raw/alarm");

        } else {
            uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        }

        // On Android O and later the channel, not the builder, decides the sound. Once a channel
        // with this id exists, the system keeps its original sound, so later calls only refresh
        // its name.
        createNotificationChannel(this, uri, "Notification", notificationManager);

        builder = new NotificationCompat.Builder(this, CHANNEL_ID);
        builder.setContentTitle(realm.getSubject())
                .setAutoCancel(true)
                .setColor(getResources().getColor(R.color.colorAccent))
                .setContentText(realm.getContent())
                .setSound(uri)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.ic_launcher_round)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setChannelId(CHANNEL_ID)
                .setContentIntent(pendingIntent);

        // Always uses the same id, so a newer notification overwrites an older one still in the
        // tray.
        notificationManager.notify(NOTIFICATION_ID, builder.build());
    }

    private void createNotificationChannel(Context context, Uri uri, String channelId, NotificationManager notificationManager) {
        // Channels exist only from API 26; older versions take the sound from setSound on the
        // builder.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return;
        if (notificationManager == null) return;

        // The sound is tagged as alarm usage, so it follows the alarm volume stream.
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_ALARM)
                .build();

        // The channelId parameter serves as the visible channel name, while the actual id is
        // always CHANNEL_ID; high importance allows heads-up display.
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID, channelId, NotificationManager.IMPORTANCE_HIGH);
        channel.setSound(uri, audioAttributes);
        notificationManager.createNotificationChannel(channel);
    }

    private void sendToken(String token) {
        interactor = new BaseInteractor();
        JsonObject param = new JsonObject();
        // The method code and Constants.CID are fixed for this request, and the username and user
        // type name are read from preferences at call time.
        param.addProperty("method", "1010");
        param.addProperty("cid", Constants.CID);
        param.addProperty("username", PrefManager.grabString("username"));
        param.addProperty("user_mobile_type_name", PrefManager.grabString("user_type_name"));
        param.addProperty("token", token);

        Log.d("FirebaseServiceMessaging", new Gson().toJson(param));

        // The request runs through the interactor, whose composite subscription onDestroy
        // unsubscribes if it still holds any.
        interactor.onSubscribe(interactor.getService().requestApi(param), new RequestCallBack<JsonObject>() {
            @Override
            public void onSuccess(JsonObject response) {
                DefaultResponsePojos responsePojos = new Gson().fromJson(response, DefaultResponsePojos.class);
                // Only status "00" sets the "token_notif" flag; other statuses and failures leave
                // it unchanged, and no retry is made.
                if (responsePojos.getStatus().equals("00")) {
                    PrefManager.save("token_notif", true);
                }
            }

            @Override
            public void onFailure(String message) {
                Log.d("sendtoken", "Errror");
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Cancels whichever notification this service showed last, since all of them share
     * NOTIFICATION_ID.
     */
    public static void removeNotification(Context context) {
        NotificationManagerCompat.from(context).cancel(NOTIFICATION_ID);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // interactor is created only in sendToken, so it stays null if no token refresh happened
        // during this service's life.
        if (interactor != null && interactor.getCompositeSubscription() != null) {
            if (interactor.getCompositeSubscription().hasSubscriptions()) {
                interactor.getCompositeSubscription().unsubscribe();
            }
        }
    }
}
