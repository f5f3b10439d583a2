package session

/**
 * The part of Media3's media controller that the merged dispatch runnables (DramaTask kind 2) work
 * on: the sequence numbers of the session requests still waiting for an answer. Media3 runs its own
 * copy inside the library; the app creates none.
 */
class ControllerImpl {
    val pendingRequests: MutableSet<Int> = mutableSetOf()
}
