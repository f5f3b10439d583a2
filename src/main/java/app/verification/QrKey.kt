package app.verification

import com.google.gson.annotations.SerializedName as b_2

/**
 * A fresh QR login key from login/qr/key; the QR code and every check name it.
 */
data class QrKey(
    @b_2("key")
    val key: String = ""
)
