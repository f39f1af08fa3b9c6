// Stand-in for the UI engine's (Flutter's) host activity: a plain Activity.
package host;

import android.app.Activity;

public class HostActivity extends Activity {
}
