/*
 * Stand-in backend server: site config, the splash domain list, home pages, rankings, search,
 * categories, title details, chapters and their resources, and the feed. See Server.kt.
 */
package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.security.MessageDigest

/** A title as the app's item beans read it (HomeInfoBean, MediaBean), with the member's own state. */
fun Call.media(t: Title, rank: Int? = null): JsonObject {
    val m = member
    val last = t.chapters.lastOrNull()
    val h = m?.let { store.history[it.memberId]?.get(t.businessId) }
    val played = h?.chapterId?.let { id -> t.chapters.withIndex().firstOrNull { it.value.chapterId == id } }
    val likes = store.likes.values.count { t.businessId in it }
    val collects = store.folders.values.count { f -> f.any { t.businessId in ids(it) } }
    return obj(
        "businessId" to t.businessId, "businessName" to t.businessName, "businessType" to t.businessType,
        "authorName" to t.authorName, "categoryId" to t.categoryIds.firstOrNull(), "categoryName" to categoryName(t.categoryIds.firstOrNull()),
        "coverImgOssId" to t.businessId, "coverImgUrl" to url(t.cover), "isRelease" to 1, "labelList" to t.labels,
        "synopsis" to t.synopsis, "permission" to t.permission, "permissionDisplay" to (t.permission > 0),
        "totalChapterNum" to t.chapters.size, "updateStatus" to t.updateStatus, "releaseTime" to t.releaseTime,
        "wordCount" to t.chapters.sumOf { c -> c.text.sumOf { it.length } },
        "duration" to t.chapters.sumOf { it.duration } * 1000,
        "playNum" to t.playNum, "likeCount" to t.likeNum + likes, "collectNum" to t.collectNum + collects,
        "commentCount" to store.comments.count { it.businessId == t.businessId },
        "isLike" to (m != null && store.likes[m.memberId]?.contains(t.businessId) == true),
        "isCollect" to (m != null && store.folders[m.memberId]?.any { t.businessId in ids(it) } == true),
        "subscribed" to (m != null && store.subscriptions[m.memberId]?.containsKey(t.businessId) == true),
        "progress" to (h?.progress ?: 0f),
        "lastChapterVo" to last?.let {
            obj("lastChapterId" to it.chapterId, "lastChapterName" to it.chapterName, "lastChapterNum" to t.chapters.size,
                "lastChapterUpdateTime" to t.releaseTime, "updateTag" to (t.updateStatus == 0))
        },
        "lastPlayedChapterVo" to played?.let {
            obj("lastPlayedChapterId" to it.value.chapterId, "lastPlayedChapterName" to it.value.chapterName,
                "lastPlayedChapterNum" to it.index + 1, "duration" to it.value.duration * 1000, "played" to true,
                "progress" to h.progress, "lastPlayedChapterUpdateTime" to time(h.time))
        },
        "rank" to rank, "rankLabelVo" to rank?.let { obj("label" to "No.$it", "rank" to it) },
    )
}

fun ids(folder: JsonObject): List<Long> = folder.getAsJsonArray("items").map { it.asLong }

fun Call.categoryName(id: Long?): String? = store.categories.flatMap { it.getAsJsonArray("children") }
    .map { it.asJsonObject }.firstOrNull { it["categoryId"].asLong == id }?.get("categoryName")?.asString

/** Titles of [businessType] (0 or null: all) that pass [rule] (permission, updateStatus, categoryId), sorted by its "sort". */
fun Call.select(businessType: Int?, rule: JsonObject = JsonObject()): List<Title> {
    val m = member
    var list = store.titles.filter { businessType == null || businessType <= 0 || it.businessType == businessType }
        .filter { m == null || store.ignored[m.memberId]?.contains(it.businessId) != true }
    rule["permission"]?.asInt?.let { p -> list = list.filter { it.permission == p } }
    rule["updateStatus"]?.asInt?.let { s -> list = list.filter { it.updateStatus == s } }
    rule["categoryId"]?.asLong?.let { c -> list = list.filter { c in it.categoryIds } }
    return sortTitles(list, rule["sort"]?.asString)
}

fun Call.sortTitles(list: List<Title>, sort: String?): List<Title> = when (sort) {
    "new" -> list.sortedByDescending { it.releaseTime }
    "likes" -> list.sortedByDescending { it.likeNum + store.likes.values.count { s -> it.businessId in s } }
    "collects" -> list.sortedByDescending { it.collectNum }
    "hot" -> list.sortedByDescending { it.playNum }
    else -> list
}

/** Titles that share categories or labels with what the member has played or opened, unseen ones first. */
fun Call.guess(businessType: Int?, except: Title? = null): List<Title> {
    val seen = member?.let { store.history[it.memberId]?.keys }.orEmpty()
    val basis = (seen.mapNotNull { id -> store.titles.firstOrNull { it.businessId == id } } + listOfNotNull(except))
    val cats = basis.flatMap { it.categoryIds }.toSet()
    val labels = basis.flatMap { it.labels }.toSet()
    return select(businessType).filter { it != except }
        .sortedWith(compareBy<Title> { it.businessId in seen }
            .thenByDescending { t -> t.categoryIds.count { it in cats } + t.labels.count { it in labels } }
            .thenByDescending { it.playNum })
}

fun Call.bannerJson(b: JsonObject): JsonObject = b.deepCopy().apply {
    val img = url("/media/img/banner-${b["bannerId"].asLong}.png?c=${b["bgColor"].asString.trimStart('#')}&w=750&h=300")
    addProperty("coverImgUrl", img)
    if (b["redirectType"]?.asString == "details") {
        val t = store.title(b["redirectObjectId"].asString.toLong())
        addProperty("businessType", t.businessType)
    }
}

fun Call.banners(businessType: Int): List<JsonObject> = store.site.getAsJsonArray("banners").map { it.asJsonObject }
    .filter { businessType == 0 || it["businessType"].asInt == 0 || it["businessType"].asInt == businessType }
    .map { bannerJson(it) }

fun columnsOf(store: Store, businessType: Int): List<JsonObject> {
    val home = store.site.getAsJsonObject("home")
    return (home.getAsJsonArray(businessType.toString()) ?: home.getAsJsonArray("*")).map { it.asJsonObject }
}

fun Call.findColumn(id: Long): Pair<Int, JsonObject> {
    for (bt in 0..3) columnsOf(store, bt).firstOrNull { it["columnId"].asLong == id }?.let { return bt to it }
    throw ApiError(404, "No such column: $id")
}

fun Call.rankGroups(businessType: Int, limit: Int): List<JsonObject> =
    store.site.getAsJsonArray("rankings").map { it.asJsonObject }.map { r ->
        val items = sortTitles(select(businessType), r["sort"].asString).take(limit)
        obj("title" to r["title"].asString, "rankId" to r["rankId"].asLong, "businessType" to businessType, "columnType" to businessType,
            "data" to items.mapIndexed { i, t -> media(t, i + 1) })
    }

/** Guess groups: one per category of the page's titles, ordered by how well they match the member. */
fun Call.categoryGroups(businessType: Int, limit: Int): List<JsonObject> {
    val ranked = guess(businessType)
    return store.categories.flatMap { it.getAsJsonArray("children") }.map { it.asJsonObject }.mapNotNull { c ->
        val id = c["categoryId"].asLong
        val items = ranked.filter { id in it.categoryIds }.take(limit)
        if (items.isEmpty()) null else obj(
            "categoryId" to id, "categoryName" to c["categoryName"].asString, "businessType" to businessType,
            "sortNum" to ranked.indexOfFirst { id in it.categoryIds }, "data" to items.map { media(it) })
    }.sortedBy { it["sortNum"].asInt }
}

/** A home column as HomeV3Column, with its items computed from its rule. */
fun Call.column(businessType: Int, c: JsonObject): JsonObject {
    val rule = c.getAsJsonObject("rule") ?: JsonObject()
    val limit = rule["limit"]?.asInt ?: 6
    val out = c.deepCopy().apply { remove("rule") }
    out.addProperty("businessType", businessType)
    out.addProperty("columnType", businessType)
    out.addProperty("itemLimit", limit)
    when (c["sourceType"].asString) {
        "banner_carousel", "banner_strip" -> out.add("bannerData", gson.toJsonTree(banners(businessType)))
        // A web entry's page is one of this server's pages: its address is made absolute.
        "quick_nav" -> out.add("sourceConfig", obj("navItems" to store.site.getAsJsonArray("quickNav").map { n ->
            n.asJsonObject.deepCopy().apply { getAsJsonObject("action")?.let { a -> a["url"]?.let { a.addProperty("url", url(it.asString)) } } }
        }))
        "rank_cluster" -> out.add("rankData", gson.toJsonTree(rankGroups(businessType, limit)))
        "personalized_category" -> out.add("recommendData", gson.toJsonTree(categoryGroups(businessType, limit)))
        else -> out.add("items", gson.toJsonTree(select(businessType, rule).take(limit).map { media(it) }))
    }
    return out
}

fun Call.chapterJson(t: Title, c: Chapter, num: Int): JsonObject {
    val m = member
    val h = m?.let { store.history[it.memberId]?.get(t.businessId) }
    val played = h?.chapterId == c.chapterId
    return obj(
        "businessId" to t.businessId, "businessType" to t.businessType, "businessName" to t.businessName,
        "chapterId" to c.chapterId, "chapterName" to c.chapterName, "chapterNum" to num, "chapterType" to t.businessType,
        "mainChapter" to c.mainChapter, "coverImgOssId" to t.businessId, "coverImgUrl" to url(t.cover), "duration" to c.duration * 1000,
        "isAllowRead" to store.canRead(m, c), "isRelease" to 1, "permission" to maxOf(c.permission, 0), "price" to yuan(c.price),
        "played" to played, "playInfo" to obj("played" to played), "progress" to (if (played) h!!.progress else 0f),
        "resourceUrl" to "", "srtUrl" to "", "trialStatus" to (c.trialTime > 0), "trialTime" to c.trialTime * 1000,
    )
}

fun sign(store: Store, chapterId: Long): String =
    MessageDigest.getInstance("SHA-256").digest("${store.secret}:$chapterId".toByteArray()).take(6).joinToString("") { "%02x".format(it) }

fun registerContent(s: Server) {
    // The splash reads this list from the config host: one API address, this server's own unless site.json names another.
    s.route("GET", "/config/url.txt") { Reply(200, "text/plain; charset=utf-8", (it.store.site["apiDomain"]?.asString ?: (it.base + "/")).toByteArray()) }

    s.route("GET", "/v3/config/app") { c ->
        val cfg = c.store.site.getAsJsonObject("config").deepCopy()
        for (k in cfg.keySet().toList()) {
            val v = cfg[k]
            if (v.isJsonPrimitive && v.asString.startsWith("/")) cfg.addProperty(k, c.url(v.asString))
        }
        cfg.add("h5List", gson.toJsonTree(cfg.getAsJsonArray("h5List").map { c.url(it.asString) }))
        cfg
    }

    s.route("GET", "/v3/app/releases/upgrade") { c ->
        val latest = c.store.site.getAsJsonObject("release").deepCopy()
        val current = c.header("AppVersion")?.toLongOrNull() ?: latest["versionCode"].asLong
        val code = latest["versionCode"].asLong
        latest.addProperty("deviceType", "android"); latest.addProperty("appKey", "fenlator")
        latest.addProperty("appBrand", "standard"); latest.addProperty("packageName", "com.fenlator")
        latest.addProperty("displayName", "Fenlator"); latest.addProperty("downloadUrl", c.url("/media/apk/fenlator-${latest["versionName"].asString}.apk"))
        obj("hasUpdate" to (code > current), "forceUpgrade" to (code > current && latest["isForce"].asBoolean),
            "currentVersionCode" to current, "latest" to latest)
    }

    // Channel tabs (no businessType), or recommendation groups of one business type.
    s.route("GET", "/v3/home/recommend/categories") { c ->
        val bt = c.long("businessType")?.toInt()
        val rows: List<Any> = if (bt == null) c.store.site.getAsJsonArray("tabs").toList() else c.categoryGroups(bt, 6)
        page(rows, c.pageNum(), c.pageSize(if (bt == null) 50 else 15)) { it }.apply { add("items", get("rows")) }
    }
    s.route("GET", "/v3/home/navList") { c -> c.store.site.getAsJsonArray("tabs") }
    s.route("GET", "/v2/home/navList") { c ->
        c.store.site.getAsJsonArray("tabs").map { val t = it.asJsonObject; obj("dictLabel" to t["title"].asString, "dictValue" to t["typeText"].asString) }
    }

    s.route("GET", "/v3/home/page") { c ->
        val bt = c.int("businessType", 0)
        val all = columnsOf(c.store, bt)
        val p = page(all, c.pageNum(), c.pageSize(12)) { c.column(bt, it) }
        obj("pageId" to bt + 1, "siteId" to 22, "businessType" to bt, "scene" to (c.str("scene") ?: "home"),
            "clientType" to (c.str("clientType") ?: "android"), "layoutTemplateKey" to "default", "themeTemplateKey" to "default",
            "pageNum" to p["curPage"], "pageSize" to p["pageSize"], "total" to all.size, "over" to p["over"],
            "requestId" to "req-${c.store.id()}", "columns" to p["rows"], "banners" to if (c.pageNum() == 1) c.banners(bt) else emptyList())
    }

    s.route("GET", "/v3/home/column/{}/items") { c ->
        val (bt0, col) = c.findColumn(c.vars[0].toLong())
        val bt = c.long("businessType")?.toInt()?.takeIf { it > 0 } ?: bt0
        page(c.select(bt, col.getAsJsonObject("rule") ?: JsonObject()), c.pageNum(), c.pageSize(15)) { c.media(it) }
    }

    s.route("GET", "/api/memberSubject/v2/getList") { c ->
        c.banners(0).map { b ->
            obj("subjectId" to b["bannerId"].asString, "coverImgUrl" to b["coverImgUrl"].asString, "subjectName" to b["title"].asString,
                "objectId" to b["redirectObjectId"]?.asString?.toLongOrNull(), "redirectUrl" to (b["redirectUrl"]?.asString ?: ""),
                "type" to b["businessType"].asInt, "url" to b["coverImgUrl"].asString)
        }
    }
    s.route("GET", "/v2/home/bannerList") { c ->
        c.banners(c.int("type", 0)).map { b ->
            obj("bannerId" to b["bannerId"].asLong, "subjectId" to b["bannerId"].asString, "subjectName" to b["title"].asString,
                "coverImgUrl" to b["coverImgUrl"].asString, "businessType" to b["businessType"].asInt,
                "objectId" to b["redirectObjectId"]?.asString?.toLongOrNull(), "redirectUrl" to (b["redirectUrl"]?.asString ?: ""),
                "imgUrl" to b["coverImgUrl"].asString, "title" to b["title"].asString, "redirectType" to b["redirectType"]?.asString,
                "redirectObjectId" to b["redirectObjectId"]?.asString?.toLongOrNull())
        }
    }
    s.route("POST", "/v2/home/addClickNum") { c -> c.store.events.merge("banner:" + c.need("bannerId"), 1, Int::plus); true }
    for (kind in listOf("exposure", "click", "conversion", "duration")) s.route("POST", "/v3/home/events/$kind") { c ->
        val n = c.body.getAsJsonArray("events")?.size() ?: 1
        c.store.events.merge(kind, n, Int::plus)
        obj("accepted" to n)
    }

    // Older (v2) home data, built from the same columns.
    s.route("GET", "/v2/home/homeData") { c ->
        val bt = c.int("businessType", 0)
        page(columnsOf(c.store, bt).filter { it.has("rule") }, c.pageNum(), c.pageSize(10)) { col ->
            // type 2: text header; displayMode picks the home unit (1 grid, 3 list, 4 ranking tabs, 5 recommendation tabs).
            val mode = mapOf("item_list" to 3, "rank_cluster" to 4, "personalized_category" to 5)[col["sourceType"]?.asString] ?: 1
            obj("columnId" to col["columnId"].asLong, "title" to col["title"].asString, "columnType" to bt, "type" to 2, "displayMode" to mode,
                "data" to c.select(bt, col.getAsJsonObject("rule")).take(col.getAsJsonObject("rule")["limit"]?.asInt ?: 6).map { c.media(it) })
        }
    }
    s.route("GET", "/v2/home/getDataByColumnId") { c ->
        val (bt, col) = c.findColumn(c.needLong("columnId"))
        page(c.select(bt, col.getAsJsonObject("rule") ?: JsonObject()), c.pageNum(), c.pageSize()) { c.media(it) }
    }
    s.route("POST", "/v2/home/getDataByCondition") { c ->
        // The topic's column comes as albumId (the app's callers send a fixed columnId 4 beside it).
    val col = (c.long("albumId") ?: c.long("columnId"))?.let { c.findColumn(it).second.getAsJsonObject("rule") } ?: JsonObject()
        page(c.select(c.long("businessType")?.toInt(), col), c.pageNum(), c.pageSize()) { c.media(it) }
    }
    s.route("GET", "/v2/home/changeBatch") { c ->
        val (bt, col) = c.findColumn(c.needLong("columnId"))
        val all = c.select(bt, col.getAsJsonObject("rule") ?: JsonObject())
        val size = c.pageSize(6)
        val batch = c.store.events.merge("batch:${col["columnId"]}", 1, Int::plus)!!
        (0 until minOf(size, all.size)).map { c.media(all[(batch * size + it) % all.size]) }
    }
    s.route("GET", "/v2/home/rankData") { c ->
        val groups = c.rankGroups(c.int("columnType", 0), if (c.str("isMore") == "true") c.pageSize(300) else c.pageSize(3))
        obj("rows" to groups, "total" to groups.size)
    }
    s.route("GET", "/v2/hot/list") { c ->
        // Windows in days back from today's start: today, yesterday, the last 7 days and the 7 before, the last 30 and the 30 before.
        val (from, to) = mapOf("today" to (0 to -1), "yesterday" to (1 to 0), "thisWeek" to (6 to -1), "lastWeek" to (13 to 6),
            "thisMonth" to (29 to -1), "lastMonth" to (59 to 29))[c.str("timeDimension")] ?: (365 to -1)
        val today = java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli()
        val recent = c.store.plays.filter { it.second >= today - from * Store.DAY && it.second < today - to * Store.DAY }
            .groupingBy { it.first }.eachCount()
        val list = c.select(c.long("businessType")?.toInt()).sortedWith(compareByDescending<Title> { recent[it.businessId] ?: 0 }.thenByDescending { it.playNum })
        page(list, c.pageNum(), c.pageSize()) { c.media(it, list.indexOf(it) + 1) }
    }

    // Search
    s.route("GET", "/v3/search/all") { c ->
        val kw = c.need("keyword").trim()
        c.store.searches.merge(kw.lowercase(), 1, Int::plus)
        val k = kw.lowercase()
        fun score(t: Title) = when {
            t.businessName.lowercase().contains(k) -> 3
            t.authorName.lowercase().contains(k) || t.labels.any { it.lowercase().contains(k) } -> 2
            t.synopsis.lowercase().contains(k) || t.categoryIds.any { c.categoryName(it)?.lowercase()?.contains(k) == true } -> 1
            else -> 0
        }
        val hits = c.select(c.long("businessType")?.toInt()).filter { score(it) > 0 }
            .sortedWith(compareByDescending<Title> { score(it) }.thenByDescending { it.playNum })
        page(hits, c.pageNum(), c.pageSize()) { c.media(it) }
    }
    s.route("GET", "/v3/home/seekSearch") { c ->
        val k = c.str("keyword").orEmpty().trim().lowercase()
        val hits = c.store.titles.filter { k.isNotEmpty() && (it.businessName.lowercase().contains(k) || it.authorName.lowercase().contains(k)) }
        page(hits, c.pageNum(), c.pageSize()) {
            obj("businessId" to it.businessId, "businessName" to it.businessName, "businessType" to it.businessType, "coverImgUrl" to c.url(it.cover))
        }
    }
    // A "find a title" request: kept with the member who asked (the popup's submit button).
    s.route("POST", "/v2/home/seek") { c -> c.store.seekRequests += c.user().memberId to c.need("content").trim(); true }
    s.route("GET", "/v3/search/hot/words") { c ->
        val counts = HashMap<String, Int>()
        c.store.site.getAsJsonObject("hotWords").entrySet().forEach { counts[it.key] = it.value.asInt }
        c.store.searches.forEach { (k, v) -> counts.merge(k, v, Int::plus) }
        val list = counts.entries.sortedByDescending { it.value }.take(10)
            .mapIndexed { i, e -> obj("keyword" to e.key, "searchNum" to e.value, "rank" to i + 1) }
        list
    }
    s.route("GET", "/v2/search/guess/v2") { c -> page(c.guess(c.long("businessType")?.toInt()), c.pageNum(), c.pageSize()) { c.media(it) } }
    s.route("GET", "/v2/detail/guess") { c ->
        val t = c.store.title(c.long("businessId"))
        page(c.guess(t.businessType, t), c.pageNum(), c.pageSize(6)) { c.media(it) }
    }
    s.route("GET", "/v2/search/feed") { c ->
        val rule = JsonObject().apply { c.long("permission")?.let { addProperty("permission", it) } }
        val list = c.select(c.long("type")?.toInt(), rule).let { l ->
            if (c.str("orderBy") == "random") l.shuffled(java.util.Random((c.member?.memberId ?: 0) + day().hashCode())) else l
        }
        page(list, c.pageNum(), c.pageSize()) { c.media(it) }
    }

    // Categories and filters
    s.route("POST", "/v2/category/allFilters") { c -> c.store.categories }
    s.route("GET", "/v2/category/allCategories") { c ->
        val bt = c.long("businessType")?.toInt()
        val parent = c.long("categoryId")?.takeIf { it > 0 }
        val rows = c.store.categories.filter { parent == null || it["categoryId"].asLong == parent }.flatMap { p ->
            p.getAsJsonArray("children").map { it.asJsonObject }.map { ch ->
                val id = ch["categoryId"].asLong
                obj("categoryId" to id, "categoryName" to ch["categoryName"].asString, "parentId" to p["categoryId"].asLong,
                    "parentName" to p["categoryName"].asString, "totalCount" to c.select(bt).count { id in it.categoryIds })
            }
        }
        page(rows, c.pageNum(), c.pageSize(50)) { it }
    }
    s.route("POST", "/v2/category/listByCategoryId") { c ->
        val cats = c.body.getAsJsonArray("categoryIdList")?.map { it.asLong }?.filter { it > 0 }.orEmpty()
        val rule = JsonObject().apply {
            c.body["updateStatus"]?.takeIf { !it.isJsonNull }?.let { add("updateStatus", it) }
            c.body["permission"]?.takeIf { !it.isJsonNull }?.let { add("permission", it) }
            addProperty("sort", if (c.body["orderByColumn"]?.asString == "1") "new" else "hot")
        }
        val list = c.select(c.body["businessType"]?.asInt, rule).filter { t -> cats.all { it in t.categoryIds } }
        page(list, c.pageNum(), c.pageSize()) { c.media(it) }
    }

    // Title detail, counts, share, chapters
    s.route("GET", "/v2/detail/info") { c -> c.media(c.store.title(c.long("businessId"))) }
    s.route("GET", "/v2/detail/getCount") { c ->
        // A title's counts; an episode's id (the player's) gives its title's, with the member's like of the episode.
        val id = c.needLong("businessId")
        val t = c.store.titles.firstOrNull { it.businessId == id } ?: c.store.chapter(id).first
        val m = c.media(t)
        obj("id" to id, "likeCount" to m["likeCount"], "commentCount" to m["commentCount"], "collectCount" to m["collectNum"],
            "isLike" to (c.member?.let { c.store.likes[it.memberId]?.contains(id) } == true), "isCollect" to m["isCollect"], "readCount" to t.playNum,
            "visitCount" to t.playNum + c.store.history.values.count { t.businessId in it }, "shareCount" to (c.store.events["share:${t.businessId}"] ?: 0), "isShare" to false)
    }
    s.route("GET", "/v3/detail/share") { c ->
        val t = c.store.title(c.long("businessId"))
        c.store.events.merge("share:${t.businessId}", 1, Int::plus)
        val cfg = c.store.site.getAsJsonObject("config")
        obj("businessId" to t.businessId, "businessName" to t.businessName, "coverImgOssId" to t.businessId, "coverImgUrl" to c.url(t.cover),
            "siteTitle" to cfg["siteTitle"].asString, "siteDesc" to t.synopsis, "siteUrl" to c.url("/pages/title-${t.businessId}.html"))
    }
    s.route("GET", "/v3/detail/chapterList") { c ->
        val t = c.store.title(c.long("businessId"))
        val from = c.long("startChapterNum")?.toInt() ?: 1
        val to = c.long("endChapterNum")?.toInt() ?: Int.MAX_VALUE
        val list = t.chapters.withIndex().filter { it.index + 1 in from..to }
            .filter { c.str("mainChapter") != "true" || it.value.mainChapter }
        page(list, c.pageNum(), c.pageSize(20)) { c.chapterJson(t, it.value, it.index + 1) }
    }
    s.route("POST", "/v3/detail/chapterResource") { c ->
        val (t, ch) = c.store.chapter(c.needLong("chapterId"))
        val full = c.store.canRead(c.member, ch)
        val trial = !full && ch.trialTime > 0 && c.str("accessMode") != "FULL"
        val subtitle = c.str("resourceType") == "SUBTITLE"
        val file = if (subtitle) "/media/srt/${ch.chapterId}.srt" else "/media/audio/${ch.chapterId}.wav"
        val srt = c.url("/media/srt/${ch.chapterId}.srt")
        obj("chapterId" to ch.chapterId, "businessId" to t.businessId, "businessType" to t.businessType,
            "resourceType" to (c.str("resourceType") ?: "AUDIO"), "accessMode" to (c.str("accessMode") ?: "AUTO"),
            "accessState" to if (full) "FULL" else if (trial) "TRIAL" else "LOCKED", "isFullAccess" to full,
            "resourceUrl" to if (full) c.url("$file?k=${sign(c.store, ch.chapterId)}") else "",
            "trialResourceUrl" to if (trial) c.url(if (subtitle) file else "/media/audio/${ch.chapterId}-trial.wav") else "",
            "srtUrl" to if (full || trial) srt else "", "expireInSeconds" to 3600, "duration" to ch.duration * 1000,
            "trialStatus" to (ch.trialTime > 0), "trialTime" to ch.trialTime * 1000,
            "trialUnavailableReason" to if (!full && !trial) "LOCKED" else null)
    }
    s.route("GET", "/v3/detail/chapterContent") { c ->
        val t = c.store.title(c.long("businessId"))
        val i = t.chapters.indexOfFirst { it.chapterId == c.long("curChapterId") }.takeIf { it >= 0 } ?: throw ApiError(404, "No such chapter")
        val ch = t.chapters[i]
        val ok = c.store.canRead(c.member, ch)
        val imgs = (1..ch.pages).map { n ->
            obj("url" to c.url("/media/comic/${ch.chapterId}/$n.png?c=${t.color.trimStart('#')}&w=720&h=1080"), "width" to 720, "height" to 1080,
                "format" to "png", "size" to 0, "colorModel" to "RGB")
        }
        obj("chapterId" to ch.chapterId, "chapterName" to ch.chapterName, "chapterNum" to i + 1,
            "content" to if (ok) ch.text else ch.text.take(1), "imgContent" to if (ok) imgs else imgs.take(1), "imgTotal" to ch.pages,
            "isAllowRead" to ok, "isFirst" to (i == 0), "isLast" to (i == t.chapters.size - 1),
            "prevChapterId" to t.chapters.getOrNull(i - 1)?.chapterId, "nextChapterId" to t.chapters.getOrNull(i + 1)?.chapterId,
            "permission" to ch.permission, "price" to yuan(ch.price), "wordCount" to ch.text.sumOf { it.length })
    }
    s.route("GET", "/v2/detail/barrageList") { c ->
        val (t, ch) = c.store.chapter(c.needLong("chapterId"))
        ch.barrages.mapIndexed { i, b ->
            val m = c.store.members[i % c.store.members.size]
            obj("id" to ch.chapterId * 100 + i, "businessId" to t.businessId, "businessName" to t.businessName, "content" to b["text"].asString,
                "bulletScreenTime" to b["t"].asLong, "bulletScreenTimePosition" to "%02d:%02d".format(b["t"].asLong / 60, b["t"].asLong % 60),
                "memberId" to m.memberId, "memberName" to m.userName, "createTime" to t.releaseTime)
        }
    }

    // Feed of auto-playing episodes: audio dramas the member has not hidden, unplayed ones first.
    s.route("GET", "/v3/feed/list") { c ->
        val seen = c.member?.let { c.store.history[it.memberId]?.keys }.orEmpty()
        val all = c.select(1).sortedWith(compareBy<Title> { it.businessId in seen }.thenByDescending { it.playNum })
        val from = c.str("cursor")?.toIntOrNull()?.takeIf { c.str("refreshType") != "first" } ?: 0
        val size = c.pageSize(10)
        val rows = all.drop(from).take(size).map { t -> c.feedItem(t) }
        obj("rows" to rows, "cursor" to (from + rows.size).toString(), "hasMore" to (from + rows.size < all.size),
            "batchId" to "b${c.store.id()}", "strategyVersion" to "v1")
    }
    s.route("POST", "/v3/feed/action") { c ->
        val action = c.need("action")
        c.store.events.merge("feed:$action", 1, Int::plus)
        if (action == "ignore" || action == "dislike") c.member?.let { m -> c.store.ignored.getOrPut(m.memberId) { HashSet() } += c.needLong("businessId") }
        null
    }
}

fun Call.feedItem(t: Title): JsonObject {
    val m = media(t)
    val first = t.chapters.first()
    val locked = !store.canRead(member, first)
    return obj(
        "feedId" to "f${t.businessId}", "cardType" to "media", "contentType" to "audio", "businessType" to t.businessType,
        "businessId" to t.businessId, "title" to t.businessName, "subTitle" to t.authorName, "description" to t.synopsis,
        "cover" to obj("url" to url(t.cover), "aspectRatio" to "3:4"), "tags" to t.labels,
        "stats" to obj("playNum" to t.playNum, "likeCount" to m["likeCount"], "collectNum" to m["collectNum"], "commentCount" to m["commentCount"]),
        "collected" to m["isCollect"], "liked" to m["isLike"], "collectNum" to m["collectNum"], "likeCount" to m["likeCount"],
        "progress" to m["progress"], "permission" to t.permission, "unlockState" to if (locked) "locked" else "unlocked",
        "payGuide" to if (locked) obj("guideType" to if (t.permission == 2) "svip" else "vip", "title" to t.businessName,
            "buttonText" to "Unlock", "trialTime" to first.trialTime * 1000, "trialText" to "Trial ${first.trialTime}s") else null,
        "primaryAction" to obj("type" to "play", "text" to "Play", "target" to "/drama/detail?businessId=${t.businessId}"),
        "secondaryActions" to JsonArray(), "tracking" to obj("businessId" to t.businessId),
    )
}
