package app.imageurl

/** The image at [url] scaled to [width] pixels square by the image host; a blank url stays blank. */
fun withWidth(width: Int, url: String): String =
    if (url.isBlank()) url else "${baseUrl(url)}?param=${width}y$width"

/** [url] without its query, the full-size image. */
fun baseUrl(url: String): String = url.substringBefore('?')
