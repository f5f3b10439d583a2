/*
 * Stand-in backend server (see Server.kt): what the main screen asks for at start, the notices that
 * open as popups (those marked isOpenWindow in data/social.json) and the APK of a release.
 */
package server

import java.io.ByteArrayOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

fun registerStart(s: Server) {
    s.route("GET", "/v2/home/popup") { c ->
        c.store.social.getAsJsonArray("notices").map { it.asJsonObject }.filter { it["isOpenWindow"]?.asInt == 1 }.map {
            val id = it["noticeId"].asLong
            obj("id" to id.toString(), "title" to it["noticeTitle"].asString,
                "imgUrl" to c.url("/media/img/notice-$id.png?c=FF8A65&w=600&h=300"), "linkUrl" to "")
        }
    }
    // The release's package: an archive naming its version (the stand-in builds no app).
    s.route("GET", "/media/apk/{}") { c ->
        val release = c.store.site.getAsJsonObject("release")
        if (c.vars[0] != "fenlator-${release["versionName"].asString}.apk") throw ApiError(404, "No such release")
        val bytes = ByteArrayOutputStream().also { out ->
            ZipOutputStream(out).use { zip ->
                zip.putNextEntry(ZipEntry("release.txt"))
                zip.write("Fenlator ${release["versionName"].asString} (${release["versionCode"].asLong})".toByteArray())
                zip.closeEntry()
            }
        }.toByteArray()
        Reply(200, "application/vnd.android.package-archive", bytes)
    }
}
