/*
 * Holds a goods offer mapped from JSON by Gson's SerializedName, imported here under the alias
 * FieldKeyAnnotation, plus extra client-side fields.
 */
package app.model3

import com.google.gson.annotations.SerializedName as FieldKeyAnnotation

data class BuyGoodsInfoBean(
    @FieldKeyAnnotation("goodsId")
    val goodsId: Long? = null,
    @FieldKeyAnnotation("goodsName")
    val goodsName: String? = null,
    @FieldKeyAnnotation("goodsValue")
    val goodsValue: Int? = null,
    @FieldKeyAnnotation("offerEndTime")
    val offerEndTime: String? = null,
    @Transient //结束时间范围
    var offerEndTimestamp : Long? = null,
    //原价
    @FieldKeyAnnotation("originalPrice")
    val originalPrice  : String? = null,
    //价格
    @FieldKeyAnnotation("price")
    var price: Double? = null,
    @FieldKeyAnnotation("tip")
    val tip: String? = null,
    //结束时间
    @Transient
    var endTimestamp : Long? = null,
    @Transient
    var isSelected: Boolean = false,
    //原价
    @Transient
    var oldPrice: Double? = null,
    @Transient // 是否使用过优惠券
    var isCoupon: Boolean = false

)
