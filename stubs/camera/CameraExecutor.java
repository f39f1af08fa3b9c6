// Stand-in for CameraX's CameraExecutor: runs camera work on its own thread.
package camera;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class CameraExecutor implements Executor {
    public final ExecutorService thread = Executors.newSingleThreadExecutor();

    @Override
    public final void execute(Runnable command) {
        thread.execute(command);
    }
}
