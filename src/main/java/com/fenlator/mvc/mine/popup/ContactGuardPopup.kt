/*
 * Builds a centered contact popup from one AppConfigBean. Email and QQ rows show their value, or a
 * default string when blank, with copy buttons dimmed and disabled when empty. The phone tip row
 * is fed from h5Urls: it starts on the first entry, and when there are at least two entries
 * switchRunnable is posted on tipView, sharing phoneList, currentIndex and tipView with this
 * popup. Up to three QR rows follow, and their spacers and section headers are shown only for the
 * rows that have content. Pending rotation is cancelled when the popup leaves the window.
 */
package com.fenlator.mvc.mine.popup

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.click.ClickRouter
import com.fenlator.R
import com.fenlator.common.guide.DispatchingClickListener
import com.fenlator.utils.DisplayUtils
import com.fenlator.widget.view.ImageView
import com.lxj.xpopup.core.CenterPopupView
import app.model2.AppConfigBean
import app.dispatch2.IndexedRunnable
import app.listeners2.ClickDispatcher
import qrcode.QrCodeEncoder

class ContactGuardPopup(context: Context, private val guardInfo: AppConfigBean) : CenterPopupView(context) {

    /**
     * Wait in milliseconds before switchRunnable is posted on tipView.
     */
    val switchDelayMs = 2800L
    var phoneList: List<String> = emptyList()
    /**
     * Reset to DEFAULT_INDEX on every onCreate, together with phoneList, so the rotation starts
     * from the entry shown first.
     */
    var currentIndex = DEFAULT_INDEX
    /**
     * Kept in a field so onDetachedFromWindow can remove the runnable from the same view it was
     * posted on.
     */
    var tipView: TextView? = null
    /**
     * This one instance is both posted and removed, so removeCallbacks reliably cancels it.
     */
    val switchRunnable = IndexedRunnable(17, this)

    override fun getImplLayoutId(): Int {
        return R.layout.layout_contact_guard
    }

    override fun getMaxWidth(): Int {
        // Caps the popup at 88% of the screen width, for example 1080 px becomes 950 px because
        // 950.4 is truncated by toInt.
        return (DisplayUtils.getScreenWidth(context) * 0.88f).toInt()
    }

    override fun onCreate() {
        val email = guardInfo.email.orEmpty()
        val qq = guardInfo.qq.orEmpty()
        val qqGroupInfos = guardInfo.h5Urls
        // A missing index gives an empty string, which bindQrRow treats as blank and hides that
        // row.
        val qwSupportUrl = qqGroupInfos.getOrNull(0).orEmpty()
        val api3 = qqGroupInfos.getOrNull(1).orEmpty()
        
        findViewById<View>(R.id.closeView).setOnClickListener(DispatchingClickListener(15, this))
        bindTipRow(R.id.emailView, R.id.emailCopy, R.id.emailTip, email)
        bindTipRow(R.id.qqView, R.id.qqCopy, R.id.qqTip, qq)
        
        val tipView = findViewById<TextView>(R.id.phoneTip)
        val phoneCopyView = findViewById<View>(R.id.phoneCopyView)
        val phoneCopy = findViewById<View>(R.id.phoneCopy)
        
        phoneList = qqGroupInfos
        currentIndex = DEFAULT_INDEX
        this.tipView = tipView
        // Shows entry 0 of the same list that rotates, or the default string when the list is
        // empty.
        tipView.text = qqGroupInfos.firstOrNull() ?: context.getString(R.string.app_default_value)
        val hasPhoneList = phoneList.isNotEmpty()
        phoneCopy.isEnabled = hasPhoneList
        // 0.38 alpha gives the disabled look. The same value is used in bindTipRow.
        phoneCopy.alpha = if (hasPhoneList) 1f else 0.38f
        
        val clickDispatcher = ClickDispatcher(20, this)
        phoneCopyView.setOnClickListener(clickDispatcher)
        phoneCopy.setOnClickListener(clickDispatcher)
        
        // Clearing first means a repeated onCreate cannot leave two copies of the runnable queued.
        tipView.removeCallbacks(switchRunnable)
        // Rotation needs at least two entries. With one entry the text stays fixed, and with none
        // it shows the default.
        if (phoneList.size > 1) {
            tipView.postDelayed(switchRunnable, switchDelayMs)
        }

        findViewById<View>(R.id.qqRecordTip).visibility = View.GONE
        findViewById<View>(R.id.qqRecordView).visibility = View.GONE

        val qqQrUrl = guardInfo.qqQrUrl.orEmpty()
        var hasCustomerServiceTip = false
        val customerServiceTipView = findViewById<View>(R.id.customerServiceTipView)
        val customerServiceRow = findViewById<FrameLayout>(R.id.customerServiceRow)
        val customerServiceQr = findViewById<ImageView>(R.id.customerServiceQr)

        if (qqQrUrl.isBlank()) {
            customerServiceTipView.visibility = View.GONE
        } else {
            hasCustomerServiceTip = true
            customerServiceTipView.visibility = View.VISIBLE
            customerServiceRow.visibility = View.VISIBLE
            // Unlike the other two QR rows, this one hands the URL to the view instead of encoding
            // a QR code locally.
            customerServiceQr.setDataSource(qqQrUrl)
            customerServiceRow.setOnLongClickListener(SaveImageLongClickListener(customerServiceRow))
            customerServiceQr.setOnLongClickListener(SaveImageLongClickListener(customerServiceQr))
        }

        val hasSupportQrCode = bindQrRow(R.id.qwServiceTipView, R.id.qwServiceRow, R.id.qwServiceQr, qwSupportUrl)
        val hasApi3QrCode = bindQrRow(R.id.api3TipView, R.id.api3Row, R.id.api3Qr, api3)
        // Drives every section-level visibility below. If no row has content, the whole QR area
        // and tips are hidden.
        val hasAnyQrCode = hasCustomerServiceTip || hasSupportQrCode || hasApi3QrCode

        findViewById<View>(R.id.qrSectionView).visibility =
            if (hasAnyQrCode) View.VISIBLE else View.GONE
        findViewById<View>(R.id.qrSectionSpace).visibility =
            if (hasAnyQrCode) View.VISIBLE else View.GONE
        // Divider between the first two rows, only when both are shown.
        findViewById<View>(R.id.qwServiceSpace).visibility =
            if (hasCustomerServiceTip && hasSupportQrCode) View.VISIBLE else View.GONE
        // Shown when the api3 row has a row above it. For example, support plus api3 shows it, but
        // api3 alone hides it.
        findViewById<View>(R.id.api3Space).visibility =
            if ((hasCustomerServiceTip || hasSupportQrCode) && hasApi3QrCode) View.VISIBLE else View.GONE
        findViewById<View>(R.id.tipsView).visibility =
            if (hasAnyQrCode) View.VISIBLE else View.GONE
    }

    override fun onDetachedFromWindow() {
        // Removing before super stops the rotation from touching tipView after the popup is gone.
        tipView?.removeCallbacks(switchRunnable)
        super.onDetachedFromWindow()
    }

    /**
     * Blank values show the default string and disable the copy button. ClickRouter receives the
     * raw value, so it gets an empty string in that case.
     */
    private fun bindTipRow(rowId: Int, copyId: Int, tipId: Int, value: String) {
        val tipView = findViewById<TextView>(tipId)
        val copyView = findViewById<View>(rowId)
        val copyButton = findViewById<View>(copyId)
        tipView.text = value.ifBlank { context.getString(R.string.app_default_value) }
        copyButton.isEnabled = value.isNotBlank()
        copyButton.alpha = if (value.isNotBlank()) 1f else 0.38f
        val clickListener = ClickRouter(value, 8, this)
        copyView.setOnClickListener(clickListener)
        copyButton.setOnClickListener(clickListener)
    }

    private fun bindQrRow(
        tipId: Int,
        rowId: Int,
        qrId: Int,
        qrUrl: String
    ): Boolean {
        val tipView = findViewById<View>(tipId)
        val rowView = findViewById<FrameLayout>(rowId)
        val qrView = findViewById<android.widget.ImageView>(qrId)
        if (qrUrl.isBlank()) {
            tipView.visibility = View.GONE
            return false
        }
        // The code is encoded at 68 dp converted to pixels, so its bitmap size follows the screen
        // density.
        qrView.setImageBitmap(QrCodeEncoder.encode(DisplayUtils.dpToPx(context, 68f), qrUrl))
        tipView.visibility = View.VISIBLE
        rowView.visibility = View.VISIBLE
        // Both the row and the image save the row or image view itself as the picture, whichever
        // was long-pressed.
        rowView.setOnLongClickListener(SaveImageLongClickListener(rowView))
        qrView.setOnLongClickListener(SaveImageLongClickListener(qrView))
        return true
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
