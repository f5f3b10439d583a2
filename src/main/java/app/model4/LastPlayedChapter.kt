package app.model4

import com.google.gson.annotations.SerializedName as b_2

data class LastPlayedChapter(

    @field:b_2("duration")
    val duration: Long? = null,
    @field:b_2("lastPlayedChapterId")
    val lastPlayedChapterId: Long? = null,
    @field:b_2("lastPlayedChapterName")
    val lastPlayedChapterName: String? = null,
    @field:b_2("lastPlayedChapterNum")
    private val lastPlayedChapterNum: Int? = null,
    @field:b_2("lastPlayedChapterUpdateTime")
    val lastPlayedChapterUpdateTime: String? = null,

    @field:b_2("played")
    private val played: Boolean? = null,
    @field:b_2("progress")
    val progress: Double = 0.0
) {
    /**
     * Replaces the generated data-class string and labels it LastPlayedChapterBean rather than the
     * class name, so searches of logged output must use that label.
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
