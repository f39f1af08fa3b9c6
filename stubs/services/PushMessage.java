// Stand-in for Firebase Messaging's RemoteMessage: a push message made from its data map.
package services;

import java.util.HashMap;
import java.util.Map;

public final class PushMessage {
    public final Map<String, String> data = new HashMap<>();

    public PushMessage(Map<String, String> data) {
        this.data.putAll(data);
    }

    public final Map<String, String> getData() {
        return data;
    }
}
