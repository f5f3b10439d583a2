/*
 * Groups filter options under a parent and records which child is chosen.
 */
package app.category.bean

data class FilterRowBean(
    val parentId: Long,
    val parentName: String,
    val children: List<FilterItemBean>,
    var selectedChildId: Long
)
