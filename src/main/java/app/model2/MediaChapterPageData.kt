/*
 * Holds one page of chapter rows with its curPage, over flag and total. All defaults give Gson a
 * no-arg constructor, so absent keys stay 0, false or empty.
 */
package app.model2

import com.google.gson.annotations.SerializedName as FieldKeyAnnotation

data class MediaChapterPageData(
    @FieldKeyAnnotation("curPage")
    var curPage: Int = 0,
    @FieldKeyAnnotation("over")
    var over: Boolean = false,
    @FieldKeyAnnotation("rows")
    var rows: MutableList<MediaChapterBean> = mutableListOf(),
    @FieldKeyAnnotation("total")
    var total: Int = 0
)
