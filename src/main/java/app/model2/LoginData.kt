package app.model2

import com.google.gson.annotations.SerializedName as b_2

data class LoginData(
    @b_2("expiresIn") private val expiresIn: Long,
    @b_2("isFirstUser") private val isFirstUser: Boolean,
    @b_2("isNewUser") private val isNewUser: Boolean,
    @b_2("token") private var token: String,
    @b_2("refreshToken") private val refreshToken: String
) {
    /**
     * Returns a new instance with only the token replaced; this one and refreshToken are
     * unchanged.
     */
    fun withToken(token: String) = copy(token = token)
    fun getExpiresIn() = expiresIn
    fun getRefreshToken(): String = refreshToken
    fun getToken(): String = token
}
