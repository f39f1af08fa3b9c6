// Stand-in for Kotlin's CoroutineContext: a set of elements indexed by key.
package context;

import com.valsaza.webrtc.audio.OperationFunction;

import kotlin.jvm.functions.Function2;

public interface ExecutionContext {
    interface Key {
    }

    ContextElement get(Key key);

    Object fold(Object initial, Function2<Object, Object, Object> operation);

    ExecutionContext minusKey(Key key);

    default ExecutionContext plus(ExecutionContext context) {
        // Each added element replaces the one under its key; an interceptor stays first.
        return context == EmptyContext.INSTANCE ? this : (ExecutionContext) context.fold(this, new OperationFunction(10));
    }
}
