// Stand-in for Kotlin's ContinuationInterceptor.Key.
package context;

public final class InterceptorKey implements ExecutionContext.Key {
    public static final InterceptorKey INSTANCE = new InterceptorKey();
}
