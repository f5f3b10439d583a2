package com.fenlator.mvc.notice

import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * The notice page's web client: once the notice body has loaded, each image in it reports its
 * address to the page's "imageListener" bridge when tapped.
 */
class NoticeWebViewClient(private val fragment: NoticeDetailFragment) : WebViewClient() {
    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        if (!fragment.isAdded) return
        view.evaluateJavascript(
            "(function(){var imgs=document.getElementsByTagName('img');" +
                "for(var i=0;i<imgs.length;i++){imgs[i].onclick=function(){window.imageListener.openImage(this.src);};}})()",
            null
        )
    }
}
