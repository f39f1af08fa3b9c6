/*
 * Tests AppInitializer with small initializers that record their simple name when created: a
 * dependency is built before the class that needs it, each class only once, and a cycle or an
 * unknown name ends in InitializationException.
 */
package app.initializer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;

import exceptions.InitializationException;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppInitializerTest {
    /**
     * Static, so every initializer instance writes to the same list; reset clears it before each
     * test.
     */
    static final List<String> created = new ArrayList<>();

    public static class Base implements ComponentInitializer {
        public List dependencies() {
            return List.of();
        }

        public Object create(Context context) {
            created.add(getClass().getSimpleName());
            return getClass().getSimpleName();
        }
    }

    public static class Leaf extends Base {
    }

    public static class Top extends Base {
        public List dependencies() {
            return List.of(Leaf.class);
        }
    }

    public static class CycleA extends Base {
        public List dependencies() {
            return List.of(CycleB.class);
        }
    }

    public static class CycleB extends Base {
        public List dependencies() {
            return List.of(CycleA.class);
        }
    }

    @Before
    public void reset() {
        // AppInitializer keeps one static instance, so it is dropped to start each test with
        // nothing initialized.
        AppInitializer.instance = null;
        created.clear();
    }

    private static void initialize(String... keys) {
        Bundle metadata = new Bundle();
        for (String key : keys) {
            metadata.putString(key, "androidx.startup");
        }
        // Leaf gets a different value, yet it is still built as Top's dependency.
        metadata.putString(Leaf.class.getName(), "other");
        AppInitializer.getInstance(RuntimeEnvironment.getApplication()).initializeComponentInitializers(metadata);
    }

    @Test
    public void createsDependenciesFirstOnceEach() {
        // String is listed but is not a ComponentInitializer and adds nothing; the repeat call and
        // the null metadata call create nothing new.
        initialize(Top.class.getName(), String.class.getName());
        initialize(Top.class.getName());
        AppInitializer.getInstance(RuntimeEnvironment.getApplication()).initializeComponentInitializers(null);
        assertEquals(List.of("Leaf", "Top"), created);
        // initialized maps each class to what its create returned, here its simple name.
        assertEquals("Leaf", AppInitializer.instance.initialized.get(Leaf.class));
    }

    @Test
    public void cycleAndUnknownClassFail() {
        // The cycle's IllegalStateException sits two causes deep.
        InitializationException cycle = assertThrows(InitializationException.class, () -> initialize(CycleA.class.getName()));
        assertTrue(cycle.getCause().getCause() instanceof IllegalStateException);
        AppInitializer.instance = null;
        InitializationException missing = assertThrows(InitializationException.class, () -> initialize("app.initializer.Missing"));
        // An unknown class name gives ClassNotFoundException as the direct cause.
        assertTrue(missing.getCause() instanceof ClassNotFoundException);
    }
}
