/*
 * Holds one banner parsed from JSON by Moshi, plus display fields (position, colors, dark flag)
 * that are set after parsing. The secondary constructor builds a placeholder banner that carries
 * only a background color. Both color methods compute the same weighted brightness of bgColor: one
 * stores the result in isDarkBgColor, and the other returns white or black text without changing
 * any state.
 */
package com.fenlator.mvp.model.bean

import android.graphics.Color
import com.squareup.moshi.Json

data class Banner(
    @Json(name = "bannerId") val id: String,
    @Json(name = "businessType")
    val businessType: Int? = 0,

    @Json(name = "title")
    val title: String?,

    @Json(name = "type")
    val type: Int?,

    @Json(name = "clickNum")
    val clickNum: Int?,

    @Json(name = "imgUrl")
    val imgUrl: String?,

    @Json(name = "redirectObjectId")
    val redirectObjectId: String?,

    @Json(name = "redirectType")
    val redirectType: String?,

    @Json(name = "redirectUrl")
    val redirectUrl: String?,


    var position: Int? = 0,

    var bgColor: Int? = 0,
    var textColor: Int = 0,

    var isDarkBgColor: Boolean = false
) {
    /**
     * The delegated call passes isDarkBgColor as false, then the body overwrites bgColor and
     * isDarkBgColor with the arguments; position keeps its default of 0.
     */
    constructor(bgColor: Int, isDarkBgColor: Boolean) : this(
        id = "",
        businessType = 0,
        title = null,
        type = 0,
        clickNum = 0,
        imgUrl = null,
        redirectObjectId = null,
        redirectType = null,
        redirectUrl = null,
        textColor = 0,
        isDarkBgColor = false
    ) {
        this.bgColor = bgColor
        this.isDarkBgColor = isDarkBgColor
    }

    // 计算是否是深色背景
    fun calculateAndSetDarkBgColor() {
        // When bgColor is null, isDarkBgColor keeps its previous value.
        bgColor?.let {
            val red = Color.red(it)
            val green = Color.green(it)
            val blue = Color.blue(it)

            // Weighted channel sum scaled to 0..1; pure red (255,0,0) gives 0.299, which is below
            // 0.5, so it counts as dark.
            val darkness = (0.299 * red + 0.587 * green + 0.114 * blue) / 255
            isDarkBgColor = darkness < 0.5
        }
    }

    // 获取适合背景的文字颜色
    fun getAdaptiveTextColor(defaultColor: Int = Color.BLACK): Int {
        // A null bgColor returns defaultColor, and the textColor field is never read or written
        // here.
        return bgColor?.let {
            val red = Color.red(it)
            val green = Color.green(it)
            val blue = Color.blue(it)
            val darkness = (0.299 * red + 0.587 * green + 0.114 * blue) / 255

            if (darkness < 0.5) Color.WHITE else Color.BLACK
        } ?: defaultColor
    }
}
