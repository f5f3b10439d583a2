package app.core

import app.api.TokenOutInterceptor

/**
 * Holds the token interceptor that was built last; each new TokenOutInterceptor puts itself here.
 */
object Preconditions {
    var tokenInterceptor: TokenOutInterceptor? = null
}
