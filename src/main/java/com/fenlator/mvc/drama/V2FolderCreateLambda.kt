package com.fenlator.mvc.drama

import app.api.ApiServices
import app.favorite.FavoriteFolderBody

/**
 * V2创建文件夹
 */
suspend fun v2FolderCreate(
    businessType: Int,
    businessId: Long,
    folderName: String,
    synopsis: String,
    isDefault: Int
) = ApiServices.getApiService().createFolder(
    FavoriteFolderBody(
        businessId = businessId,
        businessType = businessType,
        folderName = folderName,
        synopsis = synopsis,
        isDefault = isDefault
    )
)
