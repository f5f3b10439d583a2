package app.adapter3

/** Where a coupon stands for CouponViewBinder; only AVAILABLE coupons can be used. */
enum class CouponStatus {
    AVAILABLE,
    USED,
    EXPIRED,
    NOT_STARTED,
    UNAVAILABLE,
}
