// Stand-in for Kotlin's CoroutineContext.Element: a context of one element.
package context;

import kotlin.jvm.functions.Function2;

public interface ContextElement extends ExecutionContext {
    Key getKey();

    @Override
    default ContextElement get(Key key) {
        return getKey() == key ? this : null;
    }

    @Override
    default Object fold(Object initial, Function2<Object, Object, Object> operation) {
        return operation.invoke(initial, this);
    }

    @Override
    default ExecutionContext minusKey(Key key) {
        return getKey() == key ? EmptyContext.INSTANCE : this;
    }
}
