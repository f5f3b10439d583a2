/*
 * Turns a tapped menu item into navigation. The item's lower-cased action type picks one of four
 * targets: the in-app browser, a resolved route, a native page, or a raw route path. After any
 * branch, the user and the member menu are refreshed.
 */
package com.fenlator.mvc.mine.home

import com.fenlator.ext.checkTagInfo
import app.menu.AppMenuVoPublicBean
import me.wcy.router.CRouter

internal class MenuItemClickAction(
    private val fragment: MineFragment,
    private val item: AppMenuVoPublicBean,
) : () -> Unit {
    override fun invoke() {
        // Lower-casing makes matching case-insensitive, so "WebView" takes the browser branch. A
        // null type becomes empty and falls through to the later checks.
        val actionType = item.actionType.orEmpty().lowercase()
        // Blank values count as absent, so they never reach the browser or the route checks.
        val actionValue = item.actionValue?.takeIf { it.isNotBlank() }
        when {
            actionType == "web" ||
                actionType == "webview" ||
                actionType == "url" -> {
                var launched = false
                if (actionValue != null) {
                    val request = CRouter.with(fragment.requireContext())
                    request.path("/pay/browser")
                    request.intent.putExtra("url", actionValue)
                    request.navigate()
                    launched = true
                }
                if (!launched) {
                    // Reached only when a web item has no usable URL, so nothing opens.
                    fragment.TAG.checkTagInfo()
                }
            }
            actionType == "route" -> {
                // First candidate key that resolves to a known route wins
                val route = sequenceOf(actionValue, item.routeKey, item.code)
                    .mapNotNull { key -> fragment.routeForMenuKey(key) }
                    .firstOrNull()
                if (route != null) {
                    fragment.openRoute(route, item.actionParams)
                } else {
                    // The fallback order matches the candidate order above. An item with no value,
                    // key or code opens an empty code.
                    val code = actionValue ?: item.routeKey ?: item.code.orEmpty()
                    fragment.openPage(code)
                }
            }
            actionType == "native" -> {
                val code = actionValue ?: item.routeKey ?: item.code.orEmpty()
                fragment.openPage(code)
            }
            actionValue != null &&
                (actionValue.startsWith("/") || actionValue.startsWith("app://")) -> {
                fragment.openRoute(actionValue, item.actionParams)
            }
            else -> {
                val code = actionValue ?: item.routeKey ?: item.code.orEmpty()
                fragment.openPage(code)
            }
        }
        // This runs after every branch, whatever was opened.
        val mainHost = fragment.requireActivity()
        fragment.userService.refreshUser(mainHost)
        fragment.refreshMemberMenu()
    }
}
