/*
 * Holds a user's profile as the server sends it in JSON; Gson maps each key onto a field through
 * SerializedName, imported here under the alias FieldKeyAnnotation. Nearly every field is
 * nullable, so a key missing from the payload stays null and is not turned into a zero or a false.
 * A few getters read those raw fields and give friendlier names or defaults, without storing
 * anything of their own. Equality and hashing are written out by hand over every stored field, and
 * toString turns the object back into JSON.
 */
package user

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName as FieldKeyAnnotation

/**
 * Having no constructor parameters gives Gson a no-argument constructor to call, so the field
 * initializers supply the defaults before any keys are written.
 */
class UserInfo {
    /** 头像 */
    @FieldKeyAnnotation("avatar")
    val avatar: String? = null

    /** 账户余额 */
    @FieldKeyAnnotation("bambooBeanBalance")
    val bambooBeanBalance: Int? = null

    /** 生日 */
    @FieldKeyAnnotation("birthday")
    val birthday: String? = null

    /** 分佣余额 */
    @FieldKeyAnnotation("commissionBalance")
    val commissionBalance: Double? = null

    /** 当前邀请数量 */
    @FieldKeyAnnotation("currentInviteNum")
    val currentInviteNum: Int? = null

    /** 邮箱 */
    @FieldKeyAnnotation("email")
    val email: String? = null

    /** 经验值 */
    @FieldKeyAnnotation("empiricValue")
    val empiricValue: Double? = null

    /** 粉丝数量 */
    @FieldKeyAnnotation("fansNum")
    val fansNum: Int? = null

    /** 关注数量 */
    @FieldKeyAnnotation("followNum")
    val followNum: Int? = null

    /** 积分金额 */
    @FieldKeyAnnotation("integralAmount")
    val integralAmount: Double? = null

    /** 邀请码 */
    @FieldKeyAnnotation("inviteCode")
    val inviteCode: String? = null

    /** 邀请链接 */
    @FieldKeyAnnotation("inviteUrl")
    val inviteUrl: String? = null

    /** 邀请数量 */
    @FieldKeyAnnotation("inviteNum")
    val inviteNum: Int? = null

    /**
     * The flags here are Boolean?, so a key that is absent stays null rather than false; a check
     * such as isLogin == true treats absent and false the same way.
     */
    @FieldKeyAnnotation("isBindEmail")
    val isBindEmail: Boolean? = null

    @FieldKeyAnnotation("isExtensionWorker")
    val isExtensionWorker: Boolean? = null

    @FieldKeyAnnotation("isFirstLogin")
    val isFirstLogin: Boolean? = null

    @FieldKeyAnnotation("isLogin")
    val isLogin: Boolean? = null

    @FieldKeyAnnotation("isSetPassword")
    val isSetPassword: Boolean? = null

    /** 点赞数量 */
    @FieldKeyAnnotation("likeNum")
    val likeNum: Int? = null

    /** 会员id */
    @FieldKeyAnnotation("memberId")
    val memberId: Long? = null

    /** The member id, 0 when the profile carries none. */
    val id: Long get() = memberId ?: 0L

    /**
     * This is the raw member tier; memberLevel reads it and turns null into 0, while vipLevel
     * passes null through unchanged.
     */
    @FieldKeyAnnotation("memberIdentity")
    val memberIdentity: Int? = null

    /** 账号类型: 3 a phone account (the drawer shows its phone), 2 an agent account (shows its invite code). */
    @FieldKeyAnnotation("accountType")
    val accountType: Int? = null

    /** The membership level under the players' name: 3 SVIP, 2 permanent member. */
    val vipLevel: Int? get() = memberIdentity

    /** The coin (bamboo bean) balance under the players' name. */
    val coin: Int? get() = bambooBeanBalance

    /**
     * Returns the same value as coin, only as a function; both are null when bambooBeanBalance is
     * absent.
     */
    fun coinBalance(): Int? = bambooBeanBalance

    /** 手机 */
    @FieldKeyAnnotation("phonenumber")
    val phonenumber: String? = null

    /** 注册天数 */
    @FieldKeyAnnotation("registerDayNum")
    val registerDayNum: Int? = null

    /** 备注 */
    @FieldKeyAnnotation("remark")
    val remark: String? = null

    /**
     * This stays a raw Int code; nothing in this class maps it to text.
     */
    @FieldKeyAnnotation("sex")
    val sex: Int? = null

    /** 分享比例 */
    @FieldKeyAnnotation("shareRatio")
    val shareRatio: String? = null

    /**
     * This is the only var, so it can be edited in place; an edit changes equals and hashCode, so
     * an instance used as a hash key has to be taken out before the edit and put back afterwards.
     */
    @FieldKeyAnnotation("signature")
    var signature: String? = null

    /** 状态 */
    @FieldKeyAnnotation("status")
    val status: Int? = null

    /** SVIP开通天数 */
    @FieldKeyAnnotation("svipOpenDays")
    val svipOpenDays: Long? = null

    /** SVIP过期时间 */
    @FieldKeyAnnotation("svipValidTime")
    val svipValidTime: String? = null

    /** 临时Vip过期日期 */
    @FieldKeyAnnotation("tempValidTime")
    val tempValidTime: String? = null

    /** 今日活跃数量 */
    @FieldKeyAnnotation("todayActiveNum")
    val todayActiveNum: Int? = null

    /**
     * Like the other money amounts this is a Double, so adding values together can carry binary
     * rounding.
     */
    @FieldKeyAnnotation("unfreezeCommission")
    val unfreezeCommission: Double? = null

    /** 用户名 */
    @FieldKeyAnnotation("userName")
    val userName: String? = null

    /** 昵称: the name the profile shows, its user name (edit profile sets it). */
    val nickname: String? get() = userName

    /**
     * The VIP expiry is kept as the server's string; vipExpireText turns null into an empty
     * string, and no date parsing happens in this class.
     */
    @FieldKeyAnnotation("validTime")
    val validTime: String? = null

    /** The member tier, as memberIdentity gives it: 0 or 1 none, 2 VIP, 3 SVIP; 0 when absent. */
    val memberLevel: Int get() = memberIdentity ?: 0

    /** The VIP expiry as the profile gives it, empty when absent. */
    val vipExpireText: String get() = validTime.orEmpty()

    /** The SVIP expiry as the profile gives it, empty when absent. */
    val svipExpireText: String get() = svipValidTime.orEmpty()

    /** 会员充值总额 */
    @FieldKeyAnnotation("vipRechargeTotal")
    val vipRechargeTotal: Int? = null

    /**
     * This is the only non-null stored field; its initializer gives 0 when the key is missing,
     * which is why hashCode uses it directly without a null check.
     */
    @FieldKeyAnnotation("lastFeedbackId")
    val lastFeedbackId: Long = 0

    /** 有新消息 */
    @FieldKeyAnnotation("hasNewMsg")
    val hasNewMsg: Boolean? = null

    /** 有新版本 */
    @FieldKeyAnnotation("hasNewVersion")
    val hasNewVersion: Boolean? = null
    /**
     * Compares stored fields one at a time in declaration order and returns at the first
     * difference. Derived getters such as id or memberLevel are not compared, because their values
     * follow from the stored fields. Two profiles that differ only in signature compare unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserInfo) return false

        if (avatar != other.avatar) return false
        if (bambooBeanBalance != other.bambooBeanBalance) return false
        if (birthday != other.birthday) return false
        if (commissionBalance != other.commissionBalance) return false
        if (currentInviteNum != other.currentInviteNum) return false
        if (email != other.email) return false
        if (empiricValue != other.empiricValue) return false
        if (fansNum != other.fansNum) return false
        if (followNum != other.followNum) return false
        if (integralAmount != other.integralAmount) return false
        if (inviteCode != other.inviteCode) return false
        if (inviteUrl != other.inviteUrl) return false
        if (inviteNum != other.inviteNum) return false
        if (isBindEmail != other.isBindEmail) return false
        if (isExtensionWorker != other.isExtensionWorker) return false
        if (isFirstLogin != other.isFirstLogin) return false
        if (isLogin != other.isLogin) return false
        if (isSetPassword != other.isSetPassword) return false
        if (likeNum != other.likeNum) return false
        if (memberId != other.memberId) return false
        if (memberIdentity != other.memberIdentity) return false
        if (accountType != other.accountType) return false
        if (phonenumber != other.phonenumber) return false
        if (registerDayNum != other.registerDayNum) return false
        if (remark != other.remark) return false
        if (sex != other.sex) return false
        if (shareRatio != other.shareRatio) return false
        if (signature != other.signature) return false
        if (status != other.status) return false
        if (svipOpenDays != other.svipOpenDays) return false
        if (svipValidTime != other.svipValidTime) return false
        if (tempValidTime != other.tempValidTime) return false
        if (todayActiveNum != other.todayActiveNum) return false
        if (unfreezeCommission != other.unfreezeCommission) return false
        if (userName != other.userName) return false
        if (validTime != other.validTime) return false
        if (vipRechargeTotal != other.vipRechargeTotal) return false
        if (lastFeedbackId != other.lastFeedbackId) return false
        if (hasNewMsg != other.hasNewMsg) return false
        if (hasNewVersion != other.hasNewVersion) return false

        return true
    }

    /**
     * Folds the same fields that equals checks into one number by multiplying by 31 at each step,
     * with null adding 0, so equal objects always hash alike. For example, a null avatar followed
     * by a bambooBeanBalance of 5 gives 0, then 31 × 0 + 5 = 5, and a null birthday after that
     * gives 155.
     */
    override fun hashCode(): Int {
        var result = avatar?.hashCode() ?: 0
        result = 31 * result + (bambooBeanBalance?.hashCode() ?: 0)
        result = 31 * result + (birthday?.hashCode() ?: 0)
        result = 31 * result + (commissionBalance?.hashCode() ?: 0)
        result = 31 * result + (currentInviteNum?.hashCode() ?: 0)
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (empiricValue?.hashCode() ?: 0)
        result = 31 * result + (fansNum?.hashCode() ?: 0)
        result = 31 * result + (followNum?.hashCode() ?: 0)
        result = 31 * result + (integralAmount?.hashCode() ?: 0)
        result = 31 * result + (inviteCode?.hashCode() ?: 0)
        result = 31 * result + (inviteUrl?.hashCode() ?: 0)
        result = 31 * result + (inviteNum?.hashCode() ?: 0)
        result = 31 * result + (isBindEmail?.hashCode() ?: 0)
        result = 31 * result + (isExtensionWorker?.hashCode() ?: 0)
        result = 31 * result + (isFirstLogin?.hashCode() ?: 0)
        result = 31 * result + (isLogin?.hashCode() ?: 0)
        result = 31 * result + (isSetPassword?.hashCode() ?: 0)
        result = 31 * result + (likeNum?.hashCode() ?: 0)
        result = 31 * result + (memberId?.hashCode() ?: 0)
        result = 31 * result + (memberIdentity?.hashCode() ?: 0)
        result = 31 * result + (accountType?.hashCode() ?: 0)
        result = 31 * result + (phonenumber?.hashCode() ?: 0)
        result = 31 * result + (registerDayNum?.hashCode() ?: 0)
        result = 31 * result + (remark?.hashCode() ?: 0)
        result = 31 * result + (sex?.hashCode() ?: 0)
        result = 31 * result + (shareRatio?.hashCode() ?: 0)
        result = 31 * result + (signature?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (svipOpenDays?.hashCode() ?: 0)
        result = 31 * result + (svipValidTime?.hashCode() ?: 0)
        result = 31 * result + (tempValidTime?.hashCode() ?: 0)
        result = 31 * result + (todayActiveNum?.hashCode() ?: 0)
        result = 31 * result + (unfreezeCommission?.hashCode() ?: 0)
        result = 31 * result + (userName?.hashCode() ?: 0)
        result = 31 * result + (validTime?.hashCode() ?: 0)
        result = 31 * result + (vipRechargeTotal?.hashCode() ?: 0)
        result = 31 * result + lastFeedbackId.hashCode()
        result = 31 * result + (hasNewMsg?.hashCode() ?: 0)
        result = 31 * result + (hasNewVersion?.hashCode() ?: 0)
        return result
    }

    /**
     * Builds a new Gson for each call and serializes only the stored fields, under their
     * SerializedName keys. Computed getters such as id have no backing field and so never appear
     * in the output. Because Gson skips nulls by default, absent values are left out of the JSON.
     */
    override fun toString(): String {
        return Gson().toJson(this)
    }
}
