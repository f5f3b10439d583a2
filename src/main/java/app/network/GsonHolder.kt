/*
 * Shares one Gson instance, created on first access by a synchronized lazy delegate.
 */
package app.network

import com.google.gson.Gson

object GsonHolder {
    val gson: Gson by lazy {
        Gson()
    }
}
