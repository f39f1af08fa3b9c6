// Stand-in for androidx.tracing's Trace: hands on to the platform's Trace.
package common;

import android.os.Trace;

public final class Tracing {
    public static boolean isEnabled() {
        return Trace.isEnabled();
    }

    public static String sectionName(String name) {
        // The platform refuses labels over 127 characters.
        return name.length() <= 127 ? name : name.substring(0, 127);
    }
}
