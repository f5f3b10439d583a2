/*
 * Latest-chapter details mapped by Gson from same-named keys; name, number and updateTag are
 * public, while id and update time stay private.
 */
package app.model4

import com.google.gson.annotations.SerializedName

data class LastChapterBean(
    @SerializedName("lastChapterId") private val lastChapterId: Long? = null,
    @SerializedName("lastChapterName") val lastChapterName: String? = null,
    @SerializedName("lastChapterNum") val lastChapterNum: Int? = null,
    @SerializedName("lastChapterUpdateTime") private val lastChapterUpdateTime: String? = null,
    @SerializedName("updateTag") val updateTag: Boolean? = null
)
