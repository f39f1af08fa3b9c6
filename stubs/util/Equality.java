// Stand-in for Kotlin's Intrinsics.areEqual: null-safe equality.
package util;

import java.util.Objects;

public final class Equality {
    public static boolean equal(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
