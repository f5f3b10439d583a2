package request

/** A request that a tracker can cancel; clear() drops what it holds. */
interface CancellableRequest {
    fun clear()
}
