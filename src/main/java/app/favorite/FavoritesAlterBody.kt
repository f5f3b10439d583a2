package app.favorite

// 修改收藏夹
data class FavoritesAlterBody(val folderId: Long, val folderName: String?, val synopsis: String?)
