package app.model2

/**
 * 首页 Banner
 */
data class BannerBean(
    var objectType: String? = null,
    var objectId: Long? = null,
    var objectTitle: String? = null,
    var objectUrl: String? = null
)
