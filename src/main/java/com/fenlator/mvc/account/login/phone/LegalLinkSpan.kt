/*
 * Makes one agreement link inside text clickable. A tap opens the in-app browser with the
 * agreement's title, URL and brand name, and the link is drawn in the given colour without an
 * underline.
 */
package com.fenlator.mvc.account.login.phone

import android.content.Intent
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.fenlator.R
import com.fenlator.main.BrowserV2Activity
import com.blankj.utilcode.util.ToastUtils

class LegalLinkSpan(
    val fragment: PhoneLoginFragment,
    val agreement: PhoneLoginFragment.AgreementLink,
    val linkColor: Int,
) : ClickableSpan() {
    override fun onClick(view: View) {
        val title = agreement.title
        // A blank URL shows a not-ready toast instead of opening an empty browser page.
        if (agreement.url.isBlank()) {
            ToastUtils.showShort(fragment.getString(R.string.login_agreement_link_not_ready))
            return
        }
        fragment.startActivity(
            Intent(fragment.requireContext(), BrowserV2Activity::class.java)
                .putExtra("title", title)
                .putExtra("url", agreement.url)
                .putExtra("legalBrandName", fragment.getString(R.string.login_brand_name)),
        )
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = linkColor
        ds.isUnderlineText = false
    }
}
