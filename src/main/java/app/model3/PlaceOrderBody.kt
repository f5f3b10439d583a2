/*
 * Holds an order request of a business id, an optional chapter id and an order type, set once in
 * the constructor and compared by value on all three.
 */
package app.model3

class PlaceOrderBody {
    private val businessId: Long
    private val chapterId: Long?
    private val orderType: Int

    constructor(businessId: Long, chapterId: Long?, orderType: Int) {
        this.businessId = businessId
        this.chapterId = chapterId
        this.orderType = orderType
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlaceOrderBody) return false
        if (businessId != other.businessId) return false
        if (chapterId != other.chapterId) return false
        return orderType == other.orderType
    }

    /**
     * With businessId 1, a null chapterId and orderType 2 this gives (1 * 31 + 0) * 31 + 2 = 963.
     */
    override fun hashCode(): Int {
        var result = businessId.hashCode()
        result = result * 31 + (chapterId?.hashCode() ?: 0)
        result = result * 31 + orderType.hashCode()
        return result
    }

    override fun toString(): String {
        return "PlaceOrderBody(businessId=$businessId, chapterId=$chapterId, orderType=$orderType)"
    }
}
