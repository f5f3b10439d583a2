/*
 * Stand-in backend server (see Server.kt): the Mine hub's menu rows and group entry (data/mine.json)
 * and the member's browsing history pages.
 */
package server

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File

fun registerMine(s: Server, dataDir: File) {
    val mine = JsonParser.parseString(File(dataDir, "mine.json").readText()).asJsonObject
    s.route("GET", "/v3/app/menus") { c ->
        val code = c.need("codeName")
        val items = mine.getAsJsonObject("menus").getAsJsonArray(code) ?: throw ApiError(404, "No such menu: $code")
        obj("siteId" to c.str("siteId"), "placement" to code, "themeKey" to "default", "layoutKey" to "rows",
            "version" to 1, "items" to items)
    }
    s.route("GET", "/v3/app/group") { c ->
        val code = c.need("codeName")
        mine.getAsJsonObject("groups").get(code) as JsonObject? ?: throw ApiError(404, "No such group: $code")
    }
    // Titles the member opened but has not listened to yet, newest first.
    s.route("GET", "/v2/i/listen/history/browse/{}") { c ->
        val bt = c.vars[0].toIntOrNull() ?: 0
        val list = c.historyOf(c.user()).values.filter { !it.listened }.sortedByDescending { it.time }
            .map { c.store.title(it.businessId) }.filter { bt == 0 || it.businessType == bt }
        page(list, c.pageNum(), c.pageSize()) { c.media(it) }
    }
}
