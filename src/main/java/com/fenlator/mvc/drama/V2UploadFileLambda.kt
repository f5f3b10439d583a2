package com.fenlator.mvc.drama

import app.api.ApiServices
import app.util.mime.MimeTypes
import java.io.File
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.x_2

// 按文件扩展名查找媒体类型，扩展名未登记时抛出 NullPointerException
suspend fun v2UploadFile(files: File) = ApiServices.getApiService().uploadFiles(
    x_2.c_2.a_2.a(
        files.name,
        files.asRequestBody(
            xb.c_2.a(
                MimeTypes.mimeTypeMap[files.name.substring(files.name.lastIndexOf("."))]!!,
            )
        )
    )
)
