package util

/** Runs a callback that a screen hands in while it is built. */
object Callbacks {
    fun submit(callback: () -> Unit) = callback()
}
