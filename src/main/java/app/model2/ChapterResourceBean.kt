/*
 * Describes the media resource of a chapter: access state and mode, full and trial URLs, subtitle
 * URL, duration and trial limits. Two helpers choose what to use, one checking for subtitles and
 * one picking the full or trial URL.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class ChapterResourceBean constructor(
    @SerializedName("chapterId")
    private val chapterId: Long? = null,
    @SerializedName("businessId")
    private val businessId: Long? = null,
    @SerializedName("businessType")
    private val businessType: Int? = null,
    @SerializedName("resourceType")
    private val resourceType: String? = null,
    @SerializedName("accessState")
    val accessState: String? = null,
    @SerializedName("accessMode")
    val accessMode: String? = null,
    @SerializedName("isFullAccess")
    val isFullAccess: Boolean = false,
    @SerializedName("resourceUrl")
    val resourceUrl: String? = null,
    @SerializedName("srtUrl")
    val srtUrl: String? = null,
    @SerializedName("trialResourceUrl")
    private val trialResourceUrl: String? = null,
    @SerializedName("expireInSeconds")
    private val expireInSeconds: Int = 0,
    @SerializedName("duration")
    private val duration: Long = 0,
    @SerializedName("trialStatus")
    val trialStatus: Boolean = false,
    @SerializedName("trialTime")
    val trialTime: Long = 0,
    @SerializedName("trialUnavailableReason")
    val trialUnavailableReason: String? = null,
) {
    fun hasSrtUrl(): Boolean {
        // Blank strings such as " " count as absent, not just null.
        return !srtUrl.isNullOrBlank()
    }

    // Falls back to the trial URL when the full resource URL is blank
    fun getAvailableResourceUrl(): String {
        var s = resourceUrl
        // A blank resourceUrl, for example "", moves on to trialResourceUrl, which is returned as
        // it is even if it is blank too.
        if (s.isNullOrBlank()) {
            s = trialResourceUrl
        }
        // When both URLs are null, the result is an empty string, so callers never receive null.
        return s ?: ""
    }
}
