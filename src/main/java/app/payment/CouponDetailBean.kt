package app.payment

/**
 * Detail of one coupon, held by BuyViewModel.couponDetailLive; nothing reads its fields yet.
 */
class CouponDetailBean
