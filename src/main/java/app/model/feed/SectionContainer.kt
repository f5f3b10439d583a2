package app.model.feed

import android.graphics.Rect

/**
 * Container for a section with its column header, content and styling.
 */
data class SectionContainer(
    private var column: Column,
    private var content: Any, // RecordList or other content
    private var backgroundRes: Int,
    private var cornerRadius: Float,
    private var padding: Rect?
) {

    /**
     * A null padding contributes 0. Replacing content changes the hash, so avoid setContent while
     * the object is a hash key.
     */
    override fun hashCode(): Int {
        var result = column.hashCode()
        result = 31 * result + content.hashCode()
        result = 31 * result + backgroundRes
        result = 31 * result + cornerRadius.hashCode()
        result = 31 * result + (padding?.hashCode() ?: 0)
        return result
    }

    /**
     * Provides access to content.
     */
    fun getContent(): Any = content

    /**
     * Replaces the content.
     */
    fun setContent(content: RecordList) {
        this.content = content
    }
}
