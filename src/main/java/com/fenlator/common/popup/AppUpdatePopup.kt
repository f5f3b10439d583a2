package com.fenlator.common.popup

import android.annotation.SuppressLint
import android.app.Activity
import android.widget.TextView
import app.ui2.ClickDispatcher
import app.update.AppReleaseInfoBean
import com.azhon.appupdate.listener.OnDownloadListener
import com.fenlator.R
import com.fenlator.common.guide.DispatchingClickListener
import com.lxj.xpopup.core.CenterPopupView
import java.io.File

/**
 * 新版本弹框: the new version's notes and an update button; the button downloads the APK through
 * the app-update DownloadManager (ClickDispatcher kind 4) and, once done, installs it.
 */
@SuppressLint("ViewConstructor")
class AppUpdatePopup(activity: Activity, val updateInfoBean: AppReleaseInfoBean) : CenterPopupView(activity) {

    /** Tag that btn_detail carries once the APK is downloaded. */
    val successTag = "success"

    lateinit var btn_detail: TextView

    /** The downloaded APK, set when the download is done. */
    var apk: File? = null

    val downloadListener = object : OnDownloadListener {
        override fun downloading(max: Int, progress: Int) {
            val percent = if (max > 0) (progress * 100L / max).toInt() else 0
            btn_detail.text = context.getString(R.string.app_update_progress, percent)
        }

        override fun done(apk: File) {
            this@AppUpdatePopup.apk = apk
            btn_detail.tag = successTag
            btn_detail.setText(R.string.app_update_install)
        }

        override fun error(e: Throwable) {
            btn_detail.setText(R.string.app_update_retry)
        }
    }

    override fun getImplLayoutId(): Int = R.layout.popup_app_update

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_version).text =
            context.getString(R.string.app_update_title, updateInfoBean.versionName)
        findViewById<TextView>(R.id.tv_notes).text = updateInfoBean.releaseNotes
        btn_detail = findViewById(R.id.btn_detail)
        btn_detail.setOnClickListener(ClickDispatcher(4, this))
        val close = findViewById<TextView>(R.id.btn_close)
        // A forced update offers no way to close the popup.
        if (updateInfoBean.isForce) {
            close.visibility = GONE
        } else {
            close.setOnClickListener(DispatchingClickListener(1, this))
        }
    }
}
