/*
 * Stand-in backend server: goods (VIP plans, coin packs), coupons, orders, coin unlocks and
 * campaigns. Payment is a billing stand-in: a goods order stays unpaid (tradeState 0) until
 * something marks it paid, which only test code does (it sets Order.tradeState); the server then
 * delivers the goods. Coin unlocks spend the member's own balance. See Server.kt.
 */
package server

import com.google.gson.JsonObject
import kotlin.random.Random

fun Call.goods(id: Long?): JsonObject = store.goods.firstOrNull { it["goodsId"].asLong == id } ?: throw ApiError(404, "No such product: $id")

fun Call.couponState(c: JsonObject): Int =
    if (c["state"].asInt == 1) 1 else if (c["endTimeSec"].asLong * 1000 < System.currentTimeMillis()) 2 else 0

fun Call.usable(c: JsonObject, g: JsonObject): Boolean = couponState(c) == 0 &&
    c.getAsJsonArray("goodsIds").any { it.asLong == g["goodsId"].asLong } && g["price"].asDouble >= c["couldPrice"].asDouble

fun Call.myCoupons(m: Member) = store.memberCoupons.filter { it["memberId"].asLong == m.memberId }

fun Call.couponJson(c: JsonObject, g: JsonObject? = null): JsonObject = obj(
    "id" to c["couponKey"].asLong, "couponKey" to c["couponKey"].asLong, "couponId" to c["couponId"].asLong,
    "couponName" to c["couponName"].asString, "couponDesc" to c["couponDesc"].asString, "couponType" to c["couponType"].asInt,
    "couponTypeName" to "Discount", "price" to "%.0f".format(c["price"].asDouble), "couldPrice" to "%.0f".format(c["couldPrice"].asDouble),
    "startTimeSec" to c["startTimeSec"].asLong, "endTimeSec" to c["endTimeSec"].asLong, "createTime" to time(c["startTimeSec"].asLong * 1000),
    "startTime" to time(c["startTimeSec"].asLong * 1000), "endTime" to time(c["endTimeSec"].asLong * 1000), "state" to couponState(c),
    "isAllowUse" to (if (g != null) usable(c, g) else couponState(c) == 0), "jumpType" to c["jumpType"].asInt,
    "productData" to c.getAsJsonArray("goodsIds").joinToString { goods(it.asLong)["goodsName"].asString },
)

/** The price of goods [g] for [m] with coupon [couponKey]: (coupon, amount off, price to pay). */
fun Call.price(m: Member?, g: JsonObject, couponKey: Long?): Triple<JsonObject?, Double, Double> {
    val coupon = couponKey?.takeIf { it > 0 }?.let { key ->
        val c = m?.let { myCoupons(it) }?.firstOrNull { it["couponKey"].asLong == key } ?: throw ApiError(404, "No such coupon")
        if (!usable(c, g)) throw ApiError(400, "This coupon can't be used for ${g["goodsName"].asString}")
        c
    }
    val off = coupon?.get("price")?.asDouble ?: 0.0
    return Triple(coupon, off, (g["price"].asDouble - off).coerceAtLeast(0.0))
}

fun Call.goodsJson(g: JsonObject): JsonObject = g.deepCopy().apply {
    val end = System.currentTimeMillis() / Store.DAY * Store.DAY + Store.DAY
    addProperty("offerEndTimestamp", end); addProperty("endTimestamp", end); addProperty("offerEndTime", time(end))
    addProperty("oldPrice", get("originalPrice").asString.toDouble())
    addProperty("goodsType", if (get("goodsClass").asInt == 2) 1 else 0) // 1: a coin pack
    addProperty("isCoupon", member?.let { m -> myCoupons(m).any { usable(it, g) } } == true)
}

/** Locked chapters of [t] that [m] may buy with coins, and the price of all of them together. */
fun Call.buyable(m: Member?, t: Title): Pair<List<Chapter>, Int> {
    val list = t.chapters.filter { it.price > 0 && !store.canRead(m, it) }
    val sum = list.sumOf { it.price }
    return list to if (list.size >= 2) sum * 8 / 10 else sum
}

/**
 * A coin price in yuan, 100 coins to the yuan: the unit of a chapter's `price` in the chapter lists and contents and of the
 * episode price quote (/v3/detail/chapterPrice), which the player multiplies by 100 to get coins. The readers' price
 * (/v2/detail/price) and the balance are in coins.
 */
fun yuan(coins: Int): Double = coins / 100.0

fun Call.reward(m: Member, type: String, value: String) {
    when (type) {
        "coins" -> m.coins += value.toInt()
        "coupon" -> store.giveCoupon(m.memberId, store.coupons.first { it["price"].asString == value }["couponId"].asLong)
    }
}

fun Call.pool(code: String?): JsonObject = store.shop.getAsJsonArray("lotteryPools").map { it.asJsonObject }
    .firstOrNull { code == null || it["poolCode"].asString == code } ?: throw ApiError(404, "No such lottery: $code")

fun Call.draw(m: Member, pool: JsonObject): JsonObject {
    val code = pool["poolCode"].asString
    if (store.dailyCount(m, "draw:$code") >= pool["dailyChances"].asInt) throw ApiError(400, "No draws left today")
    store.countDaily(m, "draw:$code")
    val prizes = pool.getAsJsonArray("prizes").map { it.asJsonObject }
    var roll = Random.nextInt(prizes.sumOf { it["weight"].asInt })
    val prize = prizes.first { roll -= it["weight"].asInt; roll < 0 }
    reward(m, prize["rewardType"].asString, prize["rewardValue"].asString)
    return prize
}

fun Call.taskStatus(m: Member, task: JsonObject): JsonObject {
    val code = task["taskCode"].asString
    val cycle = if (task["taskCycle"].asString == "daily") day() else "once"
    val progress = when (task["triggerEvent"].asString) {
        "sign_in" -> store.dailyCount(m, "sign_in")
        "listen" -> store.dailyCount(m, "listen")
        "invite" -> store.members.count { it.invitedBy == m.memberId }
        else -> 0
    }
    val target = task["target"].asInt
    val received = store.daily.containsKey("${m.memberId}:task:$code:$cycle")
    // progressStatus: 0 open, 1 done with its reward to be received, 2 received (the app's claimed state)
    return obj("campaignId" to task["campaignId"].asLong, "taskId" to task["taskId"].asLong, "taskCode" to code, "cycleKey" to cycle,
        "progressValue" to minOf(progress, target), "targetValue" to target,
        "progressStatus" to if (received) 2 else if (progress >= target) 1 else 0, "rewardStatus" to if (received) 1 else 0)
}

fun Call.tasks() = store.shop.getAsJsonArray("tasks").map { it.asJsonObject }

fun registerShop(s: Server) {
    // The list the coin pages load (the app's product list -1): the coin packs, whose texts name the site's currency
    s.route("GET", "/v2/goods/list") { c -> c.store.goods.filter { it["goodsClass"].asInt == 2 }.map { c.goodsJson(it) } }
    s.route("GET", "/v2/goods/list/vip/{}") { c ->
        c.store.goods.filter { it["goodsClass"].asString == c.vars[0] }.map { c.goodsJson(it) }
    }
    s.route("GET", "/v2/member/coupon/list") { c ->
        val g = c.long("productId")?.takeIf { it > 0 }?.let { c.goods(it) }
        val state = c.long("state")?.toInt()
        val list = c.myCoupons(c.user()).filter { state == null || c.couponState(it) == state }.sortedByDescending { it["couponKey"].asLong }
        page(list, c.pageNum(), c.pageSize()) { c.couponJson(it, g) }
    }
    s.route("GET", "/v2/goods/coupon/availableList") { c ->
        val g = c.goods(c.long("productId"))
        c.myCoupons(c.user()).filter { c.usable(it, g) }.maxByOrNull { it["price"].asDouble }?.let { c.couponJson(it, g) }
    }
    s.route("GET", "/v2/goods/computePrice") { c ->
        val g = c.goods(c.long("productId"))
        val (_, off, pay) = c.price(c.member, g, c.long("couponKey"))
        val saved = g["originalPrice"].asString.toDouble() - pay
        val end = System.currentTimeMillis() / Store.DAY * Store.DAY + Store.DAY
        obj("payPrice" to pay, "couponPrice" to off.toInt(), "preferentialPrice" to "%.2f".format(saved),
            "preferentialPriceStr" to "Save %.2f".format(saved), "payBambooBean" to 0, "preferentialBambooBeanStr" to "",
            "offerEndTimestamp" to end, "offerEndTime" to time(end))
    }
    s.route("POST", "/v3/pay/order/place") { c ->
        val m = c.user()
        val g = c.goods(c.long("productId"))
        val method = c.need("payMethod")
        if (c.store.site.getAsJsonObject("config").getAsJsonObject("dictList").getAsJsonArray("v3PayMethod")
                .none { it.asJsonObject["dictValue"].asString == method }) throw ApiError(400, "Unknown payment method: $method")
        val (coupon, _, pay) = c.price(m, g, c.long("couponKey"))
        c.str("expectedPrice")?.toDoubleOrNull()?.let { if (Math.abs(it - pay) > 0.001) throw ApiError(400, "The price has changed, please check again") }
        val o = Order(c.store.id(), m.memberId, g["goodsId"].asLong, g["goodsName"].asString, pay, method, coupon?.get("couponKey")?.asLong)
        c.store.orders += o
        obj("orderId" to o.orderId, "codeUrl" to c.url("/pay/order/${o.orderId}"), "payMethod" to method, "pullUpType" to "scanCode",
            "payFree" to false, "timeOutConfig" to 15, "price" to "%.2f".format(pay), "createTimestamp" to o.created, "formBody" to "")
    }
    s.route("POST", "/v2/pay/order/detail/{}") { c ->
        val m = c.user()
        val o = c.store.orders.firstOrNull { it.orderId.toString() == c.vars[0] && it.memberId == m.memberId } ?: throw ApiError(404, "No such order")
        if (o.tradeState == 0 && System.currentTimeMillis() - o.created > 15 * 60_000) o.tradeState = 2
        obj("orderId" to o.orderId, "tradeState" to o.tradeState, "price" to o.price, "productName" to o.name,
            "orderType" to (o.goodsId?.let { c.goods(it)["goodsClass"].asInt + 1 } ?: 0), "createTime" to time(o.created),
            "createTimestamp" to o.created, "isCounponAlert" to false)
    }
    // The page a payment QR code points to: the billing stand-in takes no payment.
    s.route("GET", "/pay/order/{}") { c ->
        val o = c.store.orders.firstOrNull { it.orderId.toString() == c.vars[0] } ?: throw ApiError(404, "No such order")
        html("Order ${o.orderId}", "${o.name}: %.2f (${o.payMethod}). Status: ${if (o.tradeState == 1) "paid" else "unpaid"}. ".format(o.price) +
            "This server is a stand-in; it takes no payment.")
    }

    // Coin unlocks of a chapter (orderType != 0) or of every locked chapter of a title (orderType 0)
    s.route("GET", "/v3/detail/chapterPrice") { c ->
        val (t, ch) = c.store.chapter(c.needLong("chapterId"))
        val (list, all) = c.buyable(c.member, t)
        obj("currentEpisodePrice" to yuan(ch.price).toString(), "allEpisodePrice" to yuan(list.sumOf { it.price }).toString(),
            "allEpisodeDiscountPrice" to yuan(all).toString(), "discountPrice" to yuan(all).toString(), "discountSwitch" to (list.size >= 2),
            "expirationDate" to "")
    }
    s.route("GET", "/v2/detail/price/{}") { c ->
        val (t, ch) = c.store.chapter(c.vars[0].toLong())
        obj("curChapterPrice" to ch.price, "allMediaPrice" to c.buyable(c.member, t).second, "chapterName" to ch.chapterName)
    }
    s.route("POST", "/v2/pay/order/media/place") { c ->
        val m = c.user()
        val t = c.store.title(c.long("businessId"))
        val whole = c.int("orderType", 0) == 0
        val (chapters, cost) = if (whole) c.buyable(m, t) else {
            val ch = t.chapters.firstOrNull { it.chapterId == c.long("chapterId") } ?: throw ApiError(404, "No such chapter")
            if (ch.price == 0) throw ApiError(400, "This chapter can't be bought with coins")
            listOf(ch).filter { !c.store.canRead(m, it) }.let { it to it.sumOf { x -> x.price } }
        }
        if (chapters.isEmpty()) throw ApiError(400, "Already unlocked")
        if (m.coins < cost) throw ApiError(1015, "Insufficient balance: $cost coins needed, ${m.coins} left")
        m.coins -= cost
        c.store.unlocked.getOrPut(m.memberId) { HashSet() } += chapters.map { it.chapterId }
        c.store.orders += Order(c.store.id(), m.memberId, null, t.businessName, yuan(cost), "coins", null, t.businessId,
            chapters.map { it.chapterId }, cost).apply { tradeState = 1; fulfilled = true }
        true
    }
    s.route("GET", "/v2/i/listen/order/history") { c ->
        val m = c.user()
        val bt = c.long("businessType")?.toInt()?.takeIf { it > 0 }
        val state = c.long("tradeState")?.toInt()
        val list = c.store.orders.filter { it.memberId == m.memberId }.reversed()
            .filter { o -> (bt == null || (o.businessId != null && c.store.title(o.businessId).businessType == bt)) && (state == null || o.tradeState == state) }
        page(list, c.pageNum(), c.pageSize()) { o ->
            val t = o.businessId?.let { c.store.title(it) }
            val last = t?.chapters?.lastOrNull()
            obj("orderId" to o.orderId, "tradeState" to o.tradeState, "createTime" to time(o.created), "businessId" to o.businessId,
                "businessName" to o.name, "businessType" to (t?.businessType ?: 0), "coverImgUrl" to t?.let { c.url(it.cover) },
                "synopsis" to (t?.synopsis ?: "%.2f via ${o.payMethod}".format(o.price)), "permission" to t?.permission,
                "updateStatus" to t?.updateStatus, "purchasedChapterNum" to o.chapterIds.size,
                "lastChapterVo" to last?.let { obj("lastChapterId" to it.chapterId, "lastChapterName" to it.chapterName, "lastChapterNum" to t.chapters.size) })
        }
    }

    // Campaigns: sign-in, coupons, lottery, tasks, guide popups, invitations
    s.route("POST", "/v3/home/sign/in") { c ->
        val m = c.user()
        if (c.store.dailyCount(m, "sign_in") > 0) throw ApiError(400, "Already signed in today")
        c.store.countDaily(m, "sign_in")
        m.coins += c.store.shop["signInCoins"].asInt
        envelope(200, "Signed in: +${c.store.shop["signInCoins"].asInt} Frog coins",
            obj("isSuccess" to true, "lottery" to (c.store.dailyCount(m, "draw:${c.pool(null)["poolCode"].asString}") < c.pool(null)["dailyChances"].asInt)))
    }
    s.route("POST", "/v3/home/lottery/start") { c ->
        val pool = c.pool(c.str("poolCode"))
        val prize = c.draw(c.user(), pool)
        val coins = prize["rewardType"].asString == "coins"
        obj("lotteryId" to prize["prizeId"].asLong, "title" to prize["prizeName"].asString, "prizeType" to if (coins) 1 else 2,
            "type" to if (coins) 1 else 2, "frogCoin" to if (coins) prize["rewardValue"].asInt else 0, "rate" to prize["weight"].asInt,
            "couponName" to if (coins) null else prize["prizeName"].asString)
    }
    s.route("POST", "/v3/home/coupon/receive") { c ->
        val m = c.user()
        val tpl = c.long("couponId")?.let { id -> c.store.coupons.firstOrNull { it["couponId"].asLong == id } }
            ?: c.store.coupons.firstOrNull { it["autoSendType"].asInt == 0 } ?: throw ApiError(404, "No coupon to receive")
        if (c.myCoupons(m).any { it["couponId"] == tpl["couponId"] && c.couponState(it) == 0 }) throw ApiError(400, "You already have this coupon")
        c.store.giveCoupon(m.memberId, tpl["couponId"].asLong)
        tpl.deepCopy().apply { remove("goodsIds") }
    }
    s.route("GET", "/v3/activity/center") { c ->
        val m = c.member
        obj("siteId" to 22, "clientType" to (c.str("clientType") ?: "android"), "appBrand" to c.str("appBrand"), "packageName" to c.str("packageName"),
            "campaigns" to c.store.shop.getAsJsonArray("campaigns"),
            "tasks" to c.tasks().map { t -> t.deepCopy().apply { addProperty("status", 1); addProperty("rewardMode", "manual") } },
            "rewards" to c.tasks().map { t -> obj("rewardId" to t["taskId"].asLong, "campaignId" to t["campaignId"].asLong, "taskId" to t["taskId"].asLong,
                "rewardCode" to "coins", "rewardName" to "${t["rewardCoins"].asInt} Frog coins", "rewardType" to "coins", "rewardValue" to t["rewardCoins"].asString) },
            "taskStatuses" to if (m == null) emptyList() else c.tasks().map { c.taskStatus(m, it) })
    }
    s.route("POST", "/v3/activity/task/receive") { c ->
        val m = c.user()
        val task = c.tasks().firstOrNull { it["taskId"].asLong == c.long("taskId") } ?: throw ApiError(404, "No such task")
        val st = c.taskStatus(m, task)
        if (st["progressStatus"].asInt == 0) throw ApiError(400, "The task isn't done yet")
        if (st["rewardStatus"].asInt == 1) throw ApiError(400, "Reward already received")
        c.store.daily["${m.memberId}:task:${task["taskCode"].asString}:${st["cycleKey"].asString}"] = 1
        m.coins += task["rewardCoins"].asInt
        listOf(obj("rewardType" to "coins", "rewardValue" to task["rewardCoins"].asString, "balance" to m.coins))
    }
    s.route("GET", "/v3/activity/exposure/guide") { c ->
        val m = c.member
        c.store.shop.getAsJsonArray("guides").map { it.asJsonObject }.firstOrNull { g ->
            g["scene"].asString == c.str("scene") && (m == null || c.store.dailyCount(m, "guide:${g["guideId"]}") == 0)
        }?.deepCopy()?.apply {
            m?.let { c.store.countDaily(it, "guide:${get("guideId")}") }
            addProperty("trackingNo", "t${c.store.id()}"); addProperty("isOpen", true); addProperty("status", 1)
        }
    }
    s.route("POST", "/v3/activity/exposure/report") { c -> c.store.events.merge("guide:" + (c.str("eventType") ?: "show"), 1, Int::plus); null }
    s.route("GET", "/v3/activity/lottery/pools") { c ->
        c.store.shop.getAsJsonArray("lotteryPools").map { it.asJsonObject }.map { p ->
            p.deepCopy().apply {
                addProperty("siteId", 22)
                addProperty("remainingChance", c.member?.let { (p["dailyChances"].asInt - c.store.dailyCount(it, "draw:${p["poolCode"].asString}")).coerceAtLeast(0) } ?: 0)
            }
        }
    }
    s.route("POST", "/v3/activity/lottery/draw") { c ->
        val m = c.user()
        val pool = c.pool(c.need("poolCode"))
        val prize = c.draw(m, pool)
        obj("record" to obj("lotteryRecordId" to c.store.id(), "drawNo" to "D${c.store.id()}", "poolCode" to pool["poolCode"].asString,
            "prizeName" to prize["prizeName"].asString, "rewardType" to prize["rewardType"].asString, "rewardValue" to prize["rewardValue"].asString,
            "rewardStatus" to 1),
            "remainingChance" to pool["dailyChances"].asInt - c.store.dailyCount(m, "draw:${pool["poolCode"].asString}"))
    }
    s.route("GET", "/v3/activity/invite/summary") { c ->
        val m = c.user()
        val invited = c.store.members.filter { it.invitedBy == m.memberId }
        val paid = invited.filter { i -> c.store.orders.any { it.memberId == i.memberId && it.goodsId != null && it.tradeState == 1 } }
        obj("registeredCount" to invited.size, "paidCount" to paid.size, "recentRecords" to invited.takeLast(10).reversed().map { i ->
            obj("eventType" to if (i in paid) "paid" else "registered", "memberMask" to i.userName.take(1) + "***",
                "actionText" to if (i in paid) "became a member" else "joined", "createTime" to i.registerTime)
        })
    }
}
