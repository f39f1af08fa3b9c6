/*
 * Supplies coroutine dispatchers from a dependency container, each one wrapping an Executor
 * registered under a qualifier annotation. Each of the four shared instances fixes a kind, and
 * create uses it to choose the qualifier to look up. The executor is fetched and wrapped on every
 * call, so the container decides whether the same executor comes back each time.
 */
package app.dispatch;

import components.DependencyContainer;
import components.InstanceFactory;
import components.QualifiedKey;

import coroutines.ExecutorDispatcher;

import java.util.concurrent.Executor;

import qualifiers.Background;
import qualifiers.Blocking;
import qualifiers.Lightweight;
import qualifiers.UiThread;

public final class DispatcherFactory implements InstanceFactory {
    public static final DispatcherFactory BACKGROUND = new DispatcherFactory(0);
    public static final DispatcherFactory LIGHTWEIGHT = new DispatcherFactory(1);
    public static final DispatcherFactory BLOCKING = new DispatcherFactory(2);
    public static final DispatcherFactory UI_THREAD = new DispatcherFactory(3);
    /**
     * Kind 0 is background, 1 lightweight and 2 blocking; any other value, not just 3, falls to
     * the UI-thread branch.
     */
    public final int kind;

    public DispatcherFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object create(DependencyContainer container) {
        switch (this.kind) {
            case 0:
                Object backgroundExecutor = container.get(new QualifiedKey(Background.class, Executor.class));
                // Calling getClass on a null lookup result throws a NullPointerException here,
                // before the cast and the wrap.
                backgroundExecutor.getClass();
                return new ExecutorDispatcher((Executor) backgroundExecutor);
            case 1:
                Object lightweightExecutor = container.get(new QualifiedKey(Lightweight.class, Executor.class));
                lightweightExecutor.getClass();
                return new ExecutorDispatcher((Executor) lightweightExecutor);
            case 2:
                Object blockingExecutor = container.get(new QualifiedKey(Blocking.class, Executor.class));
                blockingExecutor.getClass();
                return new ExecutorDispatcher((Executor) blockingExecutor);
            default:
                Object uiExecutor = container.get(new QualifiedKey(UiThread.class, Executor.class));
                uiExecutor.getClass();
                return new ExecutorDispatcher((Executor) uiExecutor);
        }
    }
}
