/*
 * Stand-in backend server: help articles, the legacy feedback chat and the v3 customer-service
 * REST paths. Answers come from the help articles; an agent replies through the desk path
 * (POST /desk/conversations/{no}/messages). Each message posted is pushed to the owner's sockets
 * (Realtime.kt); without one the app polls. See Server.kt.
 */
package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.Calendar

class Conversation(val no: String, val owner: String, val categoryCode: String, val subject: String) {
    var status = "OPEN"
    val createdAt = System.currentTimeMillis()
    var updatedAt = createdAt
    var closedAt: Long? = null
    val messages = ArrayList<JsonObject>()
    var userRead = 0L
    var rating: JsonObject? = null
}

class ServiceState {
    val conversations = ArrayList<Conversation>()
    val tickets = ArrayList<JsonObject>()
    val chat = ArrayList<JsonObject>()
    val qaVotes = HashMap<String, Int>()
    val attachments = HashMap<String, JsonObject>()
}

fun Call.articles() = store.help.getAsJsonArray("qa").map { it.asJsonObject }

/** Help articles whose question or keywords share a word with [text], best match first. */
fun Call.answers(text: String): List<JsonObject> {
    val words = text.lowercase().split(Regex("\\W+")).filter { it.length > 2 }.toSet()
    return articles().map { a ->
        val keys = a.getAsJsonArray("keywords").map { it.asString } + a["question"].asString.lowercase().split(Regex("\\W+"))
        a to keys.count { it in words }
    }.filter { it.second > 0 }.sortedByDescending { it.second }.map { it.first }
}

fun Call.knowledge(a: JsonObject): JsonObject {
    val cls = store.help.getAsJsonArray("qaClasses").map { it.asJsonObject }.first { it["problemClass"] == a["problemClass"] }
    return obj("knowledgeNo" to "KB${a["id"].asLong}", "categoryCode" to cls["problemClassName"].asString.lowercase(),
        "title" to a["question"].asString, "summary" to a["answering"].asString.substringBefore(". ") + ".", "contentText" to a["answering"].asString,
        "keywords" to a["keywords"], "language" to "en", "versionNo" to 1, "publishedAt" to "2024-09-01 10:00:00")
}

/** The member's feedback ticket that is still open (state 3 is closed), or 0: the legacy chat's session. */
fun Call.openTicketId(m: Member): Long =
    store.service.tickets.lastOrNull { it["memberId"].asLong == m.memberId && it["state"].asInt != 3 }?.get("id")?.asLong ?: 0

fun Call.inServiceHours(): Boolean {
    val cfg = store.help.getAsJsonObject("service")
    val h = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
    return h >= cfg["openHour"].asInt && h < cfg["closeHour"].asInt
}

/** The visitor: the signed-in member, else the holder of the visitor token. */
fun Call.owner(): String = member?.let { "m:${it.memberId}" } ?: "v:" + (header("X-CS-Visitor-Token")?.takeIf { it.isNotBlank() } ?: throw ApiError(401, "X-CS-Visitor-Token is required"))

fun Call.conversation(no: String): Conversation =
    store.service.conversations.firstOrNull { it.no == no && it.owner == owner() } ?: throw ApiError(404, "No such conversation")

fun Call.conversationJson(v: Conversation) = obj(
    "conversationNo" to v.no, "subject" to v.subject, "identityType" to if (v.owner.startsWith("m:")) "MEMBER" else "VISITOR",
    "categoryCode" to v.categoryCode, "status" to v.status, "lastSequence" to v.messages.size.toLong(),
    "unreadCount" to v.messages.count { it["senderType"].asString != "USER" && it["sequence"].asLong > v.userRead },
    "createdAt" to v.createdAt, "updatedAt" to v.updatedAt, "closedAt" to v.closedAt,
    "allowedActions" to if (v.status == "CLOSED") listOf("REOPEN", "RATE") else listOf("SEND", "TRANSFER_AGENT", "CLOSE", "RATE", "ORDER_CARD", "FORM"),
)

fun Call.post(v: Conversation, sender: String, type: String, payload: JsonObject, attachments: List<JsonObject> = emptyList(), clientId: String? = null): JsonObject {
    val m = obj("messageNo" to "M${store.id()}", "clientMessageId" to clientId, "conversationNo" to v.no, "sequence" to v.messages.size + 1L,
        "senderType" to sender, "contentType" to type, "payloadVersion" to 1, "payload" to payload, "attachments" to attachments,
        "messageStatus" to "SENT", "createdAt" to System.currentTimeMillis())
    v.messages += m
    v.updatedAt = System.currentTimeMillis()
    store.realtime.publish(v.owner, obj("event" to "MESSAGE_CREATED", "eventType" to "MESSAGE_CREATED", "eventId" to "E${store.id()}",
        "conversationNo" to v.no, "sequence" to m["sequence"], "occurredAt" to v.updatedAt, "payload" to m))
    return m
}

/** A ticket for the owner's realtime socket (one use), on the socket's own port of this host. */
fun Call.socketTicket(): JsonObject {
    val ticket = "T${store.id()}"
    store.realtime.tickets[ticket] = owner()
    return obj("url" to "ws://${java.net.URI(base).host}:${store.realtime.port}${Realtime.PATH}", "ticket" to ticket,
        "expiresAt" to System.currentTimeMillis() + 600_000, "heartbeatSeconds" to 25)
}

/** Self-service account recovery for [m]: a code to the member's phone or e-mail, or the password; the bootstrap and the capability call send it. */
fun recoveryCapability(m: Member?) = obj("enabled" to true, "sourceLabel" to "Fenlator", "providerCode" to "local", "accountKnown" to (m != null),
    "accountType" to if (m?.phonenumber != null) "PHONE" else if (m != null) "EMAIL" else null,
    "accountMasked" to (m?.phonenumber ?: m?.email)?.let { it.take(3) + "****" + it.takeLast(2) }, "balanceSyncEnabled" to false,
    "loginMethods" to listOf("SMS", "EMAIL", "PASSWORD"))

/** The automatic answer to a member's text: the best help article, or a hint to ask for an agent. */
fun Call.autoAnswer(v: Conversation, text: String) {
    if (v.status != "OPEN") return
    val best = answers(text).firstOrNull()
    if (best != null) post(v, "AI", "TEXT", obj("text" to best["answering"].asString,
        "knowledgeReferences" to listOf(obj("knowledgeNo" to "KB${best["id"].asLong}", "title" to best["question"].asString))))
    else post(v, "SYSTEM", "TEXT", obj("text" to "No article answers this yet. Ask for a human agent if you need one."))
}

fun Call.attachment(no: String) = store.service.attachments[no] ?: throw ApiError(404, "No such attachment: $no")

fun Call.chatMessage(type: Int, text: String, files: List<String>): JsonObject {
    val cfg = store.help.getAsJsonObject("chatConfig")
    val m = member
    val t = System.currentTimeMillis()
    return obj("id" to store.id(), "msgType" to type, "detailContent" to text, "formatContent" to text.split("\n"), "fileUrl" to files,
        "createTime" to time(t), "createTimeStamp" to t, "memberId" to m?.memberId,
        "userName" to if (type == 1) m?.userName else cfg["userName"].asString,
        "userAvatar" to url(if (type == 1) m?.avatar ?: "/media/img/avatar-${m?.memberId}.png?c=9E9E9E&w=128&h=128" else cfg["userAvatar"].asString))
}

fun registerService(s: Server) {
    // FAQ and the legacy feedback chat
    s.route("GET", "/v2/qa/class/list") { c -> c.store.help.getAsJsonArray("qaClasses") }
    fun qa(c: Call, a: JsonObject) = a.deepCopy().apply {
        remove("keywords")
        addProperty("likeNum", c.store.service.qaVotes.count { it.key.endsWith(":${a["id"]}") && it.value == 1 })
        addProperty("dislikeNum", c.store.service.qaVotes.count { it.key.endsWith(":${a["id"]}") && it.value == -1 })
    }
    s.route("GET", "/v2/qa/list") { c -> c.articles().filter { it["problemClass"].asString == c.need("problemClass") }.map { qa(c, it) } }
    s.route("GET", "/v2/qa/detail/{}") { c -> qa(c, c.articles().firstOrNull { it["id"].asString == c.vars[0] } ?: throw ApiError(404, "No such article")) }
    for ((path, vote) in listOf("like" to 1, "dislike" to -1)) s.route("POST", "/v2/qa/$path/{}") { c ->
        if (c.articles().none { it["id"].asString == c.vars[0] }) throw ApiError(404, "No such article")
        c.store.service.qaVotes["${c.user().memberId}:${c.vars[0]}"] = vote
        true
    }
    s.route("GET", "/v2/chat/guess") { c -> c.answers(c.str("keyword").orEmpty()).take(5).map { it.deepCopy().apply { remove("keywords") } } }
    s.route("GET", "/v2/chat/config") { c ->
        c.store.help.getAsJsonObject("chatConfig").deepCopy().apply { addProperty("userAvatar", c.url(get("userAvatar").asString)) }
    }
    // With lastId, the messages after it (the chat polls for news); without, pages from the newest back. Rows run oldest first.
    s.route("GET", "/v2/chat/list/") { c ->
        val m = c.user()
        val mine = c.store.service.chat.filter { it["memberId"].asLong == m.memberId }
        val after = c.long("lastId")?.takeIf { it > 0 }
        if (after != null) page(mine.filter { it["id"].asLong > after }, 1, Int.MAX_VALUE) { it }
        else page(mine.reversed(), c.pageNum(), c.pageSize(20)) { it }.apply { add("rows", JsonArray().also { a -> getAsJsonArray("rows").reversed().forEach(a::add) }) }
    }
    val feedback: (Call) -> Any? = { c ->
        val m = c.user()
        val text = c.need("detailContent").trim()
        val files = c.body.getAsJsonArray("ossIds")?.map { id -> c.url("/media/upload/${c.store.uploads[id.asLong]?.id ?: throw ApiError(404, "No such upload")}") }.orEmpty()
        val st = c.store.service
        val parent = c.long("parentId")?.takeIf { it > 0 }
        val ticket = if (parent != null) st.tickets.firstOrNull { it["id"].asLong == parent && it["memberId"].asLong == m.memberId }
            ?: throw ApiError(404, "No such feedback") else obj("id" to c.store.id(), "memberId" to m.memberId, "title" to text.take(30),
            "detailContent" to text, "imgList" to files, "score" to 0, "state" to 0, "problemClass" to c.int("problemClass", 0),
            "createTime" to now(), "updateTime" to now()).also { st.tickets += it }
        ticket.addProperty("updateTime", now())
        val cfg = c.store.help.getAsJsonObject("chatConfig")
        val replyText = c.answers(text).firstOrNull()?.get("answering")?.asString
            ?: (if (c.inServiceHours()) cfg["defaultReplyMsg"] else cfg["defaultOfflineMsg"]).asString
        val mine = c.chatMessage(1, text, files)
        mine.add("autoReply", c.chatMessage(2, replyText, emptyList()).apply { addProperty("memberId", m.memberId) })
        st.chat += mine
        // A new ticket answers with the ticket's id, the session that later messages name as their parentId.
        mine.deepCopy().apply { addProperty("parentId", ticket["id"].asLong); if (parent == null) addProperty("id", ticket["id"].asLong) }
    }
    s.route("POST", "/v2/chat/feedback", feedback)
    s.route("POST", "/v2/feedback/submit", feedback)
    fun ticket(c: Call) = c.store.service.tickets.firstOrNull { it["id"].asLong == c.long("id") && it["memberId"].asLong == c.user().memberId }
        ?: throw ApiError(404, "No such feedback")
    s.route("GET", "/v2/chat/detail/{}") { c ->
        c.store.service.tickets.firstOrNull { it["id"].asString == c.vars[0] && it["memberId"].asLong == c.user().memberId } ?: throw ApiError(404, "No such feedback")
    }
    s.route("POST", "/v2/feedback/scoring") { c ->
        val score = c.int("score", 0).also { if (it !in 1..5) throw ApiError(400, "A score is 1 to 5") }
        ticket(c).addProperty("score", score); true
    }
    s.route("POST", "/v2/feedback/close") { c -> ticket(c).apply { addProperty("state", 3); addProperty("updateTime", now()) }; true }

    // Customer service v3
    val cs = "/v3/customer-service"
    s.route("POST", "$cs/session/bootstrap") { c ->
        val owner = c.owner()
        val cfg = c.store.help.getAsJsonObject("service")
        // The conversation the app asks for (a reply alert's), when it is the visitor's; else the latest open one.
        val active = c.store.service.conversations.firstOrNull { it.no == c.str("conversationNo") && it.owner == owner }
            ?: c.store.service.conversations.lastOrNull { it.owner == owner && it.status != "CLOSED" }
        val m = c.member
        obj("serverTime" to System.currentTimeMillis(), "contractVersion" to "3",
            "identity" to obj("type" to if (m != null) "MEMBER" else "VISITOR", "memberId" to m?.memberId, "displayName" to (m?.userName ?: "Visitor")),
            "capabilities" to cfg["capabilities"], "activeConversation" to active?.let { c.conversationJson(it) },
            "recentMessages" to active?.messages?.takeLast(20).orEmpty(), "lastSequence" to (active?.messages?.size ?: 0),
            "unreadCount" to (active?.let { c.conversationJson(it)["unreadCount"].asLong } ?: 0),
            "entryRules" to cfg["entryRules"], "quickQuestions" to cfg["quickQuestions"],
            "selfRecovery" to recoveryCapability(m),
            "agentAvailability" to obj("state" to if (c.inServiceHours()) "ONLINE" else "OFFLINE", "displayTextKey" to "service_hours"),
            "socket" to c.socketTicket())
    }
    s.route("POST", "$cs/session/socket-ticket") { c -> c.socketTicket() }
    // The agent's desk: a reply into a conversation, which an agent then serves.
    s.route("POST", "/desk/conversations/{}/messages") { c ->
        val v = c.store.service.conversations.firstOrNull { it.no == c.vars[0] } ?: throw ApiError(404, "No such conversation")
        if (v.status == "CLOSED") throw ApiError(400, "The conversation is closed")
        v.status = "AGENT_SERVING"
        c.post(v, "AGENT", "TEXT", obj("text" to c.need("text")))
    }
    s.route("POST", "$cs/conversations") { c ->
        val owner = c.owner()
        val first = c.body.getAsJsonObject("firstMessage")
        val text = first?.getAsJsonObject("payload")?.get("text")?.asString
        val v = Conversation("C${c.store.id()}", owner, c.str("categoryCode") ?: "general", text?.take(30) ?: "Help request")
        c.store.service.conversations += v
        c.post(v, "SYSTEM", "TEXT", obj("text" to c.store.help.getAsJsonObject("chatConfig")["defaultSendMsg"].asString))
        if (text != null) {
            c.post(v, "USER", "TEXT", obj("text" to text), clientId = first["clientMessageId"]?.asString)
            c.autoAnswer(v, text)
        }
        c.conversationJson(v)
    }
    s.route("GET", "$cs/conversations") { c ->
        val owner = c.owner()
        page(c.store.service.conversations.filter { it.owner == owner }.reversed(), c.pageNum(), c.pageSize(20)) { c.conversationJson(it) }
    }
    s.route("GET", "$cs/conversations/{}") { c -> c.conversationJson(c.conversation(c.vars[0])) }
    s.route("POST", "$cs/conversations/{}/open") { c ->
        val v = c.conversation(c.vars[0])
        val reopened = v.status == "CLOSED"
        if (reopened) { v.status = "OPEN"; v.closedAt = null }
        val guide = if (reopened) c.post(v, "SYSTEM", "TEXT", obj("text" to "Welcome back. How can we help?")) else null
        obj("conversation" to c.conversationJson(v), "guideMessage" to guide, "guideInserted" to (guide != null))
    }
    s.route("POST", "$cs/conversations/{}/close") { c ->
        val v = c.conversation(c.vars[0])
        v.status = "CLOSED"; v.closedAt = System.currentTimeMillis()
        c.post(v, "SYSTEM", "TEXT", obj("text" to "Conversation closed (${c.str("reasonCode") ?: "USER"})."))
        c.conversationJson(v)
    }
    s.route("POST", "$cs/conversations/{}/transfer-agent") { c ->
        val v = c.conversation(c.vars[0])
        if (v.status == "CLOSED") throw ApiError(400, "The conversation is closed")
        val waiting = c.store.service.conversations.count { it.status == "WAITING_AGENT" }
        v.status = "WAITING_AGENT"
        c.post(v, "SYSTEM", "TEXT", obj("text" to if (c.inServiceHours()) "You are number ${waiting + 1} in the queue for an agent."
            else c.store.help.getAsJsonObject("chatConfig")["defaultOfflineMsg"].asString))
        c.conversationJson(v)
    }
    s.route("GET", "$cs/conversations/{}/messages") { c ->
        val v = c.conversation(c.vars[0])
        val after = c.long("afterSequence")
        val before = c.long("beforeSequence")
        val limit = c.int("limit", 50)
        var rows = v.messages.filter { (after == null || it["sequence"].asLong > after) && (before == null || it["sequence"].asLong < before) }
        rows = if (after != null) rows.take(limit) else rows.takeLast(limit)
        val lastUser = v.messages.lastOrNull { it["senderType"].asString == "USER" }?.get("sequence")?.asLong ?: 0
        obj("rows" to rows, "peerDeliveredUpToSequence" to lastUser, "peerReadUpToSequence" to lastUser,
            "hasMore" to (rows.size == limit))
    }
    s.route("POST", "$cs/conversations/{}/messages") { c ->
        val v = c.conversation(c.vars[0])
        if (v.status == "CLOSED") throw ApiError(400, "The conversation is closed")
        c.body["clientMessageId"]?.asString?.let { id -> v.messages.firstOrNull { it["clientMessageId"]?.takeIf { x -> !x.isJsonNull }?.asString == id } }?.let { return@route it }
        val payload = c.body.getAsJsonObject("payload") ?: JsonObject()
        val text = payload["text"]?.asString.orEmpty()
        val max = c.store.help.getAsJsonObject("service").getAsJsonObject("capabilities")["maxTextLength"].asInt
        if (text.length > max) throw ApiError(400, "A message has at most $max characters")
        val files = c.body.getAsJsonArray("attachmentNos")?.map { c.attachment(it.asString) }.orEmpty()
        val type = c.str("contentType") ?: "TEXT"
        if (type == "TEXT" && text.isBlank()) throw ApiError(400, "Empty message")
        val msg = c.post(v, "USER", type, payload, files, c.str("clientMessageId"))
        if (type == "TEXT") c.autoAnswer(v, text)
        msg
    }
    s.route("POST", "$cs/conversations/{}/messages/{}/recall") { c ->
        val v = c.conversation(c.vars[0])
        val msg = v.messages.firstOrNull { it["messageNo"].asString == c.vars[1] } ?: throw ApiError(404, "No such message")
        if (msg["senderType"].asString != "USER") throw ApiError(403, "Only your own messages can be recalled")
        if (System.currentTimeMillis() - msg["createdAt"].asLong > 120_000) throw ApiError(400, "Messages can be recalled within 2 minutes")
        msg.addProperty("messageStatus", "RECALLED")
        msg.add("payload", obj("text" to ""))
        msg
    }
    s.route("POST", "$cs/conversations/{}/messages/{}/ai-feedback") { c ->
        val v = c.conversation(c.vars[0])
        val msg = v.messages.firstOrNull { it["messageNo"].asString == c.vars[1] && it["senderType"].asString == "AI" } ?: throw ApiError(404, "No such answer")
        val fb = c.body.deepCopy().apply { addProperty("messageNo", c.vars[1]); addProperty("createdAt", System.currentTimeMillis()) }
        msg.add("aiFeedback", fb)
        fb
    }
    s.route("POST", "$cs/conversations/{}/receipts") { c ->
        val v = c.conversation(c.vars[0])
        val out = HashMap<String, Long>()
        c.body.getAsJsonArray("receipts")?.forEach { r ->
            val seq = minOf(r.asJsonObject["upToSequence"].asLong, v.messages.size.toLong())
            val type = r.asJsonObject["type"].asString
            if (type == "READ") v.userRead = maxOf(v.userRead, seq)
            out[type] = if (type == "READ") v.userRead else seq
        }
        out
    }
    s.route("POST", "$cs/conversations/{}/rating") { c ->
        val v = c.conversation(c.vars[0])
        val score = c.int("score", 0).also { if (it !in 1..5) throw ApiError(400, "A score is 1 to 5") }
        val r = obj("conversationNo" to v.no, "score" to score, "resolved" to (c.str("resolved") == "true"),
            "tags" to (c.body.getAsJsonArray("tags") ?: JsonArray()), "comment" to c.str("comment"),
            "createdAt" to (v.rating?.get("createdAt")?.asLong ?: System.currentTimeMillis()), "updatedAt" to System.currentTimeMillis())
        v.rating = r
        r
    }
    s.route("GET", "$cs/business/orders/options") { c ->
        val m = c.user()
        page(c.store.orders.filter { it.memberId == m.memberId }.reversed(), c.pageNum(), c.pageSize()) { o ->
            obj("orderId" to o.orderId.toString(), "title" to o.name, "orderNoMasked" to "****" + o.orderId.toString().takeLast(4),
                "amount" to if (o.payMethod == "coins") "${o.coins} coins" else "%.2f".format(o.price),
                "statusCode" to listOf("UNPAID", "PAID", "CLOSED")[o.tradeState], "statusLabel" to listOf("Unpaid", "Paid", "Closed")[o.tradeState],
                "orderedAt" to o.created, "businessType" to (o.businessId?.let { c.store.title(it).businessType } ?: 0))
        }
    }
    s.route("POST", "$cs/conversations/{}/order-card") { c ->
        val v = c.conversation(c.vars[0])
        val m = c.user()
        val o = c.store.orders.firstOrNull { it.orderId.toString() == c.need("orderId") && it.memberId == m.memberId } ?: throw ApiError(404, "No such order")
        c.post(v, "USER", "ORDER_CARD", obj("orderId" to o.orderId.toString(), "title" to o.name, "orderNoMasked" to "****" + o.orderId.toString().takeLast(4),
            "statusLabel" to listOf("Unpaid", "Paid", "Closed")[o.tradeState], "amount" to if (o.payMethod == "coins") "${o.coins} coins" else "%.2f".format(o.price)))
    }
    s.route("GET", "$cs/forms") { c ->
        c.store.help.getAsJsonObject("service").getAsJsonArray("forms").map { it.asJsonObject }
            .filter { c.str("categoryCode").isNullOrBlank() || it["categoryCode"].asString == c.str("categoryCode") }
    }
    s.route("POST", "$cs/conversations/{}/forms/{}/submissions") { c ->
        val v = c.conversation(c.vars[0])
        val form = c.store.help.getAsJsonObject("service").getAsJsonArray("forms").map { it.asJsonObject }
            .firstOrNull { it["formCode"].asString == c.vars[1] } ?: throw ApiError(404, "No such form")
        val answers = c.body.getAsJsonObject("answers") ?: JsonObject()
        form.getAsJsonArray("fields").map { it.asJsonObject }.filter { it["required"].asBoolean }.forEach {
            if (answers[it["key"].asString]?.asString.isNullOrBlank()) throw ApiError(400, "${it["label"].asString} is required")
        }
        c.post(v, "USER", "FORM", obj("formCode" to c.vars[1], "formName" to form["formName"].asString, "answers" to answers),
            c.body.getAsJsonArray("attachmentNos")?.map { c.attachment(it.asString) }.orEmpty())
    }
    s.route("GET", "$cs/knowledge") { c ->
        val k = c.str("keyword").orEmpty()
        (if (k.isBlank()) c.articles() else c.answers(k)).map { c.knowledge(it) }
    }
    s.route("GET", "$cs/knowledge/{}") { c ->
        c.knowledge(c.articles().firstOrNull { "KB${it["id"].asLong}" == c.vars[0] } ?: throw ApiError(404, "No such article"))
    }
    s.route("GET", "$cs/unread/summary") { c ->
        val owner = c.owner()
        val list = c.store.service.conversations.filter { it.owner == owner }.map { c.conversationJson(it) }.filter { it["unreadCount"].asLong > 0 }
        obj("total" to list.sumOf { it["unreadCount"].asLong }, "updatedAt" to System.currentTimeMillis(),
            "conversations" to list.map { obj("conversationNo" to it["conversationNo"].asString, "unreadCount" to it["unreadCount"].asLong,
                "lastSequence" to it["lastSequence"].asLong) })
    }

    // Account recovery: a code to the signed-in member's phone or e-mail, then their account state.
    s.route("GET", "$cs/recovery/capability") { c -> recoveryCapability(c.member) }
    for (kind in listOf("sms", "email")) s.route("POST", "$cs/recovery/$kind-code") { c ->
        val m = c.user()
        c.sendCode((if (kind == "sms") m.phonenumber else m.email) ?: throw ApiError(400, "No $kind on this account"))
        obj("sent" to true, "retryAfterSeconds" to 60)
    }
    fun recovered(c: Call, m: Member) = obj("attemptNo" to "R${c.store.id()}", "sourceLabel" to "Fenlator",
        "accountMasked" to (m.phonenumber ?: m.email)?.let { it.take(3) + "****" + it.takeLast(2) }, "memberNoMasked" to "****" + m.memberId.toString().takeLast(2),
        "memberIdentity" to m.identity, "validTime" to m.vipUntil, "svipValidTime" to m.svipUntil, "balance" to m.coins.toString(),
        "balanceApplied" to false, "syncedAt" to System.currentTimeMillis())
    for (kind in listOf("sms", "email")) s.route("POST", "$cs/recovery/$kind") { c ->
        val m = c.user()
        c.checkCode((if (kind == "sms") m.phonenumber else m.email) ?: throw ApiError(400, "No $kind on this account"), c.str("code"))
        recovered(c, m)
    }
    s.route("POST", "$cs/recovery/password") { c ->
        val m = c.user()
        if (m.password.isNullOrEmpty() || m.password != c.str("password")) throw ApiError(400, "Wrong password")
        recovered(c, m)
    }

    // Uploads: a ticket, the file itself (PUT, multipart), then complete or delete.
    s.route("POST", "$cs/uploads/ticket") { c ->
        c.owner()
        val size = c.long("size") ?: 0
        if (size > 10 shl 20) throw ApiError(413, "The file is larger than 10 MB")
        val no = "A${c.store.id()}"
        c.store.service.attachments[no] = obj("attachmentNo" to no, "mediaType" to (c.str("mediaType") ?: "IMAGE"),
            "originalName" to c.str("fileName"), "contentType" to c.str("contentType"), "size" to size, "durationMs" to c.long("durationMs"), "status" to "PENDING")
        obj("attachmentNo" to no, "uploadUrl" to c.url("$cs/uploads/$no/content"), "uploadHeaders" to emptyMap<String, String>(),
            "expiresAt" to System.currentTimeMillis() + 600_000, "maxSize" to (10 shl 20))
    }
    s.route("PUT", "$cs/uploads/{}/content") { c ->
        val a = c.attachment(c.vars[0])
        val up = c.upload()
        a.addProperty("url", c.url("/media/upload/${up.id}")); a.addProperty("size", up.bytes.size); a.addProperty("status", "UPLOADED")
        a
    }
    s.route("POST", "$cs/uploads/{}/complete") { c ->
        val a = c.attachment(c.vars[0])
        if (!a.has("url")) throw ApiError(400, "Nothing uploaded yet")
        a.addProperty("status", "READY")
        a
    }
    s.route("DELETE", "$cs/uploads/{}") { c -> c.store.service.attachments.remove(c.vars[0]) != null }
}
