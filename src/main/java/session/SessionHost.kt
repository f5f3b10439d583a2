package session

import android.os.RemoteException

/**
 * The part of Media3's media controller that the merged item callbacks (ItemCallbackBridge) work on:
 * the stub that the session answers through, and a task the controller runs against the remote
 * session with a fresh sequence number. Media3 runs its own copy inside the library; the app creates
 * none.
 */
interface SessionHost {
    val sessionStub: Any?

    fun interface ControllerTask {
        @Throws(RemoteException::class)
        fun run(controller: RemoteController, seq: Int)
    }
}
