package event

/**
 * The part of Media3's listener set that the merged item callbacks (ItemCallbackBridge) work on: an
 * event that the set hands to each of its listeners in turn. Media3 runs its own copy inside the
 * library; the app creates none.
 */
interface ListenerGroup {
    /** One event, handed to each listener of the group in turn. */
    fun interface Event {
        fun sendTo(listener: Any?)
    }
}
