/*
 * Checks that DefaultSettings compares by value: a fresh instance equals the shared INSTANCE and
 * hashes the same, while null and an unrelated object compare unequal.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DefaultSettingsTest {
    @Test
    public void equalityAndHash() {
        DefaultSettings other = new DefaultSettings();
        assertEquals(DefaultSettings.INSTANCE, DefaultSettings.INSTANCE);
        assertEquals(DefaultSettings.INSTANCE, other);
        assertNotEquals(DefaultSettings.INSTANCE, null);
        assertNotEquals(DefaultSettings.INSTANCE, new Object());
        // Equal objects must share a hash code, or hash-based maps would treat them as different
        // keys.
        assertEquals(DefaultSettings.INSTANCE.hashCode(), other.hashCode());
    }
}
