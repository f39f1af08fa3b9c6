// Stand-in for Flutter's MethodChannel.Result.
package channel

interface ResultSink {
    fun success(result: Any?)

    fun error(code: String, message: String?, details: Any?)
}
