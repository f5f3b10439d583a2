/*
 * Holds a page of MediaBean rows. Beyond curPage, over and total, it also carries totalPage, and
 * any absent key keeps its default.
 */
package app.model2

import com.google.gson.annotations.SerializedName as FieldKeyAnnotation

data class MediaPageData(
    @FieldKeyAnnotation("over")
    var over: Boolean = false,
    @FieldKeyAnnotation("rows")
    var rows: MutableList<MediaBean> = mutableListOf(),
    @FieldKeyAnnotation("total")
    var total: Int = 0,
    @FieldKeyAnnotation("curPage")
    var curPage: Int = 0,
    @FieldKeyAnnotation("totalPage")
    var totalPage: Int = 0
)
