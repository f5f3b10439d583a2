package app.update.bean

import com.google.gson.annotations.SerializedName

/** An uploaded file (/v2/upload/file): its address and its upload id, which the chat and profile calls name as ossId or fileId. */
data class FilesUpdateBean(
    @SerializedName("url")
    val url: String = "",
    @SerializedName("ossId")
    val ossId: String = "",
    @SerializedName("fileName")
    val fileName: String = "",
) {
    val fileId: String get() = ossId
}
