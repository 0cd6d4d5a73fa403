/*
 * Runs MyFirebaseMessagingService under Robolectric with the intent action FCM uses to deliver
 * messages, then checks what the NotificationManager holds. Each test sends its messages through
 * push and then reads the posted notifications from the manager's shadow. The tap is followed by
 * sending the notification's content PendingIntent and taking the started activity from the
 * application's shadow.
 */
package com.calmevik.gbversion.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import com.calmevik.gbversion.activities.StatusActivity;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Push notification: a message delivered to the FCM service posts a notification opening the status hub. */
@RunWith(RobolectricTestRunner.class)
public class PushJobTest {
    /**
     * Robolectric gives each test a new application, so notifications posted in one test do not
     * carry over into the next.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    /**
     * keyValues is read as key, value pairs, so an odd count throws on the last key.
     */
    private void push(String... keyValues) {
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT");
        intent.putExtra("from", "sender");
        for (int i = 0; i < keyValues.length; i += 2) {
            intent.putExtra(keyValues[i], keyValues[i + 1]);
        }
        // Hands the intent to the service with flags 0 and start id 1. The assertions that follow
        // expect the message to be handled by the time this returns.
        Robolectric.buildService(MyFirebaseMessagingService.class, intent).create().startCommand(0, 1);
    }

    @Test
    public void dataMessagePostsANotificationWhoseTapOpensTheStatusHub() throws Exception {
        push("title", "New statuses", "message", "Save them now");
        List<Notification> posted = shadowOf(nm).getAllNotifications();
        assertEquals(1, posted.size());
        Notification n = posted.get(0);
        assertEquals("New statuses", shadowOf(n).getContentTitle().toString());
        assertEquals("Save them now", shadowOf(n).getContentText().toString());
        // The notification's channel must already exist, because Android 8 and later will not show
        // a notification on a channel that was never created.
        assertNotNull(nm.getNotificationChannel(n.getChannelId()));

        // Android 12 and later reject a PendingIntent that states neither FLAG_IMMUTABLE nor
        // FLAG_MUTABLE.
        assertTrue((shadowOf(n.contentIntent).getFlags() & PendingIntent.FLAG_IMMUTABLE) != 0);
        n.contentIntent.send();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(StatusActivity.class.getName(), opened.getComponent().getClassName());
        // The activity receives the title under the extra key "Push Notification".
        assertEquals("New statuses", opened.getStringExtra("Push Notification"));
        // Builds the activity from that same intent to check that it starts with these extras.
        Robolectric.buildActivity(StatusActivity.class, opened).setup();
    }

    @Test
    public void notificationMessageReplacesThePreviousPushAndAnEmptyOnePostsNothing() {
        // With no payload besides "from", nothing is posted.
        push();
        assertEquals(0, shadowOf(nm).getAllNotifications().size());

        push("title", "first", "message", "one");
        // A notification message reaches the intent as gcm.notification.* extras. Only one
        // notification remains afterwards, so this push replaced the first one instead of adding a
        // second.
        push("gcm.notification.title", "Update", "gcm.notification.body", "New version");
        List<Notification> posted = shadowOf(nm).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("Update", shadowOf(posted.get(0)).getContentTitle().toString());
        assertEquals("New version", shadowOf(posted.get(0)).getContentText().toString());
    }
}
