package app.model2

import com.google.gson.annotations.SerializedName as b_2

data class LoginData(
    @b_2("expiresIn") val expiresIn: Long,
    @b_2("isFirstUser") val isFirstUser: Boolean,
    @b_2("isNewUser") val isNewUser: Boolean,
    @b_2("token") var token: String,
    @b_2("refreshToken") val refreshToken: String
) {
    /**
     * Returns a new instance with only the token replaced; this one and refreshToken are
     * unchanged.
     */
    fun withToken(token: String) = copy(token = token)
}
