/*
 * Request body for saveOrCancel, sent as chapterId plus an optional folderId that defaults to
 * null.
 */
package com.fenlator.mvc.mine.subscribe

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as FieldKeyAnnotation

@Keep
data class FavoriteChapterSaveBody(
    @FieldKeyAnnotation("chapterId")
    val chapterId: Long,
    @FieldKeyAnnotation("folderId")
    val folderId: Long? = null,
)
