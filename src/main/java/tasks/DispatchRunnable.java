/*
 * run does work only for kind 19: it stores value under the key token in private preferences with
 * commit, which writes to disk before run returns; any other kind does nothing.
 */
package tasks;

import android.content.Context;

/**
 * Runnable whose behaviour is picked by kind.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object value;

    public DispatchRunnable(int kind, Object owner, Object value) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void run() {
        // Kind 19 casts owner to Context and value to String without checks, so other types throw
        // ClassCastException.
        switch (this.kind) {
            // Keeps the new push token for the app; a later token replaces it.
            case 19:
                ((Context) this.owner).getSharedPreferences("parent_push", Context.MODE_PRIVATE)
                        .edit().putString("token", (String) this.value).commit();
                break;
            default:
                break;
        }
    }
}
