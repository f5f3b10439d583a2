/*
 * Keeps one lazily created CookieHolder, built under a synchronized lock, holding a cookie jar
 * that pairs an in-memory cookie cache with shared-preferences storage tied to the application.
 */
package app.api

import app.context.ApplicationHolder
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor

class CookieHolder {
    companion object{
        val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { CookieHolder() }

        val instance: CookieHolder get() = lazyInstance.value
    }

    /**
     * The jar, and so its shared-preferences storage, is built only on first access to this
     * property.
     */
    private val cookieJar2 by lazy {
        PersistentCookieJar(SetCookieCache(), SharedPrefsCookiePersistor(ApplicationHolder.application))
    }
}
