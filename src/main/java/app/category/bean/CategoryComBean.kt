/*
 * Holds a category parsed from JSON by Gson, together with its list of child items. Equality,
 * hashing and the string form all cover the id, the name and the children.
 */
package app.category.bean

import com.google.gson.annotations.SerializedName as FieldKeyAnnotation

class CategoryComBean {
    @FieldKeyAnnotation("categoryId")
    val categoryId: Long? = null

    @FieldKeyAnnotation("categoryName")
    val categoryName: String? = null

    @FieldKeyAnnotation("children")
    val children: List<CategoryItemBean>? = null


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CategoryComBean) return false

        if (categoryId != other.categoryId) return false
        if (categoryName != other.categoryName) return false
        if (children != other.children) return false

        return true
    }

    override fun hashCode(): Int {
        // Kotlin's hashCode on a nullable value gives 0 for null. So a bean whose fields are all
        // null hashes to 0, and each later field is folded in as 31 times the running result plus
        // its own hash.
        var result = categoryId.hashCode()
        result = 31 * result + categoryName.hashCode()
        result = 31 * result + children.hashCode()
        return result
    }

    override fun toString(): String {
        return "CategoryComBean(categoryId=$categoryId, categoryName=$categoryName, children=$children)"
    }


}
