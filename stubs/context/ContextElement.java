// Stand-in for Kotlin's CoroutineContext.Element: a context of one element.
package context;

import functions.BinaryFunction;

public interface ContextElement extends ExecutionContext {
    Key getKey();

    @Override
    default ContextElement get(Key key) {
        return getKey() == key ? this : null;
    }

    @Override
    default Object fold(Object initial, BinaryFunction operation) {
        return operation.invoke(initial, this);
    }

    @Override
    default ExecutionContext minusKey(Key key) {
        return getKey() == key ? EmptyContext.INSTANCE : this;
    }
}
