package app.core

import app.auth.AuthHandler

/** Holds the auth handler that the newest TokenOutInterceptor registered. */
object Preconditions {
    @JvmStatic
    var tokenInterceptor: AuthHandler? = null
}
