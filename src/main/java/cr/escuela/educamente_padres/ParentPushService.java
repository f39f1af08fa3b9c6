/*
 * Handles Firebase push messages and token refreshes for the app. Messages whose "t" value is
 * "pchat" become a local notification that opens MainActivity; other messages are dropped. The
 * "hi" flag chooses between a normal message notification and an urgent call-style one with a
 * full-screen intent and a 60-second timeout. New tokens are handed to a task on a separate
 * thread.
 */
package cr.escuela.educamente_padres;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessagingService;

import common.NotificationChannels;

import java.util.Map;
import java.util.Objects;

import notifications.NotificationBuilder;

import services.PushMessage;

import tasks.DispatchRunnable;

/**
 * Recibe los mensajes FCM de tipo "pchat" y muestra una notificación
 * local en el canal correspondiente.
 */
public final class ParentPushService extends FirebaseMessagingService {
    public static final int DEFAULT = 0;

    /**
     * Notificación diferente según prioridad: MENSAJE → notificación normal
     * (canal parent_msg); URGENTE (hi="1") → canal parent_ring con
     * full-screen-intent.
     */
    @Override
    public final void onMessageReceived(PushMessage message) {
        Map<String, String> data = message.getData();
        // getOrDefault with null means a missing "t" key also fails this check.
        if (!Objects.equals(data.getOrDefault("t", null), "pchat")) {
            return;
        }
        boolean urgent = Objects.equals(data.getOrDefault("hi", null), "1");
        Context ctx = getApplicationContext();
        NotificationChannels.ensure(ctx);
        Intent open = new Intent(ctx, MainActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Request code 1 or 0 keeps the urgent and normal PendingIntents apart.
        // FLAG_UPDATE_CURRENT refreshes an existing one instead of making a new one.
        PendingIntent pending = PendingIntent.getActivity(ctx,
                urgent ? 1 : 0, open, PendingIntent.FLAG_IMMUTABLE
                        | PendingIntent.FLAG_UPDATE_CURRENT);
        String title = urgent ? "Mensaje urgente del profesor"
                : "Mensaje del profesor";
        // Urgent messages go to the parent_ring channel and the others to parent_msg.
        NotificationBuilder builder = new NotificationBuilder(ctx, urgent ? "parent_ring" : "parent_msg");
        builder.notification.icon = android.R.drawable.stat_notify_chat;
        // The text only says a message exists; the message content is not put in the notification.
        builder.contentTitle = NotificationBuilder.limitLength(title);
        builder.contentText = NotificationBuilder.limitLength("Abra la app para leerlo.");
        builder.setFlag(Notification.FLAG_AUTO_CANCEL, true);
        builder.contentIntent = pending;
        builder.priority = Notification.PRIORITY_HIGH;
        if (urgent) {
            // urgente: full-screen-intent y alta prioridad, expira a los 60 s
            builder.category = Notification.CATEGORY_CALL;
            builder.fullScreenIntent = pending;
            builder.setFlag(Notification.FLAG_HIGH_PRIORITY, true);
            builder.timeoutAfter = 60_000L;
        } else {
            builder.category = Notification.CATEGORY_MESSAGE;
        }
        // A fixed id per kind means a new urgent message replaces the previous urgent
        // notification, and a normal one replaces the previous normal one.
        ctx.getSystemService(NotificationManager.class).notify(
                urgent ? 4001 : 4000, builder.build());
    }

    /**
     * El token nuevo se procesa en un hilo aparte.
     */
    @Override
    public final void onNewToken(String token) {
        // Fails with a NullPointerException on a null token before any thread is started.
        token.getClass();
        new Thread(new DispatchRunnable(19, this, token)).start();
    }
}
