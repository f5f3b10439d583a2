package app.util

import app.prefs.AppSettings

/**
 * The address an image is shown from: a full URL as it is, a server path ("/media/...") on the
 * current API domain, nothing as "".
 */
fun toDisplayUrl(url: String?): String {
    val value = url?.trim().orEmpty()
    if (value.isEmpty() || value.contains("://")) return value
    return AppSettings.apiDomain2.trimEnd('/') + "/" + value.trimStart('/')
}
