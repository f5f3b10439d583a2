/*
 * Has the same paged shape as the chapter page, but its rows are CommentBean items, and a key
 * missing from the response keeps its default.
 */
package app.model2

import comment.CommentBean
import com.google.gson.annotations.SerializedName as FieldKeyAnnotation

data class MediaCommentPageData(
    @FieldKeyAnnotation("curPage")
    var curPage: Int = 0,
    @FieldKeyAnnotation("over")
    var over: Boolean = false,
    @FieldKeyAnnotation("rows")
    var rows: MutableList<CommentBean> = mutableListOf(),
    @FieldKeyAnnotation("total")
    var total: Int = 0
)
