/*
 * Holds a Gson-mapped banner response: a private code and the public banners list, read from the
 * JSON key data.
 */
package app.banner

import com.google.gson.annotations.SerializedName as FieldKeyAnnotation

data class BannerListData(
    @FieldKeyAnnotation("code") private val code: Int = 0,
    @FieldKeyAnnotation("data") val banners: List<BannerData> = emptyList()
) {
    override fun toString(): String {
        return "BannerListData(code=$code, banners=$banners)"
    }
}
