/*
 * Cancels the wrapped call when invoked with a CancellationException; any other cause, including
 * null, is ignored.
 */
package com.fenlator.offline

import java.util.concurrent.CancellationException
import okhttp3.Call
import okhttp3.internal.connection.RealCall

class CallCancelHandler(call: RealCall) : (Throwable?) -> Unit {
    private val call: Call = call

    override fun invoke(cause: Throwable?) {
        if (cause is CancellationException) {
            call.cancel()
        }
    }
}
