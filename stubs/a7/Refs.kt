// Stand-ins for Kotlin's Ref.BooleanRef (n_2) and Ref.ObjectRef (q_2).
package a7

class n_2 {
    @JvmField
    var S: Boolean = false
}

class q_2 {
    @JvmField
    var S: Any? = null
}
