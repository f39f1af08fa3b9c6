// Stand-in for Kotlin's EmptyCoroutineContext.
package context;

import kotlin.jvm.functions.Function2;

public final class EmptyContext implements ExecutionContext {
    public static final EmptyContext INSTANCE = new EmptyContext();

    @Override
    public final ContextElement get(Key key) {
        return null;
    }

    @Override
    public final Object fold(Object initial, Function2<Object, Object, Object> operation) {
        return initial;
    }

    @Override
    public final ExecutionContext minusKey(Key key) {
        return this;
    }

    @Override
    public final ExecutionContext plus(ExecutionContext context) {
        return context;
    }
}
