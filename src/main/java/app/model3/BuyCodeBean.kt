/*
 * Mutable order record with all fields nullable; the no-arg constructor fills zeros and empty
 * strings but leaves pullUpType null.
 */
package app.model3

data class BuyCodeBean(
    var createTimestamp: Long?,
    var codeUrl: String?,
    var payMethod: String?,
    var pullUpType: String?,
    var orderId: Long?,
    var productName: String?,
    var price: Double?
) {
    constructor(): this(
        0L,
        "",
        "",
        null,
        0L,
        "",
        0.0
    )
}
