/*
 * Holds a V3 menu response and flattens its items into public menu beans, copying the
 * response-level themeKey and layoutKey onto every produced entry.
 */
package app.menu

data class AppMenuV3ResponseBean(
    val siteId: String?,
    val placement: String?,
    val themeKey: String?,
    val layoutKey: String?,
    val version: Int?,
    val items: List<AppMenuV3ItemBean>?,
) {
    /**
     * 将 V3 菜单项映射为 AppMenuVoPublicBean 列表，并带上响应中的 themeKey/layoutKey。
     */
    fun toPublicBeanList(): ArrayList<AppMenuVoPublicBean> {
        // A null items list yields an empty result rather than an exception.
        val subs = items.orEmpty()
        val out = ArrayList<AppMenuVoPublicBean>(subs.size)
        for (x in subs) {
            // Both url and actionValue receive the item's actionValue, and title becomes name;
            // items keep their input order, duplicates included.
            out.add(
                AppMenuVoPublicBean(
                    code = x.code,
                    iconUrl = x.iconUrl,
                    menuId = x.id,
                    name = x.title,
                    url = x.actionValue,
                    iconKey = x.iconKey,
                    styleKey = x.styleKey,
                    badgeText = x.badgeText,
                    actionType = x.actionType,
                    actionValue = x.actionValue,
                    routeKey = x.routeKey,
                    actionParams = x.actionParams,
                    requireLogin = x.requireLogin,
                    themeKey = themeKey,
                    layoutKey = layoutKey,
                )
            )
        }
        return out
    }
}
