/*
 * Mirrors a user account record with nullable fields, of which only memberIdentity and
 * svipValidTimestamp are readable from outside; toString renders the whole object as JSON through
 * Gson.
 */
package app.model4

import com.google.gson.Gson

/**
 * With no SerializedName annotations, Gson matches JSON keys to these property names exactly, so a
 * key such as phonenumber must keep that spelling.
 */
data class UserProfile(
    private val avatar: String? = null,
    private val bambooBeanBalance: Double? = null,
    private val birthday: String? = null,
    private val commissionBalance: Double? = null,
    private val currentInviteNum: Long? = null,
    private val email: String? = null,
    private val empiricValue: Double? = null,
    private val fansNum: Long? = null,
    private val followNum: Long? = null,
    private val integralAmount: Int? = null,
    private val inviteCode: String? = null,
    private val inviteNum: Int? = null,
    private val isBindEmail: Boolean? = null,
    private val isExtensionWorker: Boolean? = null,
    private val isFirstLogin: Boolean? = null,
    private val isLogin: Boolean? = null,
    private val isSetPassword: Boolean? = null,
    private val likeNum: Int? = null,
    private val memberId: Long? = null,
    val memberIdentity: Int? = null,
    private val phonenumber: String? = null,
    private val registerDayNum: Int? = null,
    private val remark: String? = null,
    private val sex: Int? = null,
    private val shareRatio: String? = null,
    private val signature: String? = null,
    private val status: Int? = null,
    private val svipOpenDays: Int? = null,
    //有效时间戳
    private val validTimestamp: Long? = null,
    private val svipValidTime: String? = null,
    //SVIP专用有效时间戳
    val svipValidTimestamp: Long? = null,
    private val tempValidTime: String? = null,
    private val todayActiveNum: Int? = null,
    private val unfreezeCommission: Double? = null,
    private val userName: String? = null,
    private val validTime: String? = null,
    private val vipRechargeTotal: Int? = null
) {
    // Replaces the generated data class text with JSON; Gson reads private fields by reflection
    // and, with default settings, leaves null fields out, so an all-null profile prints as {}.
    override fun toString(): String {
        return Gson().toJson(this)
    }
}
