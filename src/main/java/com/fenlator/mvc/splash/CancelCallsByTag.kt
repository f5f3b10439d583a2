/*
 * Cancels every queued or running call on OkGo's shared OkHttp client whose request tag equals the
 * continuation's hash code as a string, which is the tag SplashPreApi sets.
 */
package com.fenlator.mvc.splash

import com.lzy.okgo.OkGo
import kotlinx.coroutines.CancellableContinuation

/**
 * 按 tag 取消该任务内通过 OkGo 发起的所有请求
 */
class CancelCallsByTag(
    private val continuation: CancellableContinuation<String>
) : Function1<Throwable?, Unit> {
    override fun invoke(cause: Throwable?) {
        val tag = continuation.hashCode().toString()
        for (call in OkGo.getInstance().okHttpClient.dispatcher.queuedCalls()) {
            if (tag == call.request().tag()) call.cancel()
        }
        // Running calls are checked as well, since a request may already be in flight when
        // cancellation happens.
        for (call in OkGo.getInstance().okHttpClient.dispatcher.runningCalls()) {
            if (tag == call.request().tag()) call.cancel()
        }
    }
}
