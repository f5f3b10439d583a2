/*
 * Shows a web page from the "url" extra under a title bar taken from the "name" extra, in a
 * vertical layout built in code rather than from XML. A missing or blank url finishes the page at
 * once, and orientation comes from the "orientation" extra, defaulting to portrait. The window
 * draws edge to edge, and an insets listener pads the root by the system bar sizes. The WebView is
 * kept in a field only so onDestroy can stop and destroy it.
 */
package com.fenlator.mvc.account.fusion

import android.app.Activity
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

/**
 * 协议页面：顶部标题栏 + 全宽 WebView，纵向布局。
 */
class FusionProtocolActivity : Activity() {

    private var webView: WebView? = null

    /**
     * Adds 0.5 before truncating to round to the nearest pixel; e.g. 16 at density 1.3 gives 20.8
     * + 0.5 = 21.3, so 21.
     */
    private fun Int.dpToPx(): Int = (this * resources.displayMetrics.density + 0.5f).toInt()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so content lays out behind the system bars; the insets
        // listener below restores the spacing.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)

        val url = intent.getStringExtra("url")
        // Leaves before any view or WebView is created, so onDestroy then finds webView still
        // null.
        if (url.isNullOrBlank()) {
            finish()
            return
        }
        requestedOrientation = intent.getIntExtra("orientation", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)

        val titleView = TextView(this).apply {
            text = intent.getStringExtra("name") ?: ""
            gravity = Gravity.CENTER_VERTICAL
            setTextColor(Color.parseColor("#222222"))
            textSize = 16f
            setPadding(16.dpToPx(), 0, 16.dpToPx(), 0)
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 56.dpToPx()
            )
        }

        val web = WebView(this).apply {
            // Height 0 with weight 1 makes the WebView fill all height left below the 56dp title.
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                0,
                1f
            )
            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // URLs to another app.
            webViewClient = WebViewClient()
            settings.apply {
                javaScriptEnabled = true
                javaScriptCanOpenWindowsAutomatically = true
                cacheMode = WebSettings.LOAD_DEFAULT
                useWideViewPort = true
                loadWithOverviewMode = true
                domStorageEnabled = true
                builtInZoomControls = false
                displayZoomControls = false
                setSupportZoom(false)
            }
            loadUrl(url)
        }
        webView = web

        val container = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            addView(titleView)
            addView(web)
            // Pads all four sides by the system bar insets and returns them unconsumed, so the
            // title sits below the status bar.
            ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                v.updatePadding(
                    left = systemBars.left,
                    top = systemBars.top,
                    right = systemBars.right,
                    bottom = systemBars.bottom
                )
                insets
            }
        }
        setContentView(container)
        // Asks for an insets pass so the listener runs on the first layout.
        ViewCompat.requestApplyInsets(container)
    }

    override fun onDestroy() {
        // Loading is stopped and the WebView destroyed before super.onDestroy; clearing the field
        // drops the reference.
        webView?.apply {
            stopLoading()
            destroy()
        }
        webView = null
        super.onDestroy()
    }
}
