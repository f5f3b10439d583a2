package app.favorite

/**
 * Paged favorite-folder list. Only rows can be read from outside, through getRows.
 */
data class FavoriteFolderListBean(
    private val curPage: Long? = null,
    private val over: Boolean? = null,
    private val rows: List<FavoriteFolderRowsBean>? = null,
    private val total: Long? = null
) {
    fun getRows(): List<FavoriteFolderRowsBean>? {
        return this.rows
    }
}
