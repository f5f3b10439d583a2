/*
 * Holds one barrage (bullet-screen) entry filled in by Gson, whose SerializedName annotation is
 * imported under an alias and maps each JSON key to a private nullable field. Every field starts
 * as null, so a key missing from the JSON stays null. Only the time and the content are exposed
 * through getters. Equality, hashing and the string form all cover the same nine fields, so two
 * items with identical values compare equal and hash alike.
 */
package app.barrage

import com.google.gson.annotations.SerializedName as FieldKeyAnnotation

class BarrageItem {

    @FieldKeyAnnotation("bulletScreenTime")
    private val bulletScreenTime: Long? = null

    @FieldKeyAnnotation("bulletScreenTimePosition")
    private val bulletScreenTimePosition: String? = null

    @FieldKeyAnnotation("businessId")
    private val businessId: Long? = null

    @FieldKeyAnnotation("businessName")
    private val businessName: String? = null

    @FieldKeyAnnotation("content")
    private val content: String? = null

    @FieldKeyAnnotation("createTime")
    private val createTime: String? = null

    @FieldKeyAnnotation("id")
    private val id: Long? = null

    @FieldKeyAnnotation("memberId")
    private val memberId: Long? = null

    @FieldKeyAnnotation("memberName")
    private val memberName: String? = null

    /**
     * Returns null when the JSON had no bulletScreenTime key or held a null value there.
     */
    fun getBulletScreenTime(): Long? {
        return bulletScreenTime
    }

    fun getContent(): String? {
        return content
    }

    /**
     * Compares all nine fields in declaration order and stops at the first mismatch. Null equals
     * null, so two items parsed from empty objects are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BarrageItem) return false
        if (bulletScreenTime != other.bulletScreenTime) return false
        if (bulletScreenTimePosition != other.bulletScreenTimePosition) return false
        if (businessId != other.businessId) return false
        if (businessName != other.businessName) return false
        if (content != other.content) return false
        if (createTime != other.createTime) return false
        if (id != other.id) return false
        if (memberId != other.memberId) return false
        if (memberName != other.memberName) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds each field into a running total that is multiplied by 31 before the next field is
        // added, with null adding 0. For example, an item with every field null hashes to 0, which
        // agrees with equals treating all-null items as equal.
        var result = bulletScreenTime?.hashCode() ?: 0
        result = 31 * result + (bulletScreenTimePosition?.hashCode() ?: 0)
        result = 31 * result + (businessId?.hashCode() ?: 0)
        result = 31 * result + (businessName?.hashCode() ?: 0)
        result = 31 * result + (content?.hashCode() ?: 0)
        result = 31 * result + (createTime?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (memberId?.hashCode() ?: 0)
        result = 31 * result + (memberName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val sb = StringBuilder()
        // Output starts with the label BarrageItemBean and lists the fields in declaration order,
        // with null fields printed as the text null.
        sb.append("BarrageItemBean(bulletScreenTime=")
        sb.append(bulletScreenTime)
        sb.append(", bulletScreenTimePosition=")
        sb.append(bulletScreenTimePosition)
        sb.append(", businessId=")
        sb.append(businessId)
        sb.append(", businessName=")
        sb.append(businessName)
        sb.append(", content=")
        sb.append(content)
        sb.append(", createTime=")
        sb.append(createTime)
        sb.append(", id=")
        sb.append(id)
        sb.append(", memberId=")
        sb.append(memberId)
        sb.append(", memberName=")
        sb.append(memberName)
        sb.append(")")
        return sb.toString()
    }
}
