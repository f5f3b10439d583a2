package nav

import com.google.gson.annotations.SerializedName

/**
 * One channel tab of the main screen (/v3/home/recommend/categories without a business type):
 * typeText is the business type as text ("0" discover, "1" audio drama, "2" novel, "3" comic).
 */
data class BusinessItem(
    @field:SerializedName("typeText") val typeText: String = "",
    @field:SerializedName("title") val title: String = "",
    @field:SerializedName("typeId") val typeId: Int? = null,
    @field:SerializedName("tag") val tag: String = typeText,
) {
    val businessId: String get() = typeText

    val businessType: Int? get() = typeText.toIntOrNull() ?: typeId

    fun isValid(): Boolean = title.isNotBlank()
}
