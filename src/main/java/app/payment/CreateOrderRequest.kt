/*
 * Carries the fields sent to create an order; only expectedPrice may be null.
 */
package app.payment

data class CreateOrderRequest(
    val productId: String,
    val couponKey: String,
    val payMethod: String,
    val expectedPrice: String?,
) {
    /**
     * The text starts with CreateOrderBo rather than the class name.
     */
    override fun toString(): String {
        return "CreateOrderBo(productId=${productId}, couponKey=${couponKey}, payMethod=${payMethod}, expectedPrice=${expectedPrice})"
    }
}
