package com.fenlator.mvc.account.bean

import com.google.gson.annotations.SerializedName

/**
 * login/qr/create: url is the text the QR code carries; another, logged-in device scans it to
 * confirm the key.
 */
data class QrCreateResult(
    @SerializedName("url")
    val url: String = ""
)
