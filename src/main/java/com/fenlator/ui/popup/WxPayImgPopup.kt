/*
 * Center popup showing a payment QR code for an order, with its title, price, order id and a
 * countdown to the payment deadline. l sizes the image to the popup's width, encodes the url into
 * a QR bitmap, and for wxpay or alipay reads the deadline that PlaceOrderHandler stored under a
 * v/b-prefixed order key to work out the remaining time. Other methods get a visible go-pay label
 * instead. The countdown timer started in l is cancelled in m, which also reports a code to
 * onPopupClick when that callback has been set.
 */
package com.fenlator.ui.popup

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.payment.ProductData
import com.fenlator.R
import com.fenlator.common.CurrencyUtil
import com.fenlator.utils.DisplayUtils
import com.lxj.xpopup.core.CenterPopupView
import androidx.appcompat.app.AppCompatActivity
import prefs.PrefsStore
import qrcode.QrCodeEncoder

/**
 * 支付二维码Popup
 */
@SuppressLint("ViewConstructor")
class WxPayImgPopup(
    context: AppCompatActivity,
    var url: String,
    var payMethod: String,
    var payPrice: Double,
    var orderId: String,
    var productData: ProductData?
) :
    CenterPopupView(context) {

    private var countDownTimer: CountDownTimer? = null
    /**
     * Milliseconds left until the stored deadline; it stays 0 unless payMethod is wxpay or alipay
     * and productData is non-null, and it is negative when the deadline has passed or none is
     * stored.
     */
    @JvmField var countdownMillis = 0L
    private val prefsStore = PrefsStore.get("com.waqufm.system")

    @SuppressLint("SetTextI18n")
    override fun l() {
        val tvTitle = findViewById<TextView>(R.id.tvTitle)
        val tvPayType = findViewById<TextView>(R.id.tvPayType)
        val ivWxPayImg = findViewById<ImageView>(R.id.ivWxPayImg)

        // 二维码边长不小于1
        val imgSize =
            DisplayUtils.dpToPx(context, 60f).let { Math.min(DisplayUtils.dpToPx(context, 205f), maxWidth - it) }
                .let { if (it < 1) 1 else it }
        // The side is min(205dp, maxWidth − 60dp), clamped to at least 1 px. For example, if those
        // dp values convert to 410 and 120 px and maxWidth is 600, the side is 410; with maxWidth
        // 400 it is 280.
        ivWxPayImg.layoutParams = ivWxPayImg.layoutParams.apply { width = imgSize; height = imgSize }
        // The bitmap is encoded before the payMethod check, so it is built for every method, but
        // it is only set on the image for wxpay and alipay.
        val bWxPayImg = QrCodeEncoder.encode(imgSize, url)

        val tvGoPay: TextView = findViewById(R.id.tvGoPay)
        val tvPrice: TextView = findViewById(R.id.tvPrice)
        val tvOrderId: TextView = findViewById(R.id.tvOrderId)


        tvOrderId.text = context.getString(R.string.order_id, orderId)
        when (payMethod) {
            "wxpay", "alipay" -> {
                ivWxPayImg.setImageBitmap(bWxPayImg)
                tvGoPay.setOnClickListener {
                }

                // 设置支付类型标签
                tvPayType.text = context.getString(
                    if (payMethod == "alipay") R.string.ali_pay_img_tip
                    else R.string.wx_pay_img_tip
                )

                // 设置标题和价格
                productData?.let {
                    // productType 0 shows a title with the product name; any other type shows a
                    // localized string built from duration, with a null duration shown as 0.
                    tvTitle.text = if (it.productType == 0) {
                        context.getString(R.string.buy_vip_video_tip, it.productName.orEmpty())
                    } else {
                        CurrencyUtil.getLocalizedString(context, R.string.onlyendplay, it.duration ?: 0)
                    }
                    tvPrice.text = context.getString(R.string.pay_price, payPrice.toString())
                    // 获取剩余支付时间
                    val prefix = if (it.productType == 0) "v" else "b"
                    // Example: productType 0 with order 42 reads "v42", and any other type reads
                    // "b42"; these match the keys PlaceOrderHandler writes for productType 0 and
                    // 1.
                    val key = "$prefix$orderId"
                    // Both the -1 default and the ClassCastException fallback stand for no usable
                    // deadline, whether the key is missing or holds a non-long value.
                    val savedTime = try {
                        prefsStore.preferences.getLong(key, -1L)
                    } catch (e: ClassCastException) {
                        -1L
                    }
                    // Example: a deadline stored 900000 ms after an order placed 60000 ms ago
                    // leaves 840000 ms; a missing deadline gives -1 minus the current time, a
                    // large negative number.
                    countdownMillis = savedTime - System.currentTimeMillis()
                }
            }

            else -> {
                // This leaves the QR image empty and countdownMillis at 0.
                tvGoPay.visibility = View.VISIBLE
                tvGoPay.text = context.getString(R.string.goto_wx_tip)
            }
        }

        // 启动倒计时
        val tvCountDown = findViewById<TextView>(R.id.tvCountDown)
        // The timer receives this popup, the countdown label and countdownMillis, which can be 0
        // or negative here.
        countDownTimer = WxPayCountdownTimer(this, tvCountDown, countdownMillis).start()
    }

    // 关闭时取消倒计时
    override fun m() {
        countDownTimer?.cancel()
        // onPopupClick is lateinit, so reading it before it is assigned would throw
        // UninitializedPropertyAccessException.
        if (this::onPopupClick.isInitialized) {
            // wxpay and alipay report 100001; every other method reports 100002.
            if (payMethod == "wxpay" || payMethod == "alipay") onPopupClick.invoke(
                100001
            ) else onPopupClick.invoke(
                100002
            )
        }
    }

    // 关闭回调
    lateinit var onPopupClick: (Int) -> Unit

    // 内容布局ID
    override fun getImplLayoutId(): Int {
        return R.layout.item_pay_wx_img
    }

    // 最大高度（适配86%屏幕高度）
    override fun getMaxHeight(): Int {
        // Example: a screen height of 2000 px gives 1720.
        return (DisplayUtils.getScreenHeight(context) * 0.86f).toInt()
    }

    //最大宽度
    override fun getMaxWidth(): Int {
        // Example: a 1080 px wide screen gives 864, which also bounds the QR side computed in l.
        return (DisplayUtils.getScreenWidth(context) * 0.80f).toInt()
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
