package app.verification

import com.google.gson.annotations.SerializedName

/**
 * A fresh QR login key from login/qr/key; the QR code and every check name it.
 */
data class QrKey(
    @SerializedName("key")
    val key: String = ""
)
