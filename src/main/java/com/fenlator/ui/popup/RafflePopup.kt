/*
 * Shows a raffle dialog around a LuckyView and keeps the orderId it was created with. In l(), it
 * runs the base setup and makes the close icon call c(). It then fills the title, the two other
 * day texts and the success image according to type. Finally, it registers a RaffleEndListener
 * built from this popup and an empty start listener.
 */
package com.fenlator.ui.popup

import android.widget.ImageView
import android.widget.TextView
import com.fenlator.R
import com.fenlator.base.BaseCenterDialogViewModel
import com.fenlator.utils.DisplayUtils
import com.fenlator.widget.game.LuckyView
import androidx.appcompat.app.AppCompatActivity

class RafflePopup(
    val mContext: AppCompatActivity,
    orderId: String
) :
    BaseCenterDialogViewModel<me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel>(
        mContext
    ) {
    val signDay = ""
    val orderId = orderId
    val type = "pay"
    private val luckyView by lazy { findViewById<LuckyView>(R.id.lucky_view) }
    private val ivClose by lazy { findViewById<ImageView>(R.id.iv_close) }
    private val ivSuccess by lazy { findViewById<ImageView>(R.id.iv_success) }
    private val tvDay by lazy { findViewById<TextView>(R.id.tv_day) }
    private val tvLianxv by lazy { findViewById<TextView>(R.id.tv_lianxu) }
    private val tvDayTxt by lazy { findViewById<TextView>(R.id.tv_day_txt) }

    /**
     * Width is 90% of the screen; for example, a 1080 px screen gives 972.
     */
    override fun getMaxWidth(): Int {
        return (DisplayUtils.getScreenWidth(context) * 0.90f).toInt()
    }

    override fun l() {
        super.l()
        ivClose.setOnClickListener {
            c()
        }
        // For "pay", the title shows the order-created string, the other two texts are emptied and
        // the pay-success image is used.
        if (type == "pay") {
            tvDay.text = context.getString(R.string.create_wchat_success)
            tvLianxv.text = ""
            tvDayTxt.text = ""
            ivSuccess.setImageResource(R.mipmap.order_pay_success)
        } else {
            tvDay.text = signDay
            ivSuccess.setImageResource(R.mipmap.reward_success)
        }
        luckyView.setLuckAnimationEndListener(raffle.RaffleEndListener(this))
        // No members are overridden, so this listener relies entirely on the interface's default
        // behavior.
        luckyView.setOnLuckStartListener(object : LuckyView.OnLuckStartListener {})
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_raffle
    }
}
