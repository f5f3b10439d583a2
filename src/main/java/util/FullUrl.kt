package util

import app.prefs.AppSettings

/** An absolute URL stays as it is; a path on the app's server gets the API domain in front. */
fun String?.toFullUrl(): String = when {
    isNullOrBlank() -> ""
    startsWith("http://") || startsWith("https://") -> this
    else -> AppSettings.apiDomain.trimEnd('/') + "/" + trimStart('/')
}
