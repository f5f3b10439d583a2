/*
 * Holds the last chapter played, and Gson maps each JSON key named in @field:SerializedName onto
 * the matching backing field. As a data class it takes equals, hashCode and copy from all seven
 * constructor properties, the two private ones included, while toString is written by hand.
 */
package app.model4

import com.google.gson.annotations.SerializedName

data class LastPlayedChapter(

    @field:SerializedName("duration")
    val duration: Long? = null,
    @field:SerializedName("lastPlayedChapterId")
    val lastPlayedChapterId: Long? = null,
    @field:SerializedName("lastPlayedChapterName")
    val lastPlayedChapterName: String? = null,
    @field:SerializedName("lastPlayedChapterNum")
    private val lastPlayedChapterNum: Int? = null,
    @field:SerializedName("lastPlayedChapterUpdateTime")
    val lastPlayedChapterUpdateTime: String? = null,

    @field:SerializedName("played")
    private val played: Boolean? = null,
    @field:SerializedName("progress")
    val progress: Double = 0.0
) {
    /**
     * Prints every property in constructor order, behind the label LastPlayedChapterBean.
     */
    override fun toString(): String {
        val str = "LastPlayedChapterBean(duration=$duration"
        val arg_1 = ", lastPlayedChapterId=$lastPlayedChapterId"
        val arg_2 = ", lastPlayedChapterName=$lastPlayedChapterName"
        val arg_3 = ", lastPlayedChapterNum=$lastPlayedChapterNum"
        val arg_4 = ", lastPlayedChapterUpdateTime=$lastPlayedChapterUpdateTime"
        val argPlayed = ", played=$played"
        val arg_5 = ", progress=$progress"
        var tail = ")"
        val input = str + arg_1 + arg_2 + arg_3 + arg_4 + argPlayed + arg_5 + tail

        return input
    }
}
