// Stand-in for android-common's TitleLayoutConfig (top.wangchenyan.common.widget): colours of every TitleLayout.
package top.wangchenyan.common.widget

class TitleLayoutConfig(builder: Builder) {
    private val lightMode: () -> Boolean = builder.a_5
    val textColorRes: Int = builder.d_4()
    val backgroundColorRes: Int = builder.b_5()
    val titleCenter: Boolean = builder.g

    fun isLightMode(): Boolean = lightMode()

    class Builder {
        /** Whether the app shows its light theme now. */
        var a_5: () -> Boolean = { true }
        /** Colour resource of title text and icons. */
        var d_4: () -> Int = { 0 }
        /** Colour resource of the bar's background. */
        var b_5: () -> Int = { 0 }
        var g: Boolean = false
    }
}
