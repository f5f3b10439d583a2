package app.model2

import com.google.gson.annotations.SerializedName as b_2

/**
 * Unlike the other fields, isFullAccess, trialStatus, trialTime, expireInSeconds and duration are
 * non-null and default to false or zero, so a missing value reads the same as an explicit false or
 * zero.
 */
data class ChapterResourceBean constructor(
    @b_2("chapterId")
    private val chapterId: Long? = null,
    @b_2("businessId")
    private val businessId: Long? = null,
    @b_2("businessType")
    private val businessType: Int? = null,
    @b_2("resourceType")
    private val resourceType: String? = null,
    @b_2("accessState")
    val accessState: String? = null,
    @b_2("accessMode")
    val accessMode: String? = null,
    @b_2("isFullAccess")
    val isFullAccess: Boolean = false,
    @b_2("resourceUrl")
    val resourceUrl: String? = null,
    @b_2("srtUrl")
    val srtUrl: String? = null,
    @b_2("trialResourceUrl")
    private val trialResourceUrl: String? = null,
    @b_2("expireInSeconds")
    private val expireInSeconds: Int = 0,
    @b_2("duration")
    private val duration: Long = 0,
    @b_2("trialStatus")
    val trialStatus: Boolean = false,
    @b_2("trialTime")
    val trialTime: Long = 0,
    @b_2("trialUnavailableReason")
    val trialUnavailableReason: String? = null,
) {
    /**
     * A blank or whitespace-only srtUrl counts as absent.
     */
    fun hasSrtUrl(): Boolean {
        return !srtUrl.isNullOrBlank()
    }

    // Falls back to the trial URL when the full resource URL is blank
    fun getAvailableResourceUrl(): String {
        var s = resourceUrl
        if (s.isNullOrBlank()) {
            s = trialResourceUrl
        }
        // Returns an empty string when both URLs are null. A blank trial URL is returned
        // unchanged.
        return s ?: ""
    }
}
