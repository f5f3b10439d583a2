/*
 * Holds one purchasable item as parsed from JSON by Gson, with each property bound to its JSON key
 * through the aliased SerializedName annotation.
 */
package app.payment

import com.google.gson.annotations.SerializedName as FieldKeyAnnotation

/**
 * Several Kotlin names differ from their JSON keys, so renaming a property must keep its
 * annotation string: goodsId fills productId, goodsValue fills duration and goodsClass fills
 * productClass. Prices stay strings, isChoose is the only var so a selection can change after
 * parsing, and the last four fields default to null when built in code.
 */
data class ProductData(
    @FieldKeyAnnotation("goodsId") val productId: String,
    @FieldKeyAnnotation("goodsType") val productType: Int?,
    @FieldKeyAnnotation("goodsName") val productName: String?,
    @FieldKeyAnnotation("goodsDesc") val goodsDesc: String?,
    @FieldKeyAnnotation("price") val price: String?,
    @FieldKeyAnnotation("originalPrice") val originalPrice: String?,
    @FieldKeyAnnotation("goodsClass") val productClass: Int?,
    @FieldKeyAnnotation("tip") val tip: String?,
    @FieldKeyAnnotation("offerEndTime") val offerEndTime: String?,
    @FieldKeyAnnotation("offerEndTimestamp") val offerEndTimestamp: Long?,
    @FieldKeyAnnotation("goodsValue") val duration: Int?,
    @FieldKeyAnnotation("giveNum") val giveNum: Int?,
    @FieldKeyAnnotation("purchaseLimitSwitch") val purchaseLimitSwitch: Boolean?,
    @FieldKeyAnnotation("purchaseLimitNum") val purchaseLimitNum: Int?,
    @FieldKeyAnnotation("activityGiveNum") val activityGiveNum: Int?,
    @FieldKeyAnnotation("expectedReceiveNum") val expectedReceiveNum: Int?,
    @FieldKeyAnnotation("activityGiveText") val activityGiveText: String?,
    @FieldKeyAnnotation("isChoose")var isChoose: Boolean,
    @FieldKeyAnnotation("showDesc") val showDesc: String? = null,
    @FieldKeyAnnotation("desc") val desc: String? = null,
    @FieldKeyAnnotation("useDesc") val useDesc: String? = null,
    @FieldKeyAnnotation("giftMessage") val giftMessage: String? = null
)
