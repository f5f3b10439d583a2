package com.fenlator.mvc.drama

import app.api.ApiServices
import app.favorite.FavoritesAlterBody

/**
 * V2编辑文件夹
 */
suspend fun v2FolderEdit(
    folderId: Long,
    folderName: String,
    synopsis: String
) = ApiServices.getApiService().editFolder(
    FavoritesAlterBody(folderId, folderName, synopsis)
)
