/*
 * Stand-in backend server: login by code or password, sessions and tokens, the member's profile,
 * passwords and uploads. Verification codes go to no phone or mailbox: the server prints them on
 * its console (an SMS/e-mail gateway stand-in). See Server.kt.
 */
package server

import kotlin.random.Random

fun Call.memberJson(m: Member): com.google.gson.JsonObject {
    val nowMs = System.currentTimeMillis()
    return obj(
        "memberId" to m.memberId, "userName" to m.userName, "avatar" to url(m.avatar ?: "/media/img/avatar-${m.memberId}.png?c=9E9E9E&w=128&h=128"),
        "sex" to m.sex, "birthday" to m.birthday, "signature" to m.signature, "phonenumber" to m.phonenumber, "email" to m.email,
        "memberIdentity" to m.identity, "validTime" to (if (m.vipUntil > nowMs) time(m.vipUntil) else null), "validTimestamp" to m.vipUntil,
        "svipValidTime" to (if (m.svipUntil > nowMs) time(m.svipUntil) else null), "svipValidTimestamp" to m.svipUntil,
        "svipOpenDays" to ((m.svipUntil - nowMs) / Store.DAY).coerceAtLeast(0), "bambooBeanBalance" to m.coins, "integralAmount" to 0,
        "inviteCode" to m.inviteCode, "inviteUrl" to url("/pages/invite.html?code=${m.inviteCode}"),
        "inviteNum" to store.members.count { it.invitedBy == m.memberId }, "currentInviteNum" to store.members.count { it.invitedBy == m.memberId },
        "accountType" to (if (m.phonenumber != null) 3 else 1), "isSetPassword" to !m.password.isNullOrEmpty(), "isBindEmail" to !m.email.isNullOrEmpty(), "isLogin" to true, "status" to 0,
        "registerDayNum" to ((nowMs - parseTime(m.registerTime)) / Store.DAY + 1), "isFirstLogin" to false, "lastFeedbackId" to openTicketId(m),
        "hasNewMsg" to (unreadMessages(m) > 0), "hasNewVersion" to false,
        "likeNum" to store.comments.filter { it.memberId == m.memberId }.sumOf { it.likeCount }, "fansNum" to 0, "followNum" to 0,
    )
}

fun Call.loginData(m: Member, isNew: Boolean): com.google.gson.JsonObject {
    val s = store.newSession(m)
    return obj("token" to s.token, "refreshToken" to s.refreshToken, "expiresIn" to s.expiresAt / 1000,
        "isNewUser" to isNew, "isFirstUser" to isNew)
}

fun Call.sendCode(account: String) {
    if (!account.contains('@') && !account.matches(Regex("\\d{5,15}"))) throw ApiError(400, "Enter a valid phone number or e-mail")
    val prev = store.codes[account]
    if (prev != null && prev.second - 240_000 > System.currentTimeMillis()) throw ApiError(429, "Please wait a minute before asking again")
    val code = "%06d".format(Random.nextInt(1_000_000))
    store.codes[account] = code to System.currentTimeMillis() + 300_000
    println("[server] verification code for $account: $code")
}

fun Call.checkCode(account: String, code: String?) {
    val sent = store.codes[account]
    if (sent == null || sent.second < System.currentTimeMillis()) throw ApiError(400, "No valid code for this account, please ask for a new one")
    if (sent.first != code?.trim()) throw ApiError(400, "Wrong verification code")
    store.codes.remove(account)
}

fun Call.findAccount(account: String): Member? = store.members.firstOrNull { it.owns(account.trim()) }

fun Call.logOut(m: Member) { store.sessions.values.removeIf { it.memberId == m.memberId } }

fun registerAccount(s: Server) {
    s.route("GET", "/v3/login/methods") { c -> c.store.site.getAsJsonArray("loginMethods") }
    s.route("GET", "/v3/login/verification-options") { c -> c.store.site.getAsJsonObject("verification") }
    s.route("POST", "/v2/login/sendCode") { c -> c.sendCode(c.need("account").trim()); true }
    s.route("GET", "/v2/login/sendSmsCode") { c -> c.sendCode(c.need("phonenumber").trim()); true }

    // Log in with a code; an unknown account is registered.
    s.route("POST", "/v2/login/doLogin") { c ->
        val account = c.need("account").trim()
        c.checkCode(account, c.str("code"))
        val found = c.findAccount(account)
        val m = found ?: Member(memberId = c.store.id(), userName = if (account.contains('@')) account.substringBefore('@') else "User" + account.takeLast(4), registerTime = now(),
            inviteCode = "F" + Random.nextInt(100000, 999999)).also { m ->
            if (account.contains('@')) m.email = account else m.phonenumber = account
            m.invitedBy = c.str("inviteCode")?.let { code -> c.store.members.firstOrNull { it.inviteCode.equals(code, true) } }?.memberId
            c.store.members += m
        }
        c.loginData(m, found == null)
    }
    s.route("GET", "/v2/login/passwordLogin") { c ->
        val m = c.findAccount(c.need("account"))
        if (m == null || m.password.isNullOrEmpty() || m.password != c.str("password")) throw ApiError(400, "Wrong account or password")
        c.loginData(m, false)
    }
    s.route("GET", "/v2/login/refreshToken") { c ->
        val old = c.store.sessions.values.firstOrNull { it.refreshToken == c.need("refreshToken") } ?: throw ApiError(401, "Please log in again")
        c.store.sessions.remove(old.token)
        c.loginData(c.store.member(old.memberId) ?: throw ApiError(401, "Please log in again"), false)
    }
    s.route("GET", "/v2/login/validateToken") { c -> c.user(); true }
    s.route("POST", "/v2/member/resetPassword") { c ->
        val account = c.need("account").trim()
        c.checkCode(account, c.str("code"))
        val m = c.findAccount(account) ?: throw ApiError(404, "No account for $account")
        m.password = c.need("password").also { if (it.length < 6) throw ApiError(400, "The password needs at least 6 characters") }
        null
    }
    s.route("POST", "/v2/member/editPassword") { c ->
        val m = c.user()
        val phone = c.str("phonenumber") ?: m.phonenumber ?: m.email ?: throw ApiError(400, "phonenumber is required")
        if (!m.owns(phone)) throw ApiError(400, "That is not your phone number")
        c.checkCode(phone, c.str("code"))
        m.password = c.need("password").also { if (it.length < 6) throw ApiError(400, "The password needs at least 6 characters") }
        true
    }

    s.route("GET", "/v2/member/info") { c -> c.memberJson(c.user()) }
    // The v2 home page's membership tip reads the same member fields (memberIdentity, svipValidTimestamp).
    s.route("GET", "/v2/home/memberInfo") { c -> c.memberJson(c.user()) }
    s.route("POST", "/v2/member/logout") { c -> c.member?.let { c.logOut(it) }; true }
    s.route("POST", "/v2/member/logoff") { c ->
        val m = c.user()
        c.logOut(m)
        c.store.members.remove(m)
        println("[server] account ${m.memberId} deleted: ${c.str("reason")}")
        true
    }
    s.route("POST", "/v2/member/editInfo") { c ->
        val m = c.user()
        c.str("userName")?.trim()?.let { if (it.isEmpty() || it.length > 20) throw ApiError(400, "A nickname has 1 to 20 characters"); m.userName = it }
        c.str("signature")?.let { m.signature = it.take(60) }
        c.long("sex")?.let { m.sex = it.toInt() }
        c.str("birthday")?.let { if (!it.matches(Regex("\\d{4}-\\d{2}-\\d{2}"))) throw ApiError(400, "Birthday is yyyy-MM-dd"); m.birthday = it }
        true
    }
    s.route("POST", "/v2/member/editAvatar") { c ->
        val m = c.user()
        val up = c.store.uploads[c.needLong("ossId")] ?: throw ApiError(404, "No such upload")
        m.avatar = "/media/upload/${up.id}"
        true
    }
    s.route("POST", "/v2/upload/file") { c ->
        c.user()
        val up = c.upload()
        obj("ossId" to up.id, "url" to c.url("/media/upload/${up.id}"), "fileName" to up.name, "originalName" to up.name)
    }
}

/** Stores the first file part of a multipart body (or a raw body) as an upload. */
fun Call.upload(): Upload {
    val type = header("Content-Type").orEmpty()
    val raw = String(bytes, Charsets.ISO_8859_1)
    var name = "file"
    var partType = type
    var content = bytes
    val boundary = Regex("boundary=\"?([^\";]+)").find(type)?.groupValues?.get(1)
    if (boundary != null) {
        val start = raw.indexOf("--$boundary").takeIf { it >= 0 } ?: throw ApiError(400, "Empty upload")
        val headEnd = raw.indexOf("\r\n\r\n", start)
        val end = raw.indexOf("\r\n--$boundary", headEnd)
        if (headEnd < 0 || end < 0) throw ApiError(400, "Broken multipart body")
        val head = raw.substring(start, headEnd)
        name = Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: name
        partType = Regex("(?i)content-type:\\s*(\\S+)").find(head)?.groupValues?.get(1) ?: "application/octet-stream"
        content = bytes.copyOfRange(headEnd + 4, end)
    }
    if (content.isEmpty()) throw ApiError(400, "Empty upload")
    if (content.size > 10 shl 20) throw ApiError(413, "The file is larger than 10 MB")
    val up = Upload(store.id(), name, partType, content)
    store.uploads[up.id] = up
    return up
}
