/*
 * Calls MyMessagingService.onMessageReceived directly with messages built from a data map, a title
 * and a body. It then reads the result through the shadow NotificationManager and the activities
 * started on the application. A data-only message must post nothing. A message with a title and
 * body must post notification 999 whose tap opens MainActivity.
 */
package com.briravik.effectlymusicandvideoeditorwitheffects.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.briravik.effectlymusicandvideoeditorwitheffects.services.MyMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/** A push with a notification part becomes notification 999 that opens MainActivity; data-only shows nothing. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Test
    public void notificationPushPostsNotification999ThatOpensMainActivity() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // setupService creates the service and runs its onCreate before messages are delivered.
        MyMessagingService service = Robolectric.setupService(MyMessagingService.class);

        service.onMessageReceived(new RemoteMessage(Collections.singletonMap("key", "value"), null, null));
        // A data-only message posts no notification at all.
        assertEquals(0, shadowOf(manager).size());

        service.onMessageReceived(new RemoteMessage(Collections.<String, String>emptyMap(), "New effects", "Try them now"));
        Notification notification = shadowOf(manager).getNotification(999);
        assertEquals("New effects", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Try them now", notification.extras.getString(Notification.EXTRA_TEXT));
        // Firing the PendingIntent records the activity start on the application, not on any
        // activity.
        notification.contentIntent.send();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        // Exactly one activity is started by the tap.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
