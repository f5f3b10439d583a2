/*
 * Holds one page of category rows, with the total count, the current page and an end-of-data flag.
 */
package app.category.bean

import com.google.gson.annotations.SerializedName as FieldKeyAnnotation

data class CategoryPageData(
    @FieldKeyAnnotation("over")var over:Boolean = false
   ,@FieldKeyAnnotation("rows")var rows: MutableList<CategoryData> = arrayListOf()
   ,@FieldKeyAnnotation("total")var total:Int = 0
   ,@FieldKeyAnnotation("curPage")var curPage:Int = 0
)
