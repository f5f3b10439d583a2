/*
 * Gives access to the Application taken from Ktx.app, which is read on first access and then
 * cached by lazy.
 */
package app.context

import android.app.Application
import me.hgj.jetpackmvvm.base.Ktx

object ApplicationHolder {
    private val lazyApplication = lazy { Ktx.app }

    val application: Application
        get() = lazyApplication.value
}
