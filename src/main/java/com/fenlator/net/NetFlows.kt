package com.fenlator.net

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * App-wide network events. An auth error (a rejected or expired session, reported by the token
 * interceptor or the API result check) is emitted here; UserServiceImpl collects it and signs out.
 */
object NetFlows {
    val stateFlow = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** The API config's auth-invalid hook emits through this name. */
    val eventFlow get() = stateFlow

    fun emitLogout(value: Unit) {
        stateFlow.tryEmit(value)
    }
}
