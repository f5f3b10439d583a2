package group

import com.google.gson.annotations.SerializedName

/** The QQ group that the Mine hub offers to join: its number and its name. */
data class QqGroupConfig(
    @SerializedName("groupId") val groupId: String? = null,
    @SerializedName("groupName") val groupName: String? = null,
) {
    fun groupId(): String? = groupId
    fun groupName(): String? = groupName
    fun qqGroup(): String? = groupId
    fun a(): String? = groupId
    fun b(): String? = groupName
}
