package com.fenlator.mvc.msg

import app.api.ApiServices
import app.util.mime.MimeTypes
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/** Builds the request that uploads [files] as a multipart part named after the file. */
fun v2UploadFile(files: File) = suspend {

    val dot = files.name.lastIndexOf(".")
    val mediaType = if (dot < 0) null else MimeTypes.mimeTypeMap[files.name.substring(dot)]?.toMediaTypeOrNull()
    val requestBody = files.asRequestBody(mediaType)
    val part = MultipartBody.Part.createFormData(files.name, files.name, requestBody)

    ApiServices.getApiService().uploadFiles(part)
}
