/*
 * Holds the app configuration payload that Gson fills from the keys named in each annotation. Most
 * fields are private and leave the class in three ways: single getters, toModel, which copies a
 * subset into an AppConfigBean, and getDictItems, which builds DictItem objects from the raw
 * dictList map on each call. Fields that none of these read show only through equals, hashCode and
 * toString. Equality and hash cover every field, including both raw maps.
 */
package app.config

import app.model2.AppConfigBean
import com.google.gson.annotations.SerializedName as FieldKeyAnnotation

/**
 * The class has a no-argument constructor, so Gson can create it with the defaults below. A key
 * missing from the JSON leaves its field at null, 0 or whatever default it has.
 */
class SplashConfigData {

    @FieldKeyAnnotation("configId")
    private var configId : Long = 0

    @FieldKeyAnnotation("h5")
    private var h5 : String? = null

    @FieldKeyAnnotation("h5Second")
    private var h5Second : String? = null

    @FieldKeyAnnotation("h5List")
    private var h5List : List<String>? = null

    @FieldKeyAnnotation("email")
    private var email : String? = null

    @FieldKeyAnnotation("qq")
    private var qq : String? = null

    @FieldKeyAnnotation("qqQrUrl")
    private var qqQrUrl : String? = null

    @FieldKeyAnnotation("startImgOssId")
    private var startImgOssId : String? = null

    @FieldKeyAnnotation("wsUrl")
    private var wsUrl : String? = null

    @FieldKeyAnnotation("imgUrl")
    private var imgUrl : String? = null

    @FieldKeyAnnotation("siteTitle")
    private var siteTitle : String? = null

    @FieldKeyAnnotation("siteDesc")
    private var siteDesc : String? = null

    @FieldKeyAnnotation("shareMethod")
    private var shareMethod : Int = 0

    @FieldKeyAnnotation("loginAgreementRequired")
    private var loginAgreementRequired : Boolean? = null

    @FieldKeyAnnotation("defaultAvatarUrl")
    private var defaultAvatarUrl : String? = null

    @FieldKeyAnnotation("virtualCurrencyEnabled")
    private var virtualCurrencyEnabled : Boolean? = null

    @FieldKeyAnnotation("virtualCurrencyName")
    private var virtualCurrencyName : String? = null

    @FieldKeyAnnotation("privacyPolicyMinorsUrl")
    private var privacyPolicyMinorsUrl : String? = null

    @FieldKeyAnnotation("protectionPolicyUrl")
    private var protectionPolicyUrl : String? = null

    @FieldKeyAnnotation("userServiceAgreementUrl")
    private var userServiceAgreementUrl : String? = null

    @FieldKeyAnnotation("configList")
    private var _configList: Map<String, Any?>? = null

    @FieldKeyAnnotation("dictList")
    private var _dictList: Map<String, List<Map<String, String>>>? = null


    fun getDefaultAvatarUrl() : String? { return defaultAvatarUrl }

    /**
     * Returns a new list on each call, in entry order. Example: with dictList
     * {"gender":[{"dictLabel":"Male","dictValue":"1"}]}, getDictItems("gender") yields one
     * DictItem with label "Male", value "1" and remark null. getDictItems("other"), or any call
     * while dictList is null, yields an empty list.
     */
    fun getDictItems(type: String): ArrayList<DictItem> {
        // Each safe call ends the chain on a null, and the elvis then supplies the empty list. A
        // key missing from an entry map becomes a null field in the DictItem.
        return _dictList?.get(type)?.mapTo(ArrayList()) {
            DictItem(
                dictLabel = it["dictLabel"],
                dictValue = it["dictValue"],
                remark = it["remark"])
        } ?: ArrayList()
    }

    fun getImgUrl() : String? { return imgUrl }

    fun getLoginAgreementRequired() : Boolean? { return loginAgreementRequired }

    fun getPrivacyPolicyMinorsUrl() : String? { return privacyPolicyMinorsUrl }

    /**
     * Compares every field in declaration order. Lists and maps compare by content, not identity.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SplashConfigData) return false

        if (configId != other.configId) return false
        if (h5 != other.h5) return false
        if (h5Second != other.h5Second) return false
        if (h5List != other.h5List) return false
        if (email != other.email) return false
        if (qq != other.qq) return false
        if (qqQrUrl != other.qqQrUrl) return false
        if (startImgOssId != other.startImgOssId) return false
        if (wsUrl != other.wsUrl) return false
        if (imgUrl != other.imgUrl) return false
        if (siteTitle != other.siteTitle) return false
        if (siteDesc != other.siteDesc) return false
        if (shareMethod != other.shareMethod) return false
        if (loginAgreementRequired != other.loginAgreementRequired) return false
        if (defaultAvatarUrl != other.defaultAvatarUrl) return false
        if (virtualCurrencyEnabled != other.virtualCurrencyEnabled) return false
        if (virtualCurrencyName != other.virtualCurrencyName) return false
        if (privacyPolicyMinorsUrl != other.privacyPolicyMinorsUrl) return false
        if (protectionPolicyUrl != other.protectionPolicyUrl) return false
        if (userServiceAgreementUrl != other.userServiceAgreementUrl) return false
        if (_configList != other._configList) return false
        if (_dictList != other._dictList) return false

        return true
    }

    fun getProtectionPolicyUrl() : String? { return protectionPolicyUrl }

    fun getUserServiceAgreementUrl() : String? { return userServiceAgreementUrl }

    fun getVirtualCurrencyEnabled() : Boolean? { return virtualCurrencyEnabled }

    override fun hashCode(): Int {
        // Mixes the same fields in the same order as equals, so equal objects get equal hashes.
        // Each null field adds 0 before the next multiply by 31.
        var result = configId.hashCode()
        result = 31 * result + (h5?.hashCode() ?: 0)
        result = 31 * result + (h5Second?.hashCode() ?: 0)
        result = 31 * result + (h5List?.hashCode() ?: 0)
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (qq?.hashCode() ?: 0)
        result = 31 * result + (qqQrUrl?.hashCode() ?: 0)
        result = 31 * result + (startImgOssId?.hashCode() ?: 0)
        result = 31 * result + (wsUrl?.hashCode() ?: 0)
        result = 31 * result + (imgUrl?.hashCode() ?: 0)
        result = 31 * result + (siteTitle?.hashCode() ?: 0)
        result = 31 * result + (siteDesc?.hashCode() ?: 0)
        result = 31 * result + shareMethod
        result = 31 * result + (loginAgreementRequired?.hashCode() ?: 0)
        result = 31 * result + (defaultAvatarUrl?.hashCode() ?: 0)
        result = 31 * result + (virtualCurrencyEnabled?.hashCode() ?: 0)
        result = 31 * result + (virtualCurrencyName?.hashCode() ?: 0)
        result = 31 * result + (privacyPolicyMinorsUrl?.hashCode() ?: 0)
        result = 31 * result + (protectionPolicyUrl?.hashCode() ?: 0)
        result = 31 * result + (userServiceAgreementUrl?.hashCode() ?: 0)
        result = 31 * result + (_configList?.hashCode() ?: 0)
        result = 31 * result + (_dictList?.hashCode() ?: 0)
        return result
    }

    fun getWsUrl() : String? { return wsUrl }

    fun getVirtualCurrencyName() : String? { return virtualCurrencyName }


    /**
     * Copies only the display and contact fields. configId, startImgOssId, the three policy URLs,
     * configList and dictList are left out, so code that needs them must read this class directly.
     */
    fun toModel() : AppConfigBean {
        return AppConfigBean(
            h5 = h5,
            h5Second = h5Second,
            h5List = h5List,
            email = email,
            qq = qq,
            qqQrUrl = qqQrUrl,
            imgUrl = imgUrl,
            siteDesc = siteDesc,
            siteTitle = siteTitle,
            shareMethod = shareMethod,
            loginAgreementRequired = loginAgreementRequired,
            wsUrl = wsUrl,
            defaultAvatarUrl = defaultAvatarUrl,
            virtualCurrencyEnabled = virtualCurrencyEnabled,
            virtualCurrencyName = virtualCurrencyName
        )
    }

    override fun toString(): String {
        // Prints every field, including both raw maps in full.
        return "SplashConfigData(configId=$configId, h5=$h5, h5Second=$h5Second, h5List=$h5List, email=$email, qq=$qq, qqQrUrl=$qqQrUrl, startImgOssId=$startImgOssId, wsUrl=$wsUrl, imgUrl=$imgUrl, siteTitle=$siteTitle, siteDesc=$siteDesc, shareMethod=$shareMethod, loginAgreementRequired=$loginAgreementRequired, defaultAvatarUrl=$defaultAvatarUrl, virtualCurrencyEnabled=$virtualCurrencyEnabled, virtualCurrencyName=$virtualCurrencyName, privacyPolicyMinorsUrl=$privacyPolicyMinorsUrl, protectionPolicyUrl=$protectionPolicyUrl, userServiceAgreementUrl=$userServiceAgreementUrl, _configList=$_configList, _dictList=$_dictList)"
    }
}
