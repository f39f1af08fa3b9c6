// Stand-in for Firebase Messaging's FirebaseMessagingService: the two callbacks the push SDK calls.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import services.PushMessage;

public abstract class FirebaseMessagingService extends Service {
    /**
     * This takes a PushMessage, whereas Firebase passes a RemoteMessage.
     */
    public void onMessageReceived(PushMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
