package com.calmevik.gbversion.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.BaseBundle;
import android.os.Build;
import android.util.Log;

import b0.o_2;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.latestversion.gbversion.gbgbwhatslatestgb.gbwhats.R;
import com.calmevik.gbversion.activities.StatusActivity;

import java.util.ArrayList;
import java.util.Objects;

import ob.c0_2;

import r.a_2;
import r.g_2;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Data messages raise a notification from their "title" and "message" entries and then
     * broadcast "new_notification". Other messages show the two fields of remoteMessage.z().
     */
    @Override
    public final void d(c0_2 remoteMessage) {
        // Build the data map from the bundle, skipping reserved keys
        if(remoteMessage.y == null) {
            BaseBundle bundle = remoteMessage.x;
            a_2 arrayMap = new a_2();
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                // Only String values are kept; entries of any other type are dropped.
                if (value instanceof String) {
                    String text = (String) value;
                    if (!key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                        arrayMap.put(key, text);
                    }
                }
            }
            // Stored on the message, so later reads reuse the filtered map instead of rebuilding
            // it.
            remoteMessage.y = arrayMap;
        }
        g_2 datapayload = remoteMessage.y;
        if(datapayload.z > 0){
            // A missing "title" or "message" key passes null for that part.
            showNotification((String) datapayload.getOrDefault("title", null), (String) datapayload.getOrDefault("message", null));
            f1.a_2 instance;
            // Creates the shared instance lazily under the lock f1.a_2.f, so concurrent messages
            // cannot create two.
            synchronized (f1.a_2.f) {
                if (f1.a_2.g == null) {
                    f1.a_2.g = new f1.a_2(getApplicationContext());
                }
                instance = f1.a_2.g;
            }
            Intent intent = new Intent("new_notification");
            synchronized (instance.b) {
                intent.getAction();
                String resolveTypeIfNeeded = intent.resolveTypeIfNeeded(instance.a.getContentResolver());
                intent.getData();
                String scheme = intent.getScheme();
                intent.getCategories();
                // Intent flag bit 8 switches on the verbose logging below.
                boolean debug = (intent.getFlags() & 8) != 0;
                if (debug) {
                    Log.v("LocalBroadcastManager", "Resolving type " + resolveTypeIfNeeded + " scheme " + scheme + " of intent " + intent);
                }
                // Receivers registered for the "new_notification" action. When none are
                // registered, nothing further happens.
                ArrayList arrayList = instance.c.get(intent.getAction());
                if (arrayList != null) {
                    if (debug) {
                        Log.v("LocalBroadcastManager", "Action list: " + arrayList);
                    }
                    if (arrayList.size() > 0) {
                        f1.a_2.c_2 receiverRecord = (f1.a_2.c_2) arrayList.get(0);
                        if (debug) {
                            Objects.requireNonNull(receiverRecord);
                            Log.v("LocalBroadcastManager", "Matching against filter " + null);
                        }
                        Objects.requireNonNull(receiverRecord);
                        throw null;
                    }
                }
            }
        } else{
            showNotification(remoteMessage.z().a, remoteMessage.z().b);
        }
    }

    /**
     * Posts under the fixed id 1, so each new push replaces the previous notification instead of
     * stacking.
     */
    public final void showNotification(String title, String message) {
        Intent intent = new Intent(this, StatusActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("Push Notification", title);
        // Request code 0 with FLAG_ONE_SHOT means the pending intent can be sent only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Channels exist only from API 26. The channel id is the app name, and the builder below
        // must use the same id, or the notification is not shown on those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(getResources().getString(R.string.app_name), getResources().getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
            channel.enableLights(true);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            manager.createNotificationChannel(channel);
        }
        o_2 builder = new o_2(this, getResources().getString(R.string.app_name));
        builder.c(true);
        builder.t.icon = R.mipmap.ic_launcher_round;
        builder.p = getResources().getColor(R.color.black);
        builder.f(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher_round));
        builder.t.defaults = Notification.DEFAULT_ALL;
        builder.t.flags |= Notification.FLAG_SHOW_LIGHTS;
        builder.k = Notification.PRIORITY_HIGH;
        builder.e(title);
        builder.d(message);
        builder.r = getResources().getString(R.string.app_name);
        builder.h = pendingIntent;
        builder.t.flags |= Notification.FLAG_HIGH_PRIORITY;
        manager.notify(1, builder.a());
    }

}
