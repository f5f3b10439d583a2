package app.log

/** Log tags of the network layer. */
object LogTags {
    const val TAG = "TokenOutInterceptor"
}
