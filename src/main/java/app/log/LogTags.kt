package app.log

/** The log tag of the session handling in TokenOutInterceptor. */
object LogTags {
    const val TAG = "TokenOutInterceptor"
}
