/*
 * Holds one order entry's purchase fields and nests its latest chapter as a LastChapterBean; every
 * property is mutable, and only businessType is non-null.
 */
package order.bean

data class BasicOrderInfoBean(
    var businessId: Long?,
    var businessName: String?,
    var businessType: Int,
    var coverImgUrl: String?,
    var createTime: String?,
    var lastChapterVo: LastChapterBean?,
    var orderId: Long?,
    var permission: Int?,
    var synopsis: String?,
    var tradeState: Int?, //交易状态
    var purchasedChapterNum: Long?,
    var updateStatus: Int?
)
