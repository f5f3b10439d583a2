package display

import android.util.DisplayMetrics

/** The display metrics of the application's resources, set by FmApp.onCreate. */
object DisplayHolder {
    var displayMetrics: DisplayMetrics? = null
}
