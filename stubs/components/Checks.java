// Stand-in for a library's unreachable-state check: always throws.
package components;

public final class Checks {
    public static void fail() {
        throw new IllegalStateException("Check failed.");
    }
}
