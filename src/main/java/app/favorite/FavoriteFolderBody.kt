/*
 * Request body for favorite folder operations. Every field is optional except isDefault, which
 * defaults to 1.
 */
package app.favorite

data class FavoriteFolderBody(
    val businessId: Long? = null,
    val businessIds: List<Long>? = null,
    val businessType: Int? = null,
    val folderName: String? = null,// 收藏夹名称
    val synopsis: String? = null, // 简介
    val folderId: Long? = null,
    val isDefault: Int = 1
)
