/*
 * One favorite folder from a response. All fields are nullable and private. The getters expose
 * only the folder's name, image, synopsis and novel, manga and radio counts. The ids and the
 * create and update fields cannot be read from outside.
 */
package app.favorite

data class FavoriteFolderRowsBean(
    private val createBy: String? = null,
    private val createTime: String? = null,
    private val folderId: Long? = null,
    private val folderName: String? = null,
    private val imgUrl: String? = null,
    private val isDefault: Int? = null,
    private val mangaCount: Int? = null,
    private val memberId: Long? = null,
    private val novelCount: Int? = null,
    private val radioCount: Int? = null,
    private val synopsis: String? = null,
    private val updateBy: String? = null,
    private val updateTime: String? = null
) {
    fun getFolderName(): String? {
        return this.folderName
    }

    fun getImgUrl(): String? {
        return this.imgUrl
    }

    /**
     * The counts are null when absent, so callers must handle null instead of assuming zero.
     */
    fun getMangaCount(): Int? {
        return this.mangaCount
    }

    fun getNovelCount(): Int? {
        return this.novelCount
    }

    fun getRadioCount(): Int? {
        return this.radioCount
    }

    fun getSynopsis(): String? {
        return this.synopsis
    }
}
