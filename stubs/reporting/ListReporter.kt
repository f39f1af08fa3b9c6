// Stand-in for the preferences plugin's list writer: formatter turns a list into a string, report stores a string under a key.
package reporting

import java.io.ByteArrayOutputStream
import java.io.ObjectOutputStream
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.Continuation

class ListReporter {
    @JvmField
    val values: MutableMap<String, String> = ConcurrentHashMap()

    @JvmField
    val formatter: Formatter = Formatter

    object Formatter {
        fun format(list: List<*>): String {
            val bytes = ByteArrayOutputStream()
            ObjectOutputStream(bytes).use { it.writeObject(ArrayList(list)) }
            return Base64.getEncoder().encodeToString(bytes.toByteArray())
        }
    }

    companion object {
        fun report(reporter: ListReporter, key: String, value: String, k: Continuation<Any?>): Any? {
            reporter.values[key] = value
            return Unit
        }
    }
}
