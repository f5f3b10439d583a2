package com.fenlator.common.share

/**
 * How the site shares a title, by the code of the site config's shareMethod: a poster with the
 * link and its QR code, or the community, which the app does not offer.
 */
enum class ShareMethod(val code: Int) {
    LinkQrCode(1),
    Community(2),
}
