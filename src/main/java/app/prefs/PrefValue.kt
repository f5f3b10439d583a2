package app.prefs

import com.fenlator.FmApp
import android.content.Context

class PrefValue<T>(val defaultValue: T, val key: String) {

    companion object {
        /**
         * Opened on first access; a failure is rethrown with its cause kept.
         */
        val preferences = lazy {
            try {
                FmApp.context.getSharedPreferences("wan_android_file", Context.MODE_PRIVATE)
            } catch (e: Exception) {
                throw RuntimeException("Preference initialization failed. Did you initialize App.context?", e)
            }
        }
    }

}
