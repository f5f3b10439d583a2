/*
 * Stand-in backend server: the member's library (history, subscriptions, favourites, likes),
 * comments, notices and station messages. See Server.kt.
 */
package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject

fun Call.historyOf(m: Member) = store.history.getOrPut(m.memberId) { LinkedHashMap() }

fun Call.defaultFolder(m: Member): JsonObject {
    val list = store.folders.getOrPut(m.memberId) { ArrayList() }
    return list.firstOrNull { it["isDefault"].asInt == 1 } ?: obj(
        "folderId" to store.id(), "folderName" to "Default", "synopsis" to "", "isDefault" to 1, "memberId" to m.memberId,
        "createTime" to now(), "items" to JsonArray(),
    ).also { list.add(0, it) }
}

fun Call.folderJson(f: JsonObject): JsonObject {
    val items = ids(f).map { store.title(it) }
    return f.deepCopy().apply {
        remove("items")
        addProperty("radioCount", items.count { it.businessType == 1 })
        addProperty("novelCount", items.count { it.businessType == 2 })
        addProperty("mangaCount", items.count { it.businessType == 3 })
        addProperty("imgUrl", items.firstOrNull()?.let { url(it.cover) } ?: "")
    }
}

fun Call.root(c: Comment): Comment {
    var x = c
    while (x.replyCommentId != null) x = store.comments.firstOrNull { it.commentId == x.replyCommentId } ?: break
    return x
}

fun Call.replies(top: Comment) = store.comments.filter { it !== top && it.replyCommentId != null && root(it) === top }

fun Call.commentJson(c: Comment, withReplies: Boolean = true): JsonObject {
    val author = store.member(c.memberId)
    val t = store.titles.firstOrNull { it.businessId == c.businessId }
    val top = root(c)
    val replies = if (c === top) replies(c) else emptyList()
    return obj(
        "commentId" to c.commentId, "memberId" to c.memberId, "userName" to (author?.userName ?: "Deleted user"),
        "avatar" to url(author?.avatar ?: "/media/img/avatar-${c.memberId}.png?c=9E9E9E&w=128&h=128"),
        "memberIdentity" to (author?.identity ?: 1), "content" to c.content, "createTime" to c.createTime, "likeCount" to c.likeCount,
        "hasLiked" to (member?.memberId in c.likedBy), "replyNum" to replies.size, "commentCount" to replies.size,
        "replyList" to if (withReplies) replies.take(3).map { commentJson(it, false) } else null,
        "replyCommentId" to c.replyCommentId, "topCommentId" to top.commentId, "replyLevel" to if (c === top) 1 else 2,
        "isReply" to (c !== top), "businessId" to c.businessId, "businessType" to c.businessType, "businessName" to t?.businessName,
        "chapterId" to c.chapterId,
        "mediaInfo" to t?.let { obj("businessId" to it.businessId, "businessType" to it.businessType, "businessName" to it.businessName,
            "categoryId" to it.categoryIds.firstOrNull(), "categoryName" to categoryName(it.categoryIds.firstOrNull()), "coverImgUrl" to url(it.cover)) },
    )
}

fun Call.sortComments(list: List<Comment>) =
    if (str("orderMethod") == "1") list.sortedWith(compareByDescending<Comment> { it.likeCount }.thenByDescending { it.createTime })
    else list.sortedByDescending { it.createTime }

fun Call.comment(id: Long?) = store.comments.firstOrNull { it.commentId == id } ?: throw ApiError(404, "No such comment")

fun Call.stationMessages(m: Member?) = store.social.getAsJsonArray("stationMessages").map { it.asJsonObject }
    .filter { it["memberId"] == null || it["memberId"].asLong == m?.memberId }

fun Call.unreadMessages(m: Member) = stationMessages(m).count { it["msgId"].asLong !in store.messagesRead[m.memberId].orEmpty() }

fun Call.noticeJson(n: JsonObject): JsonObject = n.deepCopy().apply {
    val read = member?.let { n["noticeId"].asLong in store.noticesRead[it.memberId].orEmpty() } == true
    addProperty("isRead", read.toString())
    addProperty("status", "0")
    addProperty("coverImg", url("/media/img/notice-${n["noticeId"].asLong}.png?c=FF8A65&w=600&h=300"))
    addProperty("releaseTime", parseTime(n["releaseTime"].asString))
    addProperty("createTime", n["releaseTime"].asString)
}

fun registerLibrary(s: Server) {
    // Listening, reading and browsing history
    // Reports from a guest are accepted and not kept.
    s.route("POST", "/v2/i/listen/history/report") { c ->
        val m = c.member ?: return@route false
        val t = c.store.title(c.needLong("businessId"))
        val chapterId = c.needLong("chapterId")
        if (t.chapters.none { it.chapterId == chapterId }) throw ApiError(404, "No such chapter: $chapterId")
        val h = c.historyOf(m).remove(t.businessId) ?: HistoryEntry(t.businessId)
        if (h.chapterId != chapterId || !h.listened) {
            t.playNum++
            c.store.plays += t.businessId to System.currentTimeMillis()
            c.store.countDaily(m, "listen")
        }
        h.chapterId = chapterId; h.listened = true; h.time = System.currentTimeMillis()
        h.numerator = c.long("numerator") ?: 0
        h.progress = c.str("progress")?.toFloatOrNull() ?: 0f
        c.historyOf(m)[t.businessId] = h
        true
    }
    s.route("POST", "/v2/i/listen/history/browse/report") { c ->
        val m = c.member ?: return@route false
        val t = c.store.title(c.needLong("businessId"))
        val h = c.historyOf(m).remove(t.businessId) ?: HistoryEntry(t.businessId)
        h.time = System.currentTimeMillis()
        c.historyOf(m)[t.businessId] = h
        true
    }
    s.route("POST", "/v2/i/listen/history/remove/{}") { c -> c.historyOf(c.user()).remove(c.vars[0].toLong()) != null }
    s.route("POST", "/v2/i/listen/history/batchRemove") { c ->
        val h = c.historyOf(c.user())
        c.body.getAsJsonArray("businessIds")?.forEach { h.remove(it.asLong) }
        true
    }
    s.route("POST", "/v2/i/listen/history/browse/batchRemove") { c ->
        val h = c.historyOf(c.user())
        c.body.getAsJsonArray("businessIds")?.forEach { id -> if (h[id.asLong]?.listened == false) h.remove(id.asLong) }
        true
    }
    s.route("GET", "/v2/i/listen/history/{}") { c ->
        val bt = c.vars[0].toIntOrNull() ?: 0
        val list = c.historyOf(c.user()).values.filter { it.listened }.sortedByDescending { it.time }.map { c.store.title(it.businessId) }
            .filter { bt == 0 || it.businessType == bt }
        page(list, c.pageNum(), c.pageSize(100)) { c.media(it) }
    }

    // Subscriptions (toggle) and chapter bookmarks
    s.route("GET", "/v3/subscribe/list") { c ->
        val m = c.user()
        val bt = c.long("businessType")?.toInt()
        val subs = c.store.subscriptions[m.memberId].orEmpty().entries.reversed()
            .map { c.store.title(it.key) to it.value }.filter { bt == null || bt == 0 || it.first.businessType == bt }
        page(subs, c.pageNum(), c.pageSize()) { (t, sub) ->
            val last = t.chapters.last()
            val h = c.store.history[m.memberId]?.get(t.businessId)
            val readNum = h?.chapterId?.let { id -> t.chapters.indexOfFirst { it.chapterId == id } + 1 } ?: 0
            obj("subscribeId" to sub.first, "businessType" to t.businessType, "businessId" to t.businessId, "title" to t.businessName,
                "coverUrl" to c.url(t.cover), "chapterCount" to t.chapters.size, "latestChapterId" to last.chapterId,
                "latestChapterTitle" to last.chapterName, "lastReadChapterId" to h?.chapterId,
                "progressText" to "$readNum/${t.chapters.size}", "updateText" to if (t.updateStatus == 1) "Completed" else "Ongoing",
                "remindEnabled" to true, "isTop" to false, "permission" to t.permission, "updateStatus" to t.updateStatus,
                "latestChapterUpdateTime" to t.releaseTime, "subscribeTime" to time(sub.second))
        }
    }
    s.route("GET", "/v3/subscribe/query") { c ->
        val sub = c.member?.let { c.store.subscriptions[it.memberId]?.get(c.store.title(c.long("businessId")).businessId) }
        obj("subscribed" to (sub != null), "subscribeId" to sub?.first)
    }
    s.route("POST", "/v3/subscribe/saveOrCancel") { c ->
        val subs = c.store.subscriptions.getOrPut(c.user().memberId) { LinkedHashMap() }
        val t = c.store.title(c.long("businessId"))
        val old = subs.remove(t.businessId)
        if (old == null) subs[t.businessId] = c.store.id() to System.currentTimeMillis()
        obj("subscribed" to (old == null), "subscribeId" to (subs[t.businessId]?.first ?: old?.first))
    }
    s.route("POST", "/v3/favorite/chapter/saveOrCancel") { c ->
        val favs = c.store.chapterFavorites.getOrPut(c.user().memberId) { LinkedHashMap() }
        val (_, ch) = c.store.chapter(c.needLong("chapterId"))
        val old = favs.remove(ch.chapterId)
        if (old == null) favs[ch.chapterId] = c.store.id()
        obj("favorited" to (old == null), "favoriteId" to (favs[ch.chapterId] ?: old))
    }

    // Likes, "not interested", favourites folders
    // A like is kept by the id the app sends: a title's (the feed) or an episode's (the player).
    fun Call.liked() = needLong("businessId").also { id -> store.titles.firstOrNull { it.businessId == id } ?: store.chapter(id) }
    s.route("POST", "/v2/detail/like") { c -> c.store.likes.getOrPut(c.user().memberId) { HashSet() }.add(c.liked()); true }
    s.route("POST", "/v2/detail/cancelLike") { c -> c.store.likes[c.user().memberId]?.remove(c.liked()); true }
    s.route("POST", "/v3/media-ignore/mark") { c -> c.store.ignored.getOrPut(c.user().memberId) { HashSet() }.add(c.store.title(c.long("businessId")).businessId); true }
    s.route("POST", "/v2/folder/add") { c ->
        val f = c.defaultFolder(c.user())
        val id = c.store.title(c.long("businessId")).businessId
        if (id !in ids(f)) f.getAsJsonArray("items").add(id)
        true
    }
    s.route("POST", "/v2/folder/cancel") { c ->
        val id = c.needLong("businessId")
        c.store.folders[c.user().memberId]?.forEach { f -> f.getAsJsonArray("items").removeAll { it.asLong == id } }
        true
    }
    s.route("GET", "/v2/folder/list") { c ->
        val m = c.user()
        c.defaultFolder(m)
        page(c.store.folders[m.memberId]!!, c.pageNum(), c.pageSize(50)) { c.folderJson(it) }
    }
    s.route("POST", "/v2/folder/create") { c ->
        val m = c.user()
        c.defaultFolder(m)
        val name = c.need("folderName").trim().also { n -> if (c.store.folders[m.memberId]!!.any { it["folderName"].asString == n }) throw ApiError(400, "A folder with that name exists") }
        val items = JsonArray()
        (c.body.getAsJsonArray("businessIds")?.map { it.asLong }.orEmpty() + listOfNotNull(c.long("businessId")))
            .distinct().forEach { items.add(c.store.title(it).businessId) }
        c.store.folders[m.memberId]!! += obj("folderId" to c.store.id(), "folderName" to name, "synopsis" to (c.str("synopsis") ?: ""),
            "isDefault" to 0, "memberId" to m.memberId, "createTime" to now(), "items" to items)
        true
    }
    s.route("POST", "/v2/folder/edit") { c ->
        val f = c.store.folders[c.user().memberId]?.firstOrNull { it["folderId"].asLong == c.long("folderId") } ?: throw ApiError(404, "No such folder")
        c.str("folderName")?.takeIf { it.isNotBlank() }?.let { f.addProperty("folderName", it) }
        c.str("synopsis")?.let { f.addProperty("synopsis", it) }
        f.addProperty("updateTime", now())
        true
    }
    s.route("GET", "/v2/i/listen/favorite/list") { c ->
        val m = c.user()
        val bt = c.long("businessType")?.toInt() ?: 0
        val folders = c.store.folders[m.memberId].orEmpty().filter { c.long("folderId") == null || it["folderId"].asLong == c.long("folderId") }
        val list = folders.flatMap { ids(it) }.distinct().map { c.store.title(it) }.filter { bt == 0 || it.businessType == bt }
        page(list, c.pageNum(), c.pageSize()) { c.media(it) }
    }

    // Comments
    s.route("GET", "/v2/comment/list") { c ->
        val id = c.needLong("businessId")
        val tops = c.store.comments.filter { it.businessId == id && it.replyCommentId == null }
        page(c.sortComments(tops), c.pageNum(), c.pageSize()) { c.commentJson(it) }
    }
    s.route("GET", "/v2/comment/detail") { c -> c.commentJson(c.comment(c.long("commentId"))) }
    s.route("GET", "/v2/comment/detailList") { c ->
        val top = c.root(c.comment(c.long("replyCommentId")))
        page(c.sortComments(c.replies(top)), c.pageNum(), c.pageSize()) { c.commentJson(it, false) }
    }
    s.route("POST", "/v2/comment/reply") { c ->
        val m = c.user()
        val content = c.need("content").trim().also { if (it.length > 500) throw ApiError(400, "A comment has at most 500 characters") }
        val parent = c.long("replyCommentId")?.takeIf { it > 0 }?.let { c.comment(it) }
        val t = c.store.title(parent?.businessId ?: c.long("businessId"))
        val new = Comment(c.store.id(), m.memberId, t.businessType, t.businessId, c.long("chapterId"), parent?.commentId, content, 0, now())
        c.store.comments += new
        c.commentJson(new)
    }
    s.route("POST", "/v2/comment/like") { c ->
        val x = c.comment(c.long("commentId"))
        if (x.likedBy.add(c.user().memberId)) x.likeCount++
        true
    }
    s.route("POST", "/v2/comment/cancelLike") { c ->
        val x = c.comment(c.long("commentId"))
        if (x.likedBy.remove(c.user().memberId)) x.likeCount--
        true
    }
    s.route("POST", "/v2/comment/del") { c ->
        val x = c.comment(c.long("commentId"))
        if (x.memberId != c.user().memberId) throw ApiError(403, "You can delete only your own comments")
        val gone = if (x.replyCommentId == null) c.replies(x) + x else listOf(x)
        c.store.comments.removeAll(gone.toSet())
        true
    }

    // Notices and their read flags
    s.route("GET", "/v2/notice/list") { c ->
        val list = c.store.social.getAsJsonArray("notices").map { it.asJsonObject }.sortedByDescending { it["releaseTime"].asString }
        page(list, c.pageNum(), c.pageSize()) { c.noticeJson(it) }.apply { add("items", get("rows")) }
    }
    s.route("GET", "/v2/notice/read/{}") { c ->
        val id = c.vars[0].toLong()
        if (c.store.social.getAsJsonArray("notices").none { it.asJsonObject["noticeId"].asLong == id }) throw ApiError(404, "No such notice")
        c.store.noticesRead.getOrPut(c.user().memberId) { HashSet() }.add(id)
        true
    }
    s.route("GET", "/v2/notice/{}") { c ->
        val n = c.store.social.getAsJsonArray("notices").map { it.asJsonObject }.firstOrNull { it["noticeId"].asString == c.vars[0] }
            ?: throw ApiError(404, "No such notice")
        c.noticeJson(n)
    }

    // Station messages: one row per sender in the inbox, the sender's messages inside.
    s.route("GET", "/v2/message/list") { c ->
        val m = c.user()
        val read = c.store.messagesRead[m.memberId].orEmpty()
        val rows = c.store.social.getAsJsonArray("identities").map { it.asJsonObject }.mapNotNull { idn ->
            val msgs = c.stationMessages(m).filter { it["identityId"].asLong == idn["identityId"].asLong }
            val last = msgs.maxByOrNull { it["createTime"].asString } ?: return@mapNotNull null
            obj("msgId" to last["msgId"].asLong, "type" to 4, "objectId" to idn["identityId"].asLong, "userName" to idn["name"].asString,
                "avatar" to c.url(idn["avatar"].asString), "content" to last["content"].asString, "formatTime" to last["createTime"].asString,
                "unreadCount" to msgs.count { it["msgId"].asLong !in read })
        }
        page(rows, c.pageNum(), c.pageSize()) { it }
    }
    s.route("GET", "/v2/stationMsg/list/{}") { c ->
        val m = c.user()
        val idn = c.store.social.getAsJsonArray("identities").map { it.asJsonObject }.firstOrNull { it["identityId"].asString == c.vars[0] }
            ?: throw ApiError(404, "No such sender")
        val msgs = c.stationMessages(m).filter { it["identityId"].asLong == idn["identityId"].asLong }.sortedByDescending { it["createTime"].asString }
        page(msgs, c.pageNum(), c.pageSize(30)) { x ->
            val card = obj("title" to x["title"].asString, "jumpType" to x["jumpType"]?.asInt, "jumpObjectId" to x["jumpObjectId"]?.asLong)
            obj("msgId" to x["msgId"].asLong, "msgContent" to x["content"].asString, "createTime" to x["createTime"].asString,
                "jumpType" to x["jumpType"]?.asInt, "jumpObjectId" to x["jumpObjectId"]?.asLong, "msgCardVo" to card,
                "identityVo" to obj("identityId" to idn["identityId"].asLong, "name" to idn["name"].asString, "avatar" to c.url(idn["avatar"].asString)),
                "isRead" to (x["msgId"].asLong in c.store.messagesRead[m.memberId].orEmpty()))
        }
    }
    s.route("POST", "/v2/message/read/type/{}/object/{}") { c ->
        val m = c.user()
        val read = c.store.messagesRead.getOrPut(m.memberId) { HashSet() }
        c.stationMessages(m).filter { it["identityId"].asString == c.vars[1] }.forEach { read += it["msgId"].asLong }
        c.unreadMessages(m)
    }
    s.route("GET", "/v2/message/unread") { c -> obj("mailCount" to c.unreadMessages(c.user()).toString()) }
}
