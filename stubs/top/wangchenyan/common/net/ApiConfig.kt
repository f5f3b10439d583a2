// Stand-in for android-common's ApiConfig (top.wangchenyan.common.net): envelope keys, success and auth-invalid codes, request hooks.
package top.wangchenyan.common.net

class ApiConfig(builder: Builder) {
    /** Keys of the envelope's code, message, data and total fields, tried in order. */
    val codeKeys: List<String> = builder.b
    val msgKeys: List<String> = builder.c
    val dataKeys: List<String> = builder.d
    val totalKeys: List<String> = builder.e

    @JvmField
    val e: Int = builder.f
    @JvmField
    val f: List<Int> = builder.g
    /** Runs before each request. */
    @JvmField
    val h: RequestGate = RequestGate(builder.h)
    private val onAuthInvalidAction: () -> Unit = builder.a

    val successCode: Int get() = e
    val errorNoMore: Int get() = e
    val authInvalidCodes: List<Int> get() = f
    val beforeRequest: RequestGate get() = h
    val gate: RequestGate get() = h

    /** Called when a response carries one of [authInvalidCodes]. */
    fun g() = onAuthInvalidAction()

    fun onAuthInvalid() = g()

    class Builder(@JvmField var a: () -> Unit) {
        var b: List<String> = listOf("code")
        var c: List<String> = listOf("msg")
        var d: List<String> = listOf("data")
        var e: List<String> = listOf("total")
        var f: Int = 200
        var g: List<Int> = listOf(401)
        var h: suspend () -> Unit = {}
    }

    class RequestGate(private val block: suspend () -> Unit) {
        suspend operator fun invoke() = block()

        suspend fun b() = block()

        suspend fun awaitReady() = block()
    }
}
