/*
 * Maps one banner object from JSON through Gson's SerializedName keys into a data class whose
 * fields are all private, so outside code sees their values only through toString and the
 * generated equals and hashCode.
 */
package app.banner

import app.model2.Episode
import com.google.gson.annotations.SerializedName as FieldKeyAnnotation

data class BannerData(
    @FieldKeyAnnotation("subjectId") private val subjectId: String = "",
    @FieldKeyAnnotation("coverImgUrl") private val coverImageUrl: String = "",
    @FieldKeyAnnotation("subjectName") private val subjectName: String = "",
    @FieldKeyAnnotation("objectId") private val objectId: Long = 0L,
    @FieldKeyAnnotation("redirectUrl") private val redirectUrl: String = "",
    @FieldKeyAnnotation("type") private val type: Int = 0,
    @FieldKeyAnnotation("url") private val url: String = "",
    @FieldKeyAnnotation("song") private val song: Episode? = null
) {
    override fun toString(): String {
        // Labels subjectId, coverImageUrl, subjectName and objectId as id, pic, name and targetId,
        // while the other fields keep their own names.
        return "BannerData(id=$subjectId, pic=$coverImageUrl, name=$subjectName, " +
                "targetId=$objectId, redirectUrl=$redirectUrl, type=$type, url=$url, song=$song)"
    }
}
