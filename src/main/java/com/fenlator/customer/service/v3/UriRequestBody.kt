/*
 * OkHttp request body that streams a content Uri through the ContentResolver only when the body is
 * written. It reports the size and MIME type the caller passes in. If the stream can't be opened,
 * writing throws a CustomerServiceException with status 422.
 */
package com.fenlator.customer.service.v3

import android.content.ContentResolver
import android.net.Uri
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source

class UriRequestBody(
    private val mimeType: String,
    private val size: Long,
    private val resolver: ContentResolver,
    private val uri: Uri
) : RequestBody() {
    /**
     * The length is returned as given and is not measured.
     */
    override fun contentLength(): Long = size

    /**
     * toMediaType throws for a malformed MIME string.
     */
    override fun contentType(): MediaType = mimeType.toMediaType()

    override fun writeTo(sink: BufferedSink) {
        // The stream is opened anew on each call to writeTo and closed by use.
        resolver.openInputStream(uri)?.use { stream ->
            sink.writeAll(stream.source())
        } ?: throw CustomerServiceException(422, "CS_ATTACHMENT_INVALID")
    }
}
