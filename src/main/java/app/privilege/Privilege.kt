/*
 * Describes one privilege as an icon resource id, a title, a description and an optional tag, with
 * value equality over all four.
 */
package app.privilege

/**
 * All properties are read-only vals, so equals and hashCode stay stable for an instance used as a
 * set member or map key.
 */
class Privilege(
    val iconRes: Int, val title: String, val description: String,
    val tag: String?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Privilege) return false

        if (iconRes != other.iconRes) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (tag != other.tag) return false

        return true
    }

    override fun hashCode(): Int {
        var result = iconRes.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + description.hashCode()
        // A null tag adds 0, so only the other three fields affect the hash.
        result = 31 * result + (tag?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Privilege(iconRes=$iconRes, title=$title, description=$description, tag=$tag)"
    }
}
