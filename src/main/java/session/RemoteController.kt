package session

import android.os.Bundle
import android.os.RemoteException

/**
 * The part of Media3's remote session that the merged item callbacks (ItemCallbackBridge) call: a
 * controller's request to play one song, sent as a bundle under the request's sequence number.
 * Media3 runs its own copy inside the library; the app creates none.
 */
interface RemoteController {
    @Throws(RemoteException::class)
    fun sendSong(caller: Any?, seq: Int, song: Bundle, resetPosition: Boolean)
}
