/*
 * Binds each non-null notice emitted by the detail view model to the detail fragment's views. It
 * sets the title, a tag label with a fallback string and a date, loads the notice HTML into the
 * WebView, and rebinds the share button to the latest notice.
 */
package com.fenlator.mvc.notice

import androidx.core.content.ContextCompat
import com.fenlator.R
import com.fenlator.ext.checkTagDebug
import kotlinx.coroutines.flow.FlowCollector
import app.notice.NoticeBean
import app.tasks.ClickHandler

/** Collects [NoticeDetailViewModel.noticeResult] and binds the result to the UI. */
class NoticeCollector(private val fragment: NoticeDetailFragment) : FlowCollector<NoticeBean?> {
    override suspend fun emit(value: NoticeBean?) {
        // A null emission leaves whatever is already on screen unchanged.
        if (value == null) return
        checkTagDebug(fragment.logTag)
        fragment.binding.tvTitle.text = value.noticeTitle ?: ""
        fragment.binding.itemNoticeTag.text = value.noticeTypeName?.takeIf { it.isNotBlank() }
            ?: fragment.getString(R.string.notice_tag_notification)
        // A non-blank createTime keeps only the text before its first space, which drops any time
        // part. Failing that, a positive releaseTime is formatted, for example 1_700_000_000
        // counts as seconds and becomes 1_700_000_000_000 ms. If neither value is usable, the text
        // is empty.
        fragment.binding.itemNoticeTime.text = value.createTime?.takeIf { it.isNotBlank() }?.substringBefore(" ")
            ?: value.releaseTime?.takeIf { it > 0 }?.let {
                // Values below 10^12 are seconds, not milliseconds
                val mills = if (it < 1_000_000_000_000L) it * 1000 else it
                java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA)
                    .format(java.util.Date(mills))
            } ?: ""
        val body = value.noticeContent ?: ""
        // The text colour becomes #RRGGBB by masking off alpha, so 0xFF212121 gives "#212121".
        // noticeContent is inserted into the body as raw HTML.
        fragment.binding.webview.loadDataWithBaseURL(
            null, """
            <!DOCTYPE html>
            <html>
            <head>
                <meta name="viewport" content="width=device-width, initial-scale=1.0, maximum-scale=1.0">
                <style>
                    body { margin: 0; padding: 0; color: ${String.format(
                        "#%06X",
                        ContextCompat.getColor(fragment.requireContext(), R.color.appTextPrimary) and 0xFFFFFF
                    )}; font-size: 16px; line-height: 1.75; word-break: break-word; }
                    img { max-width: 100%; height: auto; display: block; margin: 0 auto; }
                    p { margin: 0 0 14px; }
                </style>
            </head>
            <body>$body</body>
            </html>
        """.trimIndent(), "text/html", "UTF-8", null
        )
        // The listener is replaced on every emission, so it always captures the most recently
        // bound notice.
        fragment.binding.noticeShare.setOnClickListener(ClickHandler(fragment, 8, value))
    }
}
