/*
 * Builds the WebSocket address for a ticket. The endpoint is resolved against a valid configured
 * base, or used as is if it is absolute, or resolved against a valid fallback base. The scheme is
 * then mapped to ws or wss. Version, ticket and lastSequence query parameters are appended after
 * any query the endpoint already had.
 */
package com.fenlator.customer.service.v3

import java.net.URI
import java.net.URLEncoder

internal object WebSocketUrlBuilder {
    private val SUPPORTED_SCHEMES = setOf("http", "https", "ws", "wss")

    fun buildWebSocketUrl(
        endpointUrl: String,
        baseUrl: String?,
        fallbackBaseUrl: String,
        ticket: String,
        lastSequence: Long,
    ): String {
        val endpoint = URI(endpointUrl.trim())
        val configuredBase = parseBaseUri(baseUrl)
        val fallbackBase = parseBaseUri(fallbackBaseUrl)
        // A configured base supplies scheme and authority; its path is used only when the endpoint has none.
        val resolved = when {
            configuredBase != null ->
                URI(
                    configuredBase.scheme,
                    configuredBase.userInfo,
                    configuredBase.host,
                    configuredBase.port,
                    endpoint.path.orEmpty().ifBlank { configuredBase.path.orEmpty().ifBlank { "/" } },
                    endpoint.query,
                    endpoint.fragment,
                )

            endpoint.isAbsolute -> endpoint
            fallbackBase != null -> fallbackBase.resolve(endpoint)
            else -> throw IllegalArgumentException("No valid WebSocket base URL")
        }
        // For example, https and wss give wss, while http, ws or any other scheme gives ws.
        val scheme = when (resolved.scheme?.lowercase()) {
            "https", "wss" -> "wss"
            else -> "ws"
        }
        // URLEncoder does form encoding, which turns spaces into plus signs; replacing them with
        // %20 makes a space in the ticket decode back as a space.
        val query = listOfNotNull(
            resolved.rawQuery?.takeIf { it.isNotBlank() },
            "v=3",
            "ticket=${URLEncoder.encode(ticket, "UTF-8").replace("+", "%20")}",
            "lastSequence=$lastSequence",
        ).joinToString("&")
        // The query and fragment are added as raw text instead of being passed to URI, which would
        // quote the % signs of the encoded ticket a second time.
        return URI(
            scheme,
            resolved.userInfo,
            resolved.host,
            resolved.port,
            resolved.path.orEmpty().ifBlank { "/" },
            null,
            null,
        ).toString() + "?" + query + (resolved.rawFragment?.let { "#$it" } ?: "")
    }

    private fun parseBaseUri(baseUrl: String?): URI? {
        // A blank, unparsable, relative or hostless base yields null, and so does a scheme outside
        // http, https, ws and wss.
        val value = baseUrl?.trim().takeUnless { it.isNullOrEmpty() } ?: return null
        val uri = runCatching { URI(value) }.getOrNull() ?: return null
        return uri.takeIf {
            it.isAbsolute &&
                !it.host.isNullOrBlank() &&
                (it.scheme?.lowercase() in SUPPORTED_SCHEMES)
        }
    }
}
