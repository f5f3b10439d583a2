/*
 * Stand-in backend server: the files its answers point to. Art is a generated solid-colour PNG,
 * audio a generated tone as PCM WAV (with Range support), subtitles SRT made from the chapter's
 * lines, pages small HTML, uploads what was uploaded; it also takes the app's error reports. See Server.kt.
 */
package server

import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import javax.imageio.ImageIO
import kotlin.math.PI
import kotlin.math.sin

fun html(title: String, vararg paragraphs: String): Reply {
    fun esc(s: String) = s.replace("&", "&amp;").replace("<", "&lt;")
    val body = "<!doctype html><html><head><meta charset=\"utf-8\"><title>${esc(title)}</title></head><body><h1>${esc(title)}</h1>" +
        paragraphs.joinToString("") { "<p>${esc(it)}</p>" } + "</body></html>"
    return Reply(200, "text/html; charset=utf-8", body.toByteArray())
}

fun png(color: Color, w: Int, h: Int): ByteArray {
    val img = BufferedImage(w.coerceIn(1, 2000), h.coerceIn(1, 3000), BufferedImage.TYPE_INT_RGB)
    val g = img.createGraphics()
    g.color = color
    g.fillRect(0, 0, img.width, img.height)
    g.dispose()
    return ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()
}

fun Call.color(default: String): Color = Color(Integer.parseInt((str("c") ?: default).take(6).padEnd(6, '0'), 16))

/** A mono 8 kHz 8-bit WAV: a soft tone, pitched by [seed], lasting [seconds]. */
fun wav(seed: Long, seconds: Long): ByteArray {
    val rate = 8000
    val n = (rate * seconds.coerceIn(1, 3600)).toInt()
    val buf = ByteBuffer.allocate(44 + n).order(ByteOrder.LITTLE_ENDIAN)
    buf.put("RIFF".toByteArray()).putInt(36 + n).put("WAVE".toByteArray()).put("fmt ".toByteArray())
        .putInt(16).putShort(1).putShort(1).putInt(rate).putInt(rate).putShort(1).putShort(8)
        .put("data".toByteArray()).putInt(n)
    val hz = 220.0 + (seed % 12) * 20
    for (i in 0 until n) buf.put((128 + 40 * sin(2 * PI * hz * i / rate)).toInt().toByte())
    return buf.array()
}

/** [bytes] whole, or the part a Range header asks for. */
fun Call.ranged(type: String, bytes: ByteArray): Reply {
    val m = Regex("bytes=(\\d*)-(\\d*)").find(header("Range").orEmpty())
        ?: return Reply(200, type, bytes, mapOf("Accept-Ranges" to "bytes"))
    val size = bytes.size
    val (a, b) = m.destructured
    val start = if (a.isEmpty()) (size - (b.toIntOrNull() ?: 0)).coerceAtLeast(0) else a.toInt()
    val end = if (a.isEmpty() || b.isEmpty()) size - 1 else minOf(b.toInt(), size - 1)
    // A reversed range such as bytes=5-3, or bytes=- with both numbers empty (which gives start =
    // size), gets 416 in this stub. Under the HTTP range rules, such a header is syntactically
    // invalid, so the server ignores it and sends the whole body with 200.
    if (start >= size || start > end) return Reply(416, type, ByteArray(0), mapOf("Content-Range" to "bytes */$size"))
    return Reply(206, type, bytes.copyOfRange(start, end + 1), mapOf("Accept-Ranges" to "bytes", "Content-Range" to "bytes $start-$end/$size"))
}

fun registerFiles(s: Server) {
    s.route("GET", "/media/img/{}") { c -> Reply(200, "image/png", png(c.color("9E9E9E"), c.int("w", 300), c.int("h", 400))) }
    // Comic pages: one colour per title, a little lighter on each page.
    s.route("GET", "/media/comic/{}/{}") { c ->
        val (t, ch) = c.store.chapter(c.vars[0].toLong())
        val page = c.vars[1].substringBefore('.').toIntOrNull()?.takeIf { it in 1..ch.pages } ?: throw ApiError(404, "No such page")
        if (!c.store.canRead(c.member, ch) && page > 1) throw ApiError(403, "Chapter locked")
        var col = c.color(t.color.trimStart('#'))
        repeat(page - 1) { col = col.brighter() }
        Reply(200, "image/png", png(col, c.int("w", 720), c.int("h", 1080)))
    }
    val audio = HashMap<String, ByteArray>()
    s.route("GET", "/media/audio/{}") { c ->
        val name = c.vars[0].substringBefore(".wav")
        val trial = name.endsWith("-trial")
        val (_, ch) = c.store.chapter(name.removeSuffix("-trial").toLongOrNull())
        if (!trial && c.str("k") != sign(c.store, ch.chapterId)) throw ApiError(403, "This address was not handed out")
        if (trial && ch.trialTime <= 0) throw ApiError(404, "No trial for this chapter")
        val bytes = audio.getOrPut(name) { wav(ch.chapterId, if (trial) ch.trialTime else ch.duration) }
        c.ranged("audio/wav", bytes)
    }
    s.route("GET", "/media/srt/{}") { c ->
        val (t, ch) = c.store.chapter(c.vars[0].substringBefore(".srt").toLongOrNull())
        val lines = ch.subtitles.ifEmpty { listOf(t.businessName, ch.chapterName) }
        val step = (ch.duration.coerceAtLeast(lines.size.toLong()) * 1000) / lines.size
        fun ts(ms: Long) = "%02d:%02d:%02d,%03d".format(ms / 3600000, ms / 60000 % 60, ms / 1000 % 60, ms % 1000)
        val srt = lines.mapIndexed { i, l -> "${i + 1}\n${ts(i * step)} --> ${ts((i + 1) * step - 1)}\n$l\n" }.joinToString("\n")
        Reply(200, "application/x-subrip; charset=utf-8", srt.toByteArray())
    }
    s.route("GET", "/media/upload/{}") { c ->
        val up = c.store.uploads[c.vars[0].toLongOrNull()] ?: throw ApiError(404, "No such upload")
        c.ranged(up.type, up.bytes)
    }
    // Error reports from the app's upload worker: a one-time token and key, then the report under that key.
    s.route("POST", "/v3/app/error-reports/upload-token") { c ->
        val token = java.util.UUID.randomUUID().toString()
        c.store.errorReportTokens[token] = "error-reports/" + c.need("fileName")
        obj("token" to token, "key" to c.store.errorReportTokens[token])
    }
    s.route("POST", "/v3/app/error-reports") { c ->
        val key = c.store.errorReportTokens.remove(c.need("token"))?.takeIf { it == c.str("key") } ?: throw ApiError(400, "Unknown upload token")
        c.store.errorReports[key] = c.body.getAsJsonObject("report") ?: throw ApiError(400, "report is required")
        null
    }
    s.route("GET", "/pages/{}") { c ->
        val name = c.vars[0].removeSuffix(".html")
        val page = c.store.site.getAsJsonObject("pages").getAsJsonArray(name)
        when {
            page != null -> html(page[0].asString, *page.drop(1).map { it.asString }.toTypedArray())
            name.startsWith("title-") -> c.store.title(name.removePrefix("title-").toLongOrNull()).let { html(it.businessName, it.authorName, it.synopsis) }
            name == "invite" -> html("Join Fenlator", "Sign up with invite code ${c.str("code").orEmpty()}.")
            else -> throw ApiError(404, "No such page")
        }
    }
}
