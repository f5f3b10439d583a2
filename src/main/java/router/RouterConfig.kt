package router

import android.content.Context
import android.content.Intent

/**
 * How the router opens routes: its base URI ("app://music"), the login step that guards routes
 * needing a user, and the intent of the activity that hosts fragment routes. FmApp builds it.
 */
class RouterConfig(builder: Builder) {
    val baseUri: String = builder.baseUri
    val loginProvider: ((Context, () -> Unit) -> Unit)? = builder.loginProvider
    val intentProvider: ((Context) -> Intent)? = builder.intentProvider

    class Builder {
        var baseUri: String = ""
        var loginProvider: ((Context, () -> Unit) -> Unit)? = null
        var intentProvider: ((Context) -> Intent)? = null
    }
}
