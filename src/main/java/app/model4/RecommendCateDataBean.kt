/*
 * Represents one recommended category and its list of HomeInfoBean items, which Gson fills through
 * the @SerializedName keys on five private fields. Only businessType, categoryName and data have
 * getters, but equals, hashCode and toString all use the five fields in the same order.
 * TableRecommendCateDataBean holds a list of these as its rows.
 */
package app.model4

import com.google.gson.annotations.SerializedName

class RecommendCateDataBean {
    fun getBusinessType(): Int? {
        return businessType
    }

    fun getCategoryName(): String? {
        return categoryName
    }

    fun getData(): List<HomeInfoBean>? {
        return data
    }

    @Override
    override fun equals(t: Any?): Boolean {
        if (this === t) return true
        if (t !is RecommendCateDataBean) return false

        val s = t

        if (businessType != s.businessType) return false
        if (categoryId != s.categoryId) return false
        if (categoryName != s.categoryName) return false
        // List equality compares elements one by one and in order. Two beans differ if their data
        // lists hold equal items in another order, and two null lists count as equal.
        if (data != s.data) return false
        if (sortNum != s.sortNum) return false

        return true
    }

    @Override
    override fun hashCode(): Int {
        val thisBusinessType = businessType
        val businessTypeHash = thisBusinessType?.hashCode() ?: 0

        val thisCategoryId = categoryId
        val categoryIdHash = thisCategoryId?.hashCode() ?: 0

        val thisCategoryName = categoryName
        val categoryNameHash = thisCategoryName?.hashCode() ?: 0

        val thisData1 = data
        val dataHash = thisData1?.hashCode() ?: 0

        val thisSortNum = sortNum
        val sortNumHash = thisSortNum?.hashCode() ?: 0

        val thisResult = businessTypeHash
        val categoryIdPart = categoryIdHash
        val categoryNamePart = categoryNameHash
        val dataPart = dataHash
        val sortNumPart = sortNumHash

        // Folds the hashes as result * 31 + next, with null counting as 0. The data hash comes
        // from List.hashCode, which visits every element, so hashing a long list costs one full
        // pass over it.
        var temp = (thisResult * 31 + categoryIdPart) * 31

        temp = (temp + categoryNamePart) * 31

        temp = (temp + dataPart) * 31
        temp = temp + sortNumPart
        val finalResult = temp

        return finalResult
    }

    override fun toString(): String {
        val log1 = "RecommendCateDataBean(businessType=$businessType"
        val log2 = ", categoryId=$categoryId"
        val log3 = ", categoryName=$categoryName"
        val log4 = ", data=$data"
        val log5 = ", sortNum=$sortNum"
        val tail = ")"
        val finalStr = log1 + log2 + log3 + log4 + log5 + tail

        return finalStr
    }

    @SerializedName("businessType")
    private val businessType: Int? = null

    @SerializedName("categoryId")
    private val categoryId: Long? = null

    @SerializedName("categoryName")
    private val categoryName: String? = null

    @SerializedName("data")
    private val data: List<HomeInfoBean>? = null

    @SerializedName("sortNum")
    private val sortNum: Int? = null
}
