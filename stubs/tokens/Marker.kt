// Stand-in for kotlinx's internal Symbol: a named marker value.
package tokens

class Marker(@JvmField val kind: Int, @JvmField val symbol: String) {
    override fun toString(): String = "<$symbol>"
}
