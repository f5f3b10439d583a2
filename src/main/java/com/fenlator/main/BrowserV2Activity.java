/*
 * Shows either a web page or an HTML string in a WebView, titled from the intent's "title" extra.
 * Each time a page finishes loading, BrowserWebViewClient runs a script in the page. The script
 * rewrites every occurrence of a fixed brand text in the page's text nodes and title to the
 * intent's legalBrandName extra. createObserver registers nothing.
 */
package com.fenlator.main;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fenlator.base.v2.BaseActivityV2;
import com.fenlator.databinding.ActivityBrowserV2Binding;
import org.json.JSONObject;

public class BrowserV2Activity extends BaseActivityV2<me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel, ActivityBrowserV2Binding> {

    /**
     * Intent extra key, read again on every page finish rather than once at start.
     */
    public static final String EXTRA_LEGAL_BRAND_NAME = "legalBrandName";

    public final class BrowserWebViewClient extends WebViewClient {
        @Override
        public final void onPageFinished(WebView view, String str) {
            super.onPageFinished(view, str);
            String legalBrandName = BrowserV2Activity.this.getIntent().getStringExtra(EXTRA_LEGAL_BRAND_NAME);
            // Skips the script when there is no brand name or it equals the fixed text, since
            // replacing the text with itself would change nothing.
            if (legalBrandName == null || legalBrandName.isEmpty() || "示例电台".equals(legalBrandName)) {
                return;
            }
            // JSONObject.quote turns the name into a double-quoted, escaped JavaScript string
            // literal, so quotes or backslashes in it cannot end the literal. The tree walker
            // visits only text nodes, and split/join replaces every occurrence, so a node reading
            // X, fixed text, Y becomes X, brand, Y.
            view.evaluateJavascript(
                    "(function(){"
                            + "var brand=" + JSONObject.quote(legalBrandName) + ";"
                            + "var walker=document.createTreeWalker(document.body,NodeFilter.SHOW_TEXT);"
                            + "var node;"
                            + "while((node=walker.nextNode())){"
                            + "if(node.nodeValue&&node.nodeValue.indexOf('示例电台')!==-1){"
                            + "node.nodeValue=node.nodeValue.split('示例电台').join(brand);"
                            + "}}"
                            + "if(document.title){document.title=document.title.split('示例电台').join(brand);}"
                            + "})();",
                    null
            );
        }
    }

    @Override
    public void createObserver() {
    }

    /**
     * JavaScript must stay enabled for evaluateJavascript in BrowserWebViewClient to run the brand
     * script.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView(Bundle savedInstanceState) {
        ((ActivityBrowserV2Binding) this.mDatabind).browserMenu.setMaxTitle(getIntent().getStringExtra("title"));
        ((ActivityBrowserV2Binding) this.mDatabind).browserPage.getSettings().setJavaScriptEnabled(true);
        ((ActivityBrowserV2Binding) this.mDatabind).browserPage.getSettings().setDomStorageEnabled(true);
        ((ActivityBrowserV2Binding) this.mDatabind).browserPage.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        ((ActivityBrowserV2Binding) this.mDatabind).browserPage.getSettings().setLoadWithOverviewMode(true);
        ((ActivityBrowserV2Binding) this.mDatabind).browserPage.getSettings().setSupportZoom(true);
        ((ActivityBrowserV2Binding) this.mDatabind).browserPage.getSettings().setDefaultTextEncodingName("utf-8");
        ((ActivityBrowserV2Binding) this.mDatabind).browserPage.setWebViewClient(new BrowserWebViewClient());
        // 有正文优先用正文
        String content = getIntent().getStringExtra("content");
        // An empty content string falls back to the url extra. The HTML is loaded with no base
        // URL, so relative links in it have no real page to resolve against.
        if (content != null && !content.isEmpty()) {
            ((ActivityBrowserV2Binding) this.mDatabind).browserPage.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
        } else {
            ((ActivityBrowserV2Binding) this.mDatabind).browserPage.loadUrl(getIntent().getStringExtra("url"));
        }
    }
}
