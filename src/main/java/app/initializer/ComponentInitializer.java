/*
 * dependencies returns classes to create before this one; create returns the built component.
 */
package app.initializer;

import android.content.Context;

import java.util.List;

/**
 * A component that AppInitializer creates once, after the classes it depends on.
 */
public interface ComponentInitializer {
    List dependencies();

    Object create(Context context);
}
