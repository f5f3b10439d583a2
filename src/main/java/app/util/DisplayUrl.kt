package app.util

/** The form of an image [url] that the image loader can fetch: a protocol-relative "//host/x" gets https. */
fun toDisplayUrl(url: String): String = if (url.startsWith("//")) "https:$url" else url
