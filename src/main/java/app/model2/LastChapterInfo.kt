/*
 * Gson model of a title's latest chapter, in which only the chapter number can be read from
 * outside; the other fields can be set but not read.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class LastChapterInfo(
    @SerializedName("lastChapterId") private val lastChapterId: String? = "",
    @SerializedName("lastChapterName") private val lastChapterName: String? = "",
    @SerializedName("lastChapterNum") @get:JvmName("lastChapterNum") val lastChapterNum: Int? = 0,
    @SerializedName("lastChapterUpdateTime") private val lastChapterUpdateTime: String? = "",
    @SerializedName("updateTag") private val updateTag: Boolean? = false
) {
    /**
     * The property getter is renamed lastChapterNum on the JVM, so this explicit getter can use
     * the name getLastChapterNum without a signature clash.
     */
    fun getLastChapterNum(): Int? = lastChapterNum
}
