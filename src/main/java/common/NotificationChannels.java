/*
 * ensure registers both channels under fixed ids; a notification lands in a channel by naming its
 * id, and the high importance channel may pop up on screen.
 */
package common;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

/**
 * The app's notification channels: normal teacher messages and urgent ones.
 */
public final class NotificationChannels {
    /**
     * NotificationChannel and createNotificationChannel exist only from API 26.
     */
    public static void ensure(Context context) {
        // Creating a channel that already exists changes nothing.
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel("parent_msg", "Mensajes", NotificationManager.IMPORTANCE_DEFAULT));
        manager.createNotificationChannel(new NotificationChannel("parent_ring", "Mensajes urgentes", NotificationManager.IMPORTANCE_HIGH));
    }
}
