/*
 * Feeds push messages to ParentPushService and reads back what it posts through Robolectric's
 * shadow NotificationManager and the service's shared preferences. A message with t set to pchat
 * must post ID 4000 on the parent_msg channel. Adding hi=1 must post ID 4001 on parent_ring as a
 * call with a full-screen intent, next to the normal notification rather than in place of it. Any
 * other message must post nothing. JUnit builds a new test instance for each method, so each test
 * starts with a fresh service and an empty notification list.
 */
package cr.escuela.educamente_padres;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

import services.PushMessage;

@RunWith(RobolectricTestRunner.class)
public class ParentPushServiceTest {
    private final ParentPushService service = Robolectric.setupService(ParentPushService.class);
    private final ShadowNotificationManager notifications = shadowOf(service.getSystemService(NotificationManager.class));

    private static String title(Notification notification) {
        // The title sits in the extras bundle as a CharSequence; if it were absent, toString would
        // throw NullPointerException.
        return notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString();
    }

    @Test
    public void normalMessagePostsOnParentMsg() {
        service.onMessageReceived(new PushMessage(Map.of("t", "pchat")));
        Notification notification = notifications.getNotification(4000);
        assertEquals("parent_msg", notification.getChannelId());
        assertEquals("Mensaje del profesor", title(notification));
        assertEquals(Notification.CATEGORY_MESSAGE, notification.category);
        // The mask tests only the auto-cancel bit, so other flags may be set as well.
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        assertNull(notification.fullScreenIntent);
        // The shadow returns the Intent wrapped in the tap PendingIntent, and its component must
        // name MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void urgentMessageRingsBesideNormalOne() {
        service.onMessageReceived(new PushMessage(Map.of("t", "pchat")));
        // The same type plus hi=1 makes the second message urgent.
        service.onMessageReceived(new PushMessage(Map.of("t", "pchat", "hi", "1")));
        Notification notification = notifications.getNotification(4001);
        assertEquals("parent_ring", notification.getChannelId());
        assertEquals("Mensaje urgente del profesor", title(notification));
        assertEquals(Notification.CATEGORY_CALL, notification.category);
        assertEquals(MainActivity.class.getName(), shadowOf(notification.fullScreenIntent).getSavedIntent().getComponent().getClassName());
        assertEquals(60_000L, notification.getTimeoutAfter());
        // The earlier normal notification stays posted, because 4000 and 4001 are different IDs.
        assertEquals(2, notifications.size());
    }

    @Test
    public void otherMessagesPostNothing() {
        // One message lacks t and the other has a t other than pchat; each must be ignored.
        service.onMessageReceived(new PushMessage(Map.of("hi", "1")));
        service.onMessageReceived(new PushMessage(Map.of("t", "other")));
        assertEquals(0, notifications.size());
    }

    @Test
    public void newTokenIsKeptAndReplaced() throws InterruptedException {
        // Sending two tokens in a row shows that the second overwrites the first under the same
        // key.
        for (String token : new String[] {"first", "second"}) {
            service.onNewToken(token);
            String stored = null;
            // The token is written on its own thread.
            for (int i = 0; i < 500 && !token.equals(stored); i++) {
                // Up to 500 polls, 10 ms apart, give the writer about 5 seconds before the assert
                // fails.
                Thread.sleep(10);
                stored = service.getSharedPreferences("parent_push", Context.MODE_PRIVATE).getString("token", null);
            }
            // If polling runs out, stored holds the last read value, which may be null or the
            // previous token, and the assert reports it.
            assertEquals(token, stored);
        }
    }
}
