// Stand-in for kotlinx's ExecutorCoroutineDispatcherImpl: runs its work on the given Executor.
package coroutines;

import java.util.concurrent.Executor;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;

public final class ExecutorDispatcher extends ExecutorCoroutineDispatcher {
    public final Executor executor;

    public ExecutorDispatcher(Executor executor) {
        this.executor = executor;
    }

    @Override
    public final Executor getExecutor() {
        return executor;
    }

    @Override
    public final void dispatch(CoroutineContext context, Runnable block) {
        executor.execute(block);
    }

    /**
     * Empty here; kotlinx's close shuts the executor down when it is an ExecutorService.
     */
    @Override
    public final void close() {
    }
}
