// Stand-in for androidx.window's WindowBackend: b registers a layout consumer for an activity, c unregisters it.
package k2

import android.app.Activity
import java.util.concurrent.Executor
import java.util.function.Consumer

interface a_2 {
    fun b(activity: Activity, executor: Executor, consumer: Consumer<Any?>)

    fun c(consumer: Consumer<Any?>)
}
