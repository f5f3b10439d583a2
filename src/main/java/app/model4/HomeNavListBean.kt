package app.model4

/**
 * 首页 导航栏 tab
 */
data class HomeNavListBean(
    val dictLabel: String,
    //值
    private val dictValue: String = "",
    //是否选中
    var isSelected: Boolean = true
)
