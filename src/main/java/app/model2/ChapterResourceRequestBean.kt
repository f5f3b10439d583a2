package app.model2

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is non-null with no default, so all five must be supplied.
 */
data class ChapterResourceRequestBean constructor(
    @b_2("businessId")
    val businessId: Long,
    @b_2("businessType")
    val businessType: Int,
    @b_2("chapterId")
    val chapterId: Long,
    @b_2("resourceType")
    val resourceType: String,
    @b_2("accessMode")
    val accessMode: String,
)
