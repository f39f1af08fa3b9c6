// Stand-in for Kotlin's Intrinsics.areEqual: null-safe equality.
package lang;

import java.util.Objects;

public final class NullSafe {
    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
