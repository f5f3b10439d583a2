/*
 * Holds optional app configuration values and derives h5Urls, a short list of site addresses taken
 * from h5List or, failing that, from h5 and h5Second.
 */
package app.model2

/**
 * App 配置
 */
data class AppConfigBean(
    // 站点地址
    val h5: String? = null,
    // 备用站点地址
    val h5Second: String? = null,
    /**
     * 站点地址列表。
     */
    val h5List: List<String>? = null,
    val email: String? = null,
    val qq: String? = null,
    val qqQrUrl: String? = null,
    val imgUrl: String? = null,       // 图片地址
    val siteDesc: String? = null,     // 站点描述
    val siteTitle: String? = null,    // 站点标题
    // 分享方式
    val shareMethod: Int = 0,
    val loginAgreementRequired: Boolean? = null,
    val wsUrl: String? = null,        // WebSocket 地址
    // 默认头像 URL
    val defaultAvatarUrl: String? = null,
    // 虚拟货币是否启用/名称
    val virtualCurrencyEnabled: Boolean? = null,
    val virtualCurrencyName: String? = null
) {
    /** 站点地址候选（优先 h5List 列表，退回单地址），去空去重，最多 2 条。 */
    val h5Urls: List<String>
        get() {
            // Entries are trimmed before the blank filter and dedup, so " a " and "a" count as
            // one; a null h5List gives an empty list.
            val fromList = h5List?.map { it.trim() }?.filter { it.isNotBlank() }?.distinct()?.take(2).orEmpty()
            // Falls back only when no list entry survives, e.g. h5List ["", " "].
            if (fromList.isNotEmpty()) return fromList
            // Example: h5 "x" and h5Second " x " give ["x"].
            return listOfNotNull(h5, h5Second)
                .map { it.trim() }
                .filter { it.isNotBlank() }
                .distinct()
                .take(2)
        }
}
