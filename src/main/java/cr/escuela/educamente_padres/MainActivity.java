/*
 * Activity that takes all its behavior from HostActivity.
 */
package cr.escuela.educamente_padres;

import host.HostActivity;

public final class MainActivity extends HostActivity {
    public static final int DEFAULT = 0;

}
