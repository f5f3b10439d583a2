/*
 * Carries one flattened menu entry whose fields are all nullable and default to null, so a caller
 * can set only the fields it has.
 */
package app.menu

data class AppMenuVoPublicBean(
    val code: String? = null,
    val iconUrl: String? = null,
    val menuId: Long? = null,
    val name: String? = null,
    val url: String? = null,
    val iconKey: String? = null,
    val styleKey: String? = null,
    val badgeText: String? = null,
    val actionType: String? = null,
    val actionValue: String? = null,
    val routeKey: String? = null,
    val actionParams: String? = null,
    val requireLogin: Boolean? = null,
    val themeKey: String? = null,
    val layoutKey: String? = null,
)
