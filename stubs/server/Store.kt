/*
 * Stand-in backend server: its data (loaded from stubs/server/data) and its in-memory state
 * (members, sessions, codes, history, orders, ...). See Server.kt.
 */
package server

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID

/** [price] is in coins (0: free unless [permission] asks for VIP); what the app is sent in yuan goes through yuan(). */
class Chapter(
    val chapterId: Long = 0, val chapterName: String = "", val duration: Long = 0, val permission: Int = 0,
    val price: Int = 0, val trialTime: Long = 0, val mainChapter: Boolean = true, val text: List<String> = emptyList(),
    val pages: Int = 0, val subtitles: List<String> = emptyList(), val barrages: List<JsonObject> = emptyList(),
)

class Title(
    val businessId: Long = 0, val businessType: Int = 1, val businessName: String = "", val authorName: String = "",
    val categoryIds: List<Long> = emptyList(), val labels: List<String> = emptyList(), val synopsis: String = "",
    val permission: Int = 0, val updateStatus: Int = 0, var playNum: Long = 0, val likeNum: Long = 0,
    val collectNum: Long = 0, val releaseTime: String = "", val color: String = "888888", val chapters: List<Chapter> = emptyList(),
) {
    val cover get() = "/media/img/cover-$businessId.png?c=${color.trimStart('#')}"
}

class Member(
    var memberId: Long = 0, var phonenumber: String? = null, var email: String? = null, var password: String? = null,
    var userName: String = "", var avatar: String? = null, var sex: Int = 0, var birthday: String? = null,
    var signature: String? = null, var vipDays: Int = 0, var svipDays: Int = 0, var coins: Int = 0,
    var inviteCode: String = "", var invitedBy: Long? = null, var registerTime: String = "",
) {
    var vipUntil = 0L
    /** Set by the operator (tests do it from test code): each signed-in call is then refused with code 1008. */
    var frozen = false
    var svipUntil = 0L
    /** 1 member, 2 VIP, 3 SVIP (the app's memberIdentity). */
    val identity get() = System.currentTimeMillis().let { if (it < svipUntil) 3 else if (it < vipUntil) 2 else 1 }
    fun owns(account: String) = account == phonenumber || account.equals(email, ignoreCase = true)
}

class Session(val token: String, val refreshToken: String, val memberId: Long, val expiresAt: Long)

class Order(
    val orderId: Long, val memberId: Long, val goodsId: Long?, val name: String, val price: Double, val payMethod: String,
    val couponKey: Long?, val businessId: Long? = null, val chapterIds: List<Long> = emptyList(), val coins: Int = 0,
) {
    val created = System.currentTimeMillis()
    /** 0 unpaid, 1 paid. Only coin unlocks are settled here; a goods order is marked paid by tests alone. */
    var tradeState = 0
    var fulfilled = false
}

class Comment(
    var commentId: Long = 0, var memberId: Long = 0, var businessType: Int = 0, var businessId: Long = 0,
    var chapterId: Long? = null, var replyCommentId: Long? = null, var content: String = "", var likeCount: Int = 0,
    var createTime: String = "",
) {
    val likedBy = HashSet<Long>()
}

class HistoryEntry(val businessId: Long, var chapterId: Long? = null, var numerator: Long = 0, var progress: Float = 0f) {
    var time = System.currentTimeMillis()
    var listened = false
}

class Upload(val id: Long, val name: String, val type: String, val bytes: ByteArray)

fun now(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
fun day(t: Long = System.currentTimeMillis()): String = SimpleDateFormat("yyyy-MM-dd").format(Date(t))
fun time(t: Long): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(t))
fun parseTime(s: String?): Long = runCatching { SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(s!!)!!.time }.getOrDefault(0L)

class Store(private val dir: File) {
    private inline fun <reified T> read(name: String): T =
        gson.fromJson(File(dir, name).readText(), object : TypeToken<T>() {}.type)

    val site: JsonObject = read("site.json")
    private val catalog: JsonObject = read("catalog.json")
    val shop: JsonObject = read("shop.json")
    val social: JsonObject = read("social.json")
    val help: JsonObject = read("help.json")
    val categories = catalog.getAsJsonArray("categories").map { it.asJsonObject }
    val titles: List<Title> = gson.fromJson(catalog.get("titles"), object : TypeToken<List<Title>>() {}.type)
    val members: MutableList<Member> = read("users.json")
    val goods = shop.getAsJsonArray("goods").map { it.asJsonObject }
    val coupons = shop.getAsJsonArray("coupons").map { it.asJsonObject }

    /** A secret that the addresses of full audio files carry, so that only chapterResource hands them out. */
    val secret = UUID.randomUUID().toString().take(8)
    private var nextId = 100000L
    fun id() = ++nextId

    val sessions = HashMap<String, Session>()
    /** Verification codes sent to an account: account -> (code, expiry ms). */
    val codes = HashMap<String, Pair<String, Long>>()
    val history = HashMap<Long, LinkedHashMap<Long, HistoryEntry>>()
    val plays = ArrayList<Pair<Long, Long>>()
    val unlocked = HashMap<Long, HashSet<Long>>()
    val orders = ArrayList<Order>()
    val subscriptions = HashMap<Long, LinkedHashMap<Long, Pair<Long, Long>>>()
    val likes = HashMap<Long, HashSet<Long>>()
    val ignored = HashMap<Long, HashSet<Long>>()
    val folders = HashMap<Long, MutableList<JsonObject>>()
    val chapterFavorites = HashMap<Long, LinkedHashMap<Long, Long>>()
    val comments: MutableList<Comment> = gson.fromJson(social.get("comments"), object : TypeToken<MutableList<Comment>>() {}.type)
    val noticesRead = HashMap<Long, HashSet<Long>>()
    val messagesRead = HashMap<Long, HashSet<Long>>()
    val memberCoupons = ArrayList<JsonObject>()
    val searches = HashMap<String, Int>()
    /** Titles that members asked for: (memberId, text). */
    val seekRequests = ArrayList<Pair<Long, String>>()
    val uploads = HashMap<Long, Upload>()
    val events = HashMap<String, Int>()
    /** Error reports the app uploaded, by key, and the upload tokens handed out for them (token -> key). */
    val errorReports = LinkedHashMap<String, JsonObject>()
    val errorReportTokens = HashMap<String, String>()
    /** Per member and day: signed in, draws made, tasks received, guides shown. */
    val daily = HashMap<String, Int>()
    val service = ServiceState()
    /** The customer-service socket (Realtime.kt), started and stopped with the server. */
    val realtime = Realtime(this)

    init {
        val start = System.currentTimeMillis()
        for (m in members) {
            if (m.vipDays > 0) m.vipUntil = start + m.vipDays * DAY
            if (m.svipDays > 0) { m.svipUntil = start + m.svipDays * DAY; m.vipUntil = maxOf(m.vipUntil, m.svipUntil) }
        }
        for (c in shop.getAsJsonArray("memberCoupons")) giveCoupon(c.asJsonObject["memberId"].asLong, c.asJsonObject["couponId"].asLong)
    }

    fun title(id: Long?): Title = titles.firstOrNull { it.businessId == id } ?: throw ApiError(404, "No such title: $id")
    fun chapter(id: Long?): Pair<Title, Chapter> {
        for (t in titles) t.chapters.firstOrNull { it.chapterId == id }?.let { return t to it }
        throw ApiError(404, "No such chapter: $id")
    }
    fun member(id: Long?): Member? = members.firstOrNull { it.memberId == id }

    fun memberByToken(token: String?): Member? {
        val s = sessions[token?.removePrefix("Bearer ")?.trim() ?: return null] ?: return null
        if (s.expiresAt < System.currentTimeMillis()) return null
        return member(s.memberId)
    }

    fun newSession(m: Member): Session {
        val s = Session(UUID.randomUUID().toString().replace("-", ""), UUID.randomUUID().toString().replace("-", ""),
            m.memberId, System.currentTimeMillis() + 7 * DAY)
        sessions[s.token] = s
        return s
    }

    /** Whether [m] may read or hear chapter [c] of [t] in full. */
    fun canRead(m: Member?, c: Chapter): Boolean {
        val perm = maxOf(c.permission, 0)
        if (perm == 0 && c.price == 0) return true
        if (m == null) return false
        if (unlocked[m.memberId]?.contains(c.chapterId) == true) return true
        return perm > 0 && m.identity >= perm + 1
    }

    /** Applies a goods order that has been paid and not yet delivered: VIP days or coins. */
    fun settle(m: Member) {
        for (o in orders) {
            if (o.memberId != m.memberId || o.tradeState != 1 || o.fulfilled || o.goodsId == null) continue
            o.fulfilled = true
            val g = goods.first { it["goodsId"].asLong == o.goodsId }
            val value = g["goodsValue"].asInt
            val nowMs = System.currentTimeMillis()
            when (g["goodsClass"].asInt) {
                0 -> m.vipUntil = maxOf(m.vipUntil, nowMs) + value * DAY
                1 -> { m.svipUntil = maxOf(m.svipUntil, nowMs) + value * DAY; m.vipUntil = maxOf(m.vipUntil, m.svipUntil) }
                else -> m.coins += value
            }
            o.couponKey?.let { key -> memberCoupons.firstOrNull { it["couponKey"].asLong == key }?.addProperty("state", 1) }
        }
    }

    fun giveCoupon(memberId: Long, couponId: Long): JsonObject {
        val tpl = coupons.firstOrNull { it["couponId"].asLong == couponId } ?: throw ApiError(404, "No such coupon: $couponId")
        val start = System.currentTimeMillis()
        val c = tpl.deepCopy().apply {
            addProperty("couponKey", id()); addProperty("memberId", memberId); addProperty("state", 0)
            addProperty("startTimeSec", start / 1000); addProperty("endTimeSec", (start + tpl["validDayNum"].asInt * DAY) / 1000)
        }
        memberCoupons += c
        return c
    }

    fun dailyCount(m: Member, what: String) = daily["${m.memberId}:$what:${day()}"] ?: 0
    fun countDaily(m: Member, what: String) { daily.merge("${m.memberId}:$what:${day()}", 1, Int::plus) }

    companion object {
        const val DAY = 24L * 3600 * 1000
    }
}
