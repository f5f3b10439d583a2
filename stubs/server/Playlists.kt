/*
 * Stand-in backend server (see Server.kt): the online playlists of the older music screens
 * (data/playlists.json): the playlist square's tags and lists, a playlist's header and songs, and
 * the member's own playlists, to which songs are added and from which they are removed.
 * A song is a chapter of a catalog title (its id the chapter's, its album the title), so the
 * chapter's resource (Content.kt) serves its audio.
 */
package server

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File

fun registerPlaylists(s: Server, dataDir: File) {
    val data = JsonParser.parseString(File(dataDir, "playlists.json").readText()).asJsonObject
    val songs = data.getAsJsonArray("songs").map { it.asJsonObject }.associateBy { it.get("id").asLong }
    // Each playlist: its fields, the owner (0 for the editors' lists) and its song ids in order.
    class Entry(val fields: JsonObject, val ownerId: Long, val songIds: MutableList<Long>)
    val lists = LinkedHashMap<Long, Entry>()
    for (p in data.getAsJsonArray("playlists").map { it.asJsonObject }) {
        lists[p.get("id").asLong] = Entry(p, 0, p.getAsJsonArray("songs").map { it.asLong }.toMutableList())
    }

    fun playlist(e: Entry): JsonObject = e.fields.deepCopy().apply {
        remove("songs")
        addProperty("trackCount", e.songIds.size)
        addProperty("userId", e.ownerId)
        if (!has("coverImgUrl")) addProperty("coverImgUrl", e.songIds.firstOrNull()?.let { songs[it]?.getAsJsonObject("al")?.get("picUrl")?.asString }.orEmpty())
    }
    // These paths answer with the body itself ({code, playlists | tags | data}), as the lists' beans read it, not in the API envelope.
    fun body(o: JsonObject) = Reply(200, Server.JSON, gson.toJson(o).toByteArray())
    fun entry(c: Call, name: String): Entry = lists[c.needLong(name)] ?: throw ApiError(404, "No such playlist")
    // A member's playlists: the first request makes their own "liked" list.
    fun ownedBy(uid: Long): List<Entry> {
        if (lists.values.none { it.ownerId == uid }) {
            val id = 100_000 + uid
            lists[id] = Entry(obj("id" to id, "name" to "Liked", "tag" to "", "description" to "", "playCount" to 0,
                "creator" to obj("nickname" to "me")), uid, ArrayList())
        }
        return lists.values.filter { it.ownerId == uid }
    }

    s.route("POST", "/playlist/hot") { _ -> body(obj("code" to 200, "tags" to data.getAsJsonArray("tags").map { obj("name" to it.asString) })) }
    s.route("POST", "/top/playlist") { c ->
        val cat = c.str("cat").orEmpty()
        val all = lists.values.filter { it.ownerId == 0L && (cat.isEmpty() || it.fields.get("tag").asString == cat) }
        val rows = all.drop(c.int("offset", 0)).take(c.int("limit", 30)).map { playlist(it) }
        body(obj("code" to 200, "playlists" to rows))
    }
    // The rankings page (route /ranking): the editors' lists, the most played first, grouped by their tag.
    s.route("POST", "/toplist") { _ ->
        body(obj("code" to 200, "playlists" to lists.values.filter { it.ownerId == 0L }.sortedByDescending { it.fields.get("playCount").asLong }.map { playlist(it) }))
    }
    // The recommended playlists (the benefits page): the editors' lists in their order.
    s.route("POST", "/recommend/resource") { _ ->
        body(obj("code" to 200, "recommend" to lists.values.filter { it.ownerId == 0L }.map { playlist(it) }))
    }
    s.route("GET", "/1/drama/detail/{}.json") { c ->
        val e = lists[c.vars[0].toLongOrNull() ?: 0] ?: throw ApiError(404, "No such playlist")
        body(obj("code" to 200, "data" to playlist(e)))
    }
    s.route("GET", "/1/drama/playlist/track/all.json") { c ->
        val e = entry(c, "id")
        val rows = e.songIds.drop(c.int("offset", 0)).take(c.int("limit", 1000)).mapNotNull { songs[it] }
        body(obj("code" to 200, "data" to rows))
    }
    // The day's recommended songs: every song, the most played first.
    s.route("POST", "/recommend/songs") { _ ->
        obj("dailySongs" to songs.values.sortedByDescending { it.get("playCount")?.asLong ?: 0L })
    }
    s.route("GET", "/user/playlist") { c -> body(obj("code" to 200, "playlists" to ownedBy(c.needLong("uid")).map { playlist(it) })) }
    // op "add" or "del" of the songs in "tracks" (comma-separated ids), on a playlist the member owns.
    s.route("POST", "/playlist/tracks") { c ->
        val e = entry(c, "pid")
        if (e.ownerId != c.user().memberId) throw ApiError(403, "Not your playlist")
        val ids = c.need("tracks").split(",").mapNotNull { it.trim().toLongOrNull() }
        if (ids.any { it !in songs }) throw ApiError(404, "No such song")
        when (c.need("op")) {
            "add" -> ids.filter { it !in e.songIds }.forEach { e.songIds.add(it) }
            "del" -> e.songIds.removeAll(ids)
            else -> throw ApiError(400, "op must be add or del")
        }
        obj("code" to 200, "msg" to "ok")
    }
}
