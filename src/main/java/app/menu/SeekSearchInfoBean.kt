/*
 * Holds a business id, name, numeric type and cover image URL, all nullable.
 */
package app.menu

data class SeekSearchInfoBean(
    val businessId: Long?,
    val businessName: String?,
    val businessType: Int?,
    val coverImgUrl: String?
)
