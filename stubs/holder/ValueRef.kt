// Stand-in for Kotlin's Ref.ObjectRef: one mutable value.
package holder

class ValueRef {
    @JvmField
    var value: Any? = null
}
