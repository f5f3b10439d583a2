package com.fenlator.customer.service.v3

/** The chat's realtime address, made by [WebSocketUrlBuilder], and the frame that keeps the channel alive. */
internal object CustomerServiceSocketUrl {
    const val HEARTBEAT_FRAME = "ping"

    /** [url] from the socket ticket, on the site's socket host ([region]) or else the API host ([requestDomain]). */
    fun build(url: String, region: String?, requestDomain: String, ticket: String, lastSequence: Long): String =
        WebSocketUrlBuilder.buildWebSocketUrl(url, region, requestDomain, ticket, lastSequence)
}
