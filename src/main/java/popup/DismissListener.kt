package popup

/** Told when a popup closes, whether by a choice, the back key or a tap outside. */
fun interface DismissListener {
    fun onDismiss()
}
