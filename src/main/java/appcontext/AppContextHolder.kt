package appcontext

import android.content.Context

/** The application context, set by FmApp.onCreate before anything else runs. */
object AppContextHolder {
    lateinit var context: Context
}
