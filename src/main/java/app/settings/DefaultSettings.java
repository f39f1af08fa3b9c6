/*
 * Shared Options value whose settings are all fixed. The hash always comes from four FALSE flags
 * and five nulls, and any two DefaultSettings are equal.
 */
package app.settings;

import java.util.Arrays;
import java.util.Objects;

import options.Options;

public final class DefaultSettings implements Options {
    public static final DefaultSettings INSTANCE = new DefaultSettings();

    @Override
    public final int hashCode() {
        Boolean disabled = Boolean.FALSE;
        return Arrays.hashCode(new Object[] {disabled, disabled, null, disabled, disabled, null, null, null, null});
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof DefaultSettings)) {
            return false;
        }
        // Each comparison is null against null, so this is true for every DefaultSettings.
        return Objects.equals(null, null) && Objects.equals(null, null) && Objects.equals(null, null) && Objects.equals(null, null) && Objects.equals(null, null);
    }
}
