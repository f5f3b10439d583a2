package app.menu

/**
 * V3 菜单项。
 */
data class AppMenuV3ItemBean(
    val id: Long?,
    val code: String?,
    val title: String?,
    val subtitle: String?,
    val iconKey: String?,
    val iconUrl: String?,
    val styleKey: String?,
    val badgeText: String?,
    val actionType: String?,
    val actionValue: String?,
    val routeKey: String?,
    val actionParams: String?,
    val requireLogin: Boolean?,
)
