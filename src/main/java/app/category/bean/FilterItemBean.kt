/*
 * Holds one selectable option inside a filter row.
 */
package app.category.bean

data class FilterItemBean(
    val id: Long,
    val name: String,
    var isSelected: Boolean
)
