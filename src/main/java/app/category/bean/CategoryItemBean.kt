/*
 * Holds a child category parsed by Gson, with a selection flag that takes part in equality and
 * hashing. Two items with the same id and name but different selection are therefore unequal and
 * usually hash differently.
 */
package app.category.bean

import com.google.gson.annotations.SerializedName as FieldKeyAnnotation

class CategoryItemBean {
    @FieldKeyAnnotation("categoryId")
    var categoryId: Long? = null

    @FieldKeyAnnotation("categoryName")
    var categoryName: String? = null

    /**
     * Private, so it is set only through Gson and read only by equals, hashCode and toString.
     */
    @FieldKeyAnnotation("isSelected")
    private var isSelected: Boolean = false


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CategoryItemBean) return false

        if (categoryId != other.categoryId) return false
        if (categoryName != other.categoryName) return false
        if (isSelected != other.isSelected) return false

        return true
    }

    override fun hashCode(): Int {
        // Null id or name contributes 0, the same rule as in the parent bean.
        var result = categoryId.hashCode()
        result = 31 * result + categoryName.hashCode()
        result = 31 * result + isSelected.hashCode()
        return result
    }

    override fun toString(): String {
        return "CategoryItemBean(categoryId=$categoryId, categoryName=$categoryName, isSelected=$isSelected)"
    }


}
