/*
 * Holds the values of a chapter resource request; unlike ChapterResourceBean, every field here is
 * required and non-null.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class ChapterResourceRequestBean constructor(
    @SerializedName("businessId")
    val businessId: Long,
    @SerializedName("businessType")
    val businessType: Int,
    @SerializedName("chapterId")
    val chapterId: Long,
    @SerializedName("resourceType")
    val resourceType: String,
    @SerializedName("accessMode")
    val accessMode: String,
)
