package app.listeners2

import android.view.View

/** Owner of a view whose alpha an animator fades (AnimatorUpdateHandler's launch-alpha kind). */
interface AlphaFadeController {
    val fadeView: View
}
