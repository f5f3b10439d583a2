/*
 * Gson model of a login response carrying the expiry, the new-user flags and the token pair.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class LoginData(
    @SerializedName("expiresIn") val expiresIn: Long,
    @SerializedName("isFirstUser") val isFirstUser: Boolean,
    @SerializedName("isNewUser") val isNewUser: Boolean,
    @SerializedName("token") var token: String,
    @SerializedName("refreshToken") val refreshToken: String
) {
    /**
     * Returns a new copy with only token replaced; this instance is left unchanged even though
     * token is a var.
     */
    fun withToken(token: String) = copy(token = token)
}
