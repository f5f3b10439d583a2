/*
 * Handles a tap on a home quick-nav item. It first records a click event. If the item needs auth
 * and the user is logged out, it sends the user to login and stops, unless the action type is
 * "feedback". Otherwise it dispatches on the action type. Types "more" and "route", or a missing
 * action, go to a heuristic matcher over the entry id and the joined route strings. Unknown types,
 * and heuristics that find no route, fall back to the item's style key. All branches act through
 * the HomeV3Fragment receiver's view model, userService and navigation helpers.
 */
package com.fenlator.mvc.home.v3

import android.content.Intent
import com.blankj.utilcode.util.ToastUtils
import com.fenlator.customer.service.v3.CustomerServiceV3Activity
import com.fenlator.mvc.account.service.UserService
import com.fenlator.main.other.InvitationActivity
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.fenlator.mvc.home.v3.HomeV3Column
import kotlin.jvm.internal.FunctionReferenceImpl
import me.wcy.router.CRouter

/**
 * A three-argument function object whose receiver must be a HomeV3Fragment, or the cast in invoke
 * throws.
 */
internal class QuickNavClickHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (HomeV3NavItem, HomeV3Column, Int) -> Any? {

    override fun invoke(
        item: HomeV3NavItem,
        column: HomeV3Column,
        index: Int
    ): Unit = with(receiver as HomeV3Fragment) {
        // The click event is tracked before the login gate, so taps by logged-out users are
        // counted too.
        viewModel.trackExposure(buildQuickNavEvent(index, column, item, "quick_nav_click"))
        val action = item.action
        // Feedback is left out of the gate so logged-out users can still reach customer service.
        if (item.authRequired == true &&
            action?.type != "feedback" &&
            !userService.isLoggedIn()
        ) {
            viewModel.trackExposure(buildQuickNavEvent(index, column, item, "quick_nav_login_prompt"))
            trackLoginSuccess(item, column, index)
            val navigator = CRouter.build(requireContext())
            navigator.path("/login")
            navigator.navigate()
            // Returns from the whole handler, so the item's action never runs until the user taps
            // again after logging in.
            return@with
        }

        // Last resort: decide by the item's style key
        fun openByStyleKey() {
            // A null or unrecognized style key shows the item title as a toast.
            when (item.styleKey) {
                "member" -> {
                    sendConversionEvent(item, column, index)
                    trackQuickNavEvent(index, column, item, "vip_pay_success")
                    openVipPage("vip")
                }
                "free", "fresh" -> {
                    val navigator = CRouter.build(requireContext())
                    navigator.path("/media/category/filter")
                    navigator.navigate()
                }
                "quality" ->
                    openRanking(type = 1, sort = "hot", title = getString(2131952605), date = "today")
                "ranking" ->
                    openRanking(type = HomeV3Fragment.getColumnRank(column), sort = null, title = null, date = null)
                else -> ToastUtils.showShort(item.title)
            }
        }

        // Guesses the target from the entry id, the routes and the action params
        fun openByHeuristics() {
            // The tracking entryId wins over the item id. For example, an entryId "Daily_Sign"
            // becomes "daily_sign", which matches the sign-in case.
            val entryName = (HomeV3Fragment.getNonBlankString(item.tracking, "entryId")
                ?: item.id
                ?: "").lowercase()
            // Null parts are dropped and the rest are joined with spaces and lowercased. For
            // example, androidRoute "/Sign/today" plus a null url gives "/sign/today", which
            // contains "/sign".
            val joined = listOfNotNull(
                action?.androidRoute,
                action?.route,
                action?.url,
                item.query
            )
            .joinToString(" ")
            .lowercase()
            // The first true case wins, so order matters. An entry named "vip_sign" opens sign-in,
            // not VIP.
            when {
                entryName.contains("sign") || joined.contains("/sign") ->
                    handleQuickNavSignIn(item, column, index)
                action?.type == "vip" ||
                    action?.type == "member" ||
                    entryName.contains("vip") ||
                    entryName.contains("member") ||
                    joined.contains("/buy/vip") -> {
                    sendConversionEvent(item, column, index)
                    trackQuickNavEvent(index, column, item, "vip_pay_success")
                    openVipPage("vip")
                }
                action?.type == "lottery" ||
                    entryName.contains("lottery") ||
                    joined.contains("lottery") ->
                    handleLotteryJoin(item, column, index, action)
                // Coupon hints alone are not enough. Without a valid couponId the item falls
                // through to the later cases.
                HomeV3Fragment.hasCouponParams(action?.params) &&
                    (action?.type == "coupon" ||
                        action?.type == "coupon_receive" ||
                        entryName.contains("coupon") ||
                        joined.contains("coupon")) ->
                    handleCouponReceive(item, column, index, action)
                action?.type == "more" -> {
                    sendConversionEvent(item, column, index)
                    // Action params take priority, and the item's query is used only when the
                    // action has none.
                    val params = action?.params ?: item.params
                    // A businessType of 0 is kept. A negative value or a missing or non-primitive
                    // one falls back to resolveBusinessType(column).
                    val businessType = params?.get("businessType")
                        ?.takeIf { it.isJsonPrimitive }
                        ?.asInt
                        ?.takeIf { it >= 0 }
                        ?: resolveBusinessType(column)
                    val title = params?.get("title")
                        ?.takeIf { it.isJsonPrimitive }
                        ?.asString
                        ?.takeIf { it.isNotBlank() }
                        ?: item.title
                    // A columnId of 0 counts as absent and selects the preset lists below.
                    val columnId = params?.get("columnId")
                        ?.takeIf { it.isJsonPrimitive }
                        ?.asLong
                        ?.takeIf { it != 0L }
                    val itemEndpoint = params?.get("itemEndpoint")
                        ?.takeIf { it.isJsonPrimitive }
                        ?.asString
                        ?.takeIf { it.isNotBlank() }
                    val moreAction = params?.get("moreAction")
                        ?.takeIf { it.isJsonPrimitive }
                        ?.asString
                        ?.takeIf { it.isNotBlank() }
                        ?: "more"
                    // The same businessType fills both the column type and the business type. Any
                    // business type is allowed only when it is 0.
                    if (columnId != null) {
                        openColumnMore(
                            columnId, businessType, businessType, title, 2, "v3",
                            moreAction, itemEndpoint, businessType == 0
                        )
                    } else {
                        // Without a column id, the item id picks a category-filter preset. For
                        // example, "new" sorts with sortType 1, and "completed" filters
                        // finishStatus 1.
                        when ((item.id ?: "").lowercase()) {
                            "completed" -> openMoreDrama(businessType, title, finishStatus = 1)
                            "new", "fresh" -> openMoreDrama(businessType, title, sortType = 1)
                            "free" -> if (businessType == 0) {
                                openColumnMore(
                                    -1003L, businessType, businessType, title, 2, "v3",
                                    moreAction, anyBusinessType = true
                                )
                            } else {
                                openMoreDrama(businessType, title, price = 0L)
                            }
                            else -> ToastUtils.showShort(getString(2131952596))
                        }
                    }
                }
                else -> {
                    // The Android route wins over the generic route, which wins over the item
                    // route. Blank strings are skipped at each step.
                    val route = action?.androidRoute?.takeIf { it.isNotBlank() }
                        ?: action?.route?.takeIf { it.isNotBlank() }
                        ?: item.route?.takeIf { it.isNotBlank() }
                    if (!route.isNullOrBlank()) {
                        sendConversionEvent(item, column, index)
                        val entryId = (HomeV3Fragment.getNonBlankString(item.tracking, "entryId")
                            ?: item.id
                            ?: "").lowercase()
                        // The featured or quality entry on "/category" opens today's hot ranking
                        // instead of the category page.
                        if ((entryId == "featured" || item.styleKey.equals("quality", ignoreCase = true)) &&
                            route == "/category"
                        ) {
                            openRanking(type = 1, sort = "hot", title = getString(2131952605), date = "today")
                        } else if (route == "/ranking") {
                            val params = action?.params ?: item.params
                            // Only a numeric primitive in 1..3 is used. For example, 5 or the
                            // string "2" both fall back to the column's rank.
                            val businessType = params?.get("businessType")
                                ?.takeIf { it.isJsonPrimitive }
                                ?.asJsonPrimitive
                                ?.takeIf { it.isNumber }
                                ?.asInt
                                ?.takeIf { it in 1..3 }
                                ?: HomeV3Fragment.getColumnRank(column)
                            // Mode, title and time dimension pass through only when they are
                            // string primitives. Other values become null.
                            openRanking(
                                type = businessType,
                                sort = params?.let { HomeV3Fragment.getJsonString(it, "rankingMode") },
                                title = params?.let { HomeV3Fragment.getJsonString(it, "title") },
                                date = params?.let { HomeV3Fragment.getJsonString(it, "timeDimension") }
                            )
                        } else {
                            val params = action?.params ?: item.params
                            val navigator = CRouter.build(requireContext())
                            navigator.path(route)
                            // Pass primitive params on as intent extras
                            params?.entrySet()?.forEach { (key, value) ->
                                if (!value.isJsonNull) {
                                    // Objects and arrays are skipped. Numbers go in as Long, so
                                    // 1.5 becomes 1, and booleans and strings keep their type.
                                    val primitive = value.takeIf { it.isJsonPrimitive }?.asJsonPrimitive
                                        ?: return@forEach
                                    when {
                                        primitive.isBoolean -> navigator.intent.putExtra(key, primitive.asBoolean)
                                        primitive.isNumber -> navigator.intent.putExtra(key, primitive.asLong)
                                        primitive.isString ->
                                            primitive.asString?.let { navigator.intent.putExtra(key, it) }
                                    }
                                }
                            }
                            // Navigates only after all extras are on the intent.
                            navigator.navigate()
                        }
                    } else {
                        openByStyleKey()
                    }
                }
            }
        }

        // Explicit action types are handled here without heuristics. Coupon types without a valid
        // couponId fall back to the style key.
        when (action?.type) {
            "coupon", "coupon_receive" ->
                if (HomeV3Fragment.hasCouponParams(action?.params)) {
                    handleCouponReceive(item, column, index, action)
                } else {
                    openByStyleKey()
                }
            "lottery" -> handleLotteryJoin(item, column, index, action)
            "webview" -> {
                sendConversionEvent(item, column, index)
                openPayBrowser(action?.url)
            }
            "sign", "sign_in" -> handleQuickNavSignIn(item, column, index)
            "member", "vip" -> {
                sendConversionEvent(item, column, index)
                trackQuickNavEvent(index, column, item, "vip_pay_success")
                openVipPage("vip")
            }
            "invite" -> {
                sendConversionEvent(item, column, index)
                trackQuickNavEvent(index, column, item, "invite_success")
                startActivity(Intent(requireContext(), InvitationActivity::class.java)
                    .putExtra("type", "0"))
            }
            "feedback" -> {
                sendConversionEvent(item, column, index)
                trackQuickNavEvent(index, column, item, "feedback_submit_success")
                // The entry scene depends on the login state at tap time: "PROFILE" when logged
                // in, "ACCOUNT_HELP" otherwise.
                startActivity(Intent(requireContext(), CustomerServiceV3Activity::class.java)
                    .putExtra("entryScene", if (userService.isLoggedIn()) "PROFILE" else "ACCOUNT_HELP")
                    .putExtra("sourcePage", "HOME_QUICK_NAV"))
            }
            "login" -> {
                // The prompt events are tracked only for logged-out users, but the login route
                // opens in both cases.
                if (!userService.isLoggedIn()) {
                    viewModel.trackExposure(buildQuickNavEvent(index, column, item, "quick_nav_login_prompt"))
                    trackLoginSuccess(item, column, index)
                }
                val navigator = CRouter.build(requireContext())
                navigator.path("/login")
                navigator.navigate()
            }
            "noop" -> Unit
            "more", "route", null -> openByHeuristics()
            else -> openByStyleKey()
        }
    }
}

/** Items that need a login before their action runs (authPolicy login/vip/svip). */
private val HomeV3NavItem.authRequired: Boolean get() = isAuthRequired()

/** The item's own query params, used when its action carries none. */
private val HomeV3NavItem.params: JsonObject? get() = query

/**
 * Reports login state as isAuthenticated() does. Both the auth gate and the feedback branch read
 * it.
 */
private fun UserService.isLoggedIn(): Boolean = isAuthenticated()

/**
 * Maps short argument names onto the fragment's ranking call.
 */
private fun HomeV3Fragment.openRanking(type: Int, sort: String?, title: String?, date: String?) =
    openRanking(columnType = type, rankingMode = sort, columnTitle = title, timeDimension = date)

/** A column's "more" list: the page's more-drama list with the column's business type tag flag. */
private fun HomeV3Fragment.openColumnMore(
    columnId: Long?,
    columnType: Int,
    businessType: Int,
    title: String?,
    loadsType: Int,
    apiVersion: String?,
    moreAction: String?,
    itemEndpoint: String? = null,
    anyBusinessType: Boolean = false,
) = openMoreDrama(columnId, columnType, businessType, title, loadsType, apiVersion, moreAction, itemEndpoint, anyBusinessType)

/** Preset lists without a column: the category filter (free = price 0, completed, newest first). */
private fun HomeV3Fragment.openMoreDrama(
    businessType: Int,
    title: String?,
    price: Long? = null,
    finishStatus: Int? = null,
    sortType: Int? = null,
) = openCategoryFilter(businessType, title, permission = price, updateStatus = finishStatus, orderByColumn = sortType)

/**
 * A JsonNull, object or array couponId counts as missing. For example, the number 0 gives false,
 * while the string "0" is non-blank and gives true.
 */
private fun HomeV3Fragment.Companion.hasCouponParams(params: JsonObject?): Boolean {
    // Same rule as the page's coupon check: a positive number or a non-blank string.
    val couponId = (params?.get("couponId") as? JsonPrimitive) ?: return false
    return when {
        couponId.isNumber -> couponId.asLong > 0L
        couponId.isString -> couponId.asString.isNotBlank()
        else -> false
    }
}

/**
 * Returns null when the key is absent or its value is not a string. For example, a numeric "title"
 * yields null.
 */
private fun HomeV3Fragment.Companion.getJsonString(json: JsonObject, key: String): String? =
    (json.get(key) as? JsonPrimitive)?.takeIf { it.isString }?.asString
