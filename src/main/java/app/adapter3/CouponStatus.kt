package app.adapter3

/** What a coupon row shows: usable now, used, expired, not yet valid, or otherwise unusable. */
enum class CouponStatus {
    AVAILABLE,
    USED,
    EXPIRED,
    NOT_STARTED,
    UNAVAILABLE,
}
