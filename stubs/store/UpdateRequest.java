// Stand-in for DataStore's update message; ack is completed with the new value or the failure.
package store;

import kotlinx.coroutines.CompletableDeferred;

public class UpdateRequest {
    public final CompletableDeferred<Object> ack;

    public UpdateRequest(CompletableDeferred<Object> ack) {
        this.ack = ack;
    }
}
