// Stand-in for Kotlin's CombinedContext, head element first.
package context;

import com.valsaza.webrtc.audio.OperationFunction;

import kotlin.jvm.functions.Function2;

/**
 * Equality here is object identity, whereas Kotlin's CombinedContext compares two contexts by
 * their elements.
 */
public final class JoinedContext implements ExecutionContext {
    public final ContextElement element;
    public final ExecutionContext rest;

    public JoinedContext(ContextElement element, ExecutionContext rest) {
        this.element = element;
        this.rest = rest;
    }

    @Override
    public final ContextElement get(Key key) {
        ContextElement found = element.get(key);
        return found != null ? found : rest.get(key);
    }

    @Override
    public final Object fold(Object initial, Function2<Object, Object, Object> operation) {
        return rest.fold(operation.invoke(initial, element), operation);
    }

    @Override
    public final ExecutionContext minusKey(Key key) {
        if (element.get(key) != null) {
            return rest;
        }
        ExecutionContext remaining = rest.minusKey(key);
        if (remaining == rest) {
            return this;
        }
        return remaining == EmptyContext.INSTANCE ? element : new JoinedContext(element, remaining);
    }

    @Override
    public final String toString() {
        return "[" + fold("", new OperationFunction(9)) + "]";
    }
}
