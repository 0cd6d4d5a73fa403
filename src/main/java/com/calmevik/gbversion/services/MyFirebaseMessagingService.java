/*
 * Receives Firebase Cloud Messaging messages and turns each one into a system notification that
 * opens StatusActivity. onMessageReceived picks a title and text from the data payload or the
 * notification payload and hands them to showNotification. showNotification creates the channel on
 * API 26 and above, then the pending intent and the notification. Every notification uses id 1, so
 * a new one replaces any still shown.
 */
package com.calmevik.gbversion.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.latestversion.gbversion.gbgbwhatslatestgb.gbwhats.R;
import com.calmevik.gbversion.activities.StatusActivity;

import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Data messages raise a notification from their "title" and "message" entries and then
     * broadcast "new_notification". Other messages show the title and body of their notification.
     */
    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        // The data map holds the String entries of the message, without the reserved keys.
        Map<String, String> data = remoteMessage.getData();
        if(data.size() > 0){
            // Missing "title" or "message" keys give null, which is passed on as is.
            showNotification(data.get("title"), data.get("message"));
            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(new Intent("new_notification"));
        } else if (remoteMessage.getNotification() != null) {
            showNotification(remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody());
        }
    }

    public final void showNotification(String title, String message) {
        Intent intent = new Intent(this, StatusActivity.class);
        // CLEAR_TOP removes activities above an existing StatusActivity in the task instead of
        // stacking another copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("Push Notification", title);
        // Request code 0 with FLAG_ONE_SHOT means the pending intent can be sent only once;
        // FLAG_IMMUTABLE is required from API 31.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The app name string serves as both channel id and channel name. Creating a channel
            // that already exists keeps its current importance and settings, so repeating this on
            // every message is allowed.
            NotificationChannel channel = new NotificationChannel(getResources().getString(R.string.app_name), getResources().getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
            channel.enableLights(true);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            manager.createNotificationChannel(channel);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, getResources().getString(R.string.app_name));
        builder.setAutoCancel(true);
        builder.setSmallIcon(R.mipmap.ic_launcher_round);
        builder.setColor(getResources().getColor(R.color.black));
        builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher_round));
        // DEFAULT_ALL includes DEFAULT_LIGHTS, which also sets FLAG_SHOW_LIGHTS.
        builder.setDefaults(Notification.DEFAULT_ALL);
        // Priority applies below API 26; on later versions the channel importance governs instead.
        builder.setPriority(Notification.PRIORITY_HIGH);
        builder.setContentTitle(title);
        builder.setContentText(message);
        builder.setChannelId(getResources().getString(R.string.app_name));
        builder.setContentIntent(pendingIntent);
        Notification notification = builder.build();
        notification.flags |= Notification.FLAG_HIGH_PRIORITY;
        manager.notify(1, notification);
    }

}
