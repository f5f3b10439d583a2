/*
 * Holds share data: a site title, description and URL, a cover image URL, coverImgOssId, and a
 * business id and name. The seven private fields have no constructor or setters, so they stay null
 * unless set by reflection. Five of them have getters, while businessId and coverImgOssId appear
 * only in equals, hashCode and toString, which all walk the seven fields in the same order.
 */
package app.model4

class ShareBean {
    fun getBusinessName(): String? {
        return businessName
    }

    fun getCoverImgUrl(): String? {
        return coverImgUrl
    }

    fun getSiteDesc(): String? {
        return siteDesc
    }

    fun getSiteTitle(): String? {
        return siteTitle
    }

    fun getSiteUrl(): String? {
        return siteUrl
    }

    @Override
    override fun equals(t: Any?): Boolean {
        if (this === t) return true
        if (t !is ShareBean) return false

        // Rebinds t under the same name after the is check, so the lines below read ShareBean
        // fields from it without casts.
        val t = t

        if (businessId != t.businessId) return false
        if (businessName != t.businessName) return false
        if (coverImgOssId != t.coverImgOssId) return false
        if (coverImgUrl != t.coverImgUrl) return false
        if (siteDesc != t.siteDesc) return false
        if (siteTitle != t.siteTitle) return false
        if (siteUrl != t.siteUrl) return false

        return true
    }

    @Override
    override fun hashCode(): Int {
        val thisBusinessId = businessId
        val businessIdHash = thisBusinessId?.hashCode() ?: 0

        val thisBusinessName = businessName
        val businessNameHash = thisBusinessName?.hashCode() ?: 0

        val thisCoverImgOssId = coverImgOssId
        val coverImgOssIdHash = thisCoverImgOssId?.hashCode() ?: 0

        val thisCoverImgUrl = coverImgUrl
        val coverImgUrlHash = thisCoverImgUrl?.hashCode() ?: 0

        val thisSiteDesc = siteDesc
        val siteDescHash = thisSiteDesc?.hashCode() ?: 0

        val thisSiteTitle = siteTitle
        val siteTitleHash = thisSiteTitle?.hashCode() ?: 0

        val thisSiteUrl = siteUrl
        val siteUrlHash = thisSiteUrl?.hashCode() ?: 0

        val result = businessIdHash
        // Folds seven hashes as result * 31 + next, with null counting as 0, so businessId is
        // weighted by 31^6. With only businessId = 1 set, the hash is 887503681, and with only
        // siteUrl set, it equals siteUrl.hashCode(). Overflow wraps silently in Int arithmetic.
        var temp = (result * 31 + businessNameHash) * 31

        temp = (temp + coverImgOssIdHash) * 31
        temp = (temp + coverImgUrlHash) * 31
        temp = (temp + siteDescHash) * 31
        temp = (temp + siteTitleHash) * 31
        temp = temp + siteUrlHash
        return temp
    }

    /**
     * Prints the fields in the same order that equals and hashCode use.
     */
    override fun toString(): String {
        val str = "ShareBean(businessId=$businessId"
        val businessNamePart = ", businessName=$businessName"
        val coverImgOssIdPart = ", coverImgOssId=$coverImgOssId"
        val coverImgUrlPart = ", coverImgUrl=$coverImgUrl"
        val siteDescPart = ", siteDesc=$siteDesc"
        val siteTitlePart = ", siteTitle=$siteTitle"
        val siteUrlPart = ", siteUrl=$siteUrl"
        val tail = ")"

        val concated = str + businessNamePart + coverImgOssIdPart + coverImgUrlPart + siteDescPart +
                siteTitlePart + siteUrlPart + tail

        return concated
    }

    private val businessId: Long? = null

    private val businessName: String? = null

    private val coverImgOssId: Long? = null

    private val coverImgUrl: String? = null

    private val siteDesc: String? = null

    private val siteTitle: String? = null

    private val siteUrl: String? = null
}
