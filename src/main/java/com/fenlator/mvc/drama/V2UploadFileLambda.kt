package com.fenlator.mvc.drama

import app.api.ApiServices
import app.util.mime.MimeTypes
import java.io.File
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.MultipartBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull

// 按文件扩展名查找媒体类型，无扩展名或扩展名未登记时不带媒体类型
suspend fun v2UploadFile(files: File) = ApiServices.getApiService().uploadFiles(
    MultipartBody.Part.createFormData(
        files.name,
        files.name,
        files.asRequestBody(
            files.name.lastIndexOf(".").let { i ->
                if (i < 0) null else MimeTypes.mimeTypeMap[files.name.substring(i)]?.toMediaTypeOrNull()
            }
        )
    )
)
