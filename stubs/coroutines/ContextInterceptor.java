// Stand-in for Kotlin's ContinuationInterceptor: the element under InterceptorKey.
package coroutines;

import context.ContextElement;
import context.ExecutionContext;
import context.InterceptorKey;

public interface ContextInterceptor extends ContextElement {
    @Override
    default ExecutionContext.Key getKey() {
        return InterceptorKey.INSTANCE;
    }
}
