package app.util.mime

/** Media types of the files the app uploads and shows, by file suffix with its dot (".jpg"). */
object MimeTypes {
    val mimeTypeMap: Map<String, String> = mapOf(
        ".jpg" to "image/jpeg", ".jpeg" to "image/jpeg", ".png" to "image/png", ".gif" to "image/gif",
        ".webp" to "image/webp", ".bmp" to "image/bmp", ".heic" to "image/heic",
        ".mp4" to "video/mp4", ".3gp" to "video/3gpp", ".webm" to "video/webm", ".mov" to "video/quicktime",
        ".mp3" to "audio/mpeg", ".m4a" to "audio/mp4", ".aac" to "audio/aac", ".wav" to "audio/wav", ".amr" to "audio/amr",
    )
}
