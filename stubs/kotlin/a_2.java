// Stand-in for Kotlin's Result.throwOnFailure (b) and createFailure (f), on raw result values.
package kotlin;

public final class a_2 {
    public static void b(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static Object f(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
