/*
 * Stand-in backend server: QR-code login (login/qr/key, create, check) and the confirm call that a
 * logged-in device makes after scanning the code. A key lives two minutes. See Server.kt.
 */
package server

import java.util.UUID
import java.util.WeakHashMap

/** One QR login key: who confirmed it (null until then) and when it stops being valid. */
class QrLogin(var memberId: Long? = null, val expiresAt: Long = System.currentTimeMillis() + 120_000)

private val qrKeys = WeakHashMap<Store, HashMap<String, QrLogin>>()

private fun Call.qrKeys() = qrKeys.getOrPut(store) { HashMap() }

fun registerQrLogin(s: Server) {
    s.route("GET", "/login/qr/key") { c ->
        val key = UUID.randomUUID().toString()
        c.qrKeys()[key] = QrLogin()
        obj("key" to key)
    }
    s.route("GET", "/login/qr/create") { c -> obj("url" to c.url("/login/qr/confirm?key=" + c.need("key"))) }
    // 800 expired or unknown, 801 waiting for a scan, 200 with the login data once confirmed.
    s.route("GET", "/login/qr/check") { c ->
        val key = c.need("key")
        val qr = c.qrKeys()[key]
        when {
            qr == null || qr.expiresAt < System.currentTimeMillis() -> envelope(800, "The QR code has expired", null)
            qr.memberId == null -> envelope(801, "Waiting for the code to be scanned", null)
            else -> {
                c.qrKeys().remove(key)
                envelope(200, "ok", c.loginData(c.store.member(qr.memberId) ?: throw ApiError(404, "No such account"), false))
            }
        }
    }
    s.route("POST", "/login/qr/confirm") { c ->
        val qr = c.qrKeys()[c.need("key")]?.takeIf { it.expiresAt >= System.currentTimeMillis() } ?: throw ApiError(400, "The QR code has expired")
        qr.memberId = c.user().memberId
        true
    }
}
