/*
 * Shows a pending order's amount, order id and countdown in a centered popup. When type is 100000
 * or 1000001, l() reads the deadline stored under "v" or "b" plus the order id and turns it into
 * remaining milliseconds. It hands that value to PreOrderCountdownTimer, which reaches the
 * countdown text through getTimes. The submit button parses the matching "vpay" or "bpay" JSON and
 * builds either a BrowserV2Activity intent or an ACTION_VIEW intent from its codeUrl. It stores
 * the code that starts that intent in p and then calls c(). m() cancels the timer and runs
 * onKeyClick when it has been assigned.
 */
package com.fenlator.ui.popup

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.CountDownTimer
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.fenlator.R
import com.fenlator.common.CurrencyUtil
import com.fenlator.main.BrowserV2Activity
import com.fenlator.utils.DisplayUtils
import com.lxj.xpopup.core.CenterPopupView
import java.util.Objects
import prefs.PrefsStore
import androidx.appcompat.app.AppCompatActivity
import org.json.JSONObject
import org.json.JSONException

@SuppressLint("ViewConstructor")
class PreOrderPopup(
    context: AppCompatActivity, var type: Int, var name: String, var money: Double, var orderId: String
) :
    CenterPopupView(context) {

    private val nameView by lazy { findViewById<TextView>(R.id._name) }

    private val orderView by lazy { findViewById<TextView>(R.id._order) }

    private val timesView by lazy { findViewById<TextView>(R.id._times) }

    private val moneyView by lazy { findViewById<TextView>(R.id._money) }

    private val submitView by lazy { findViewById<TextView>(R.id._submit) }

    /**
     * Holds each order's deadline under "v" or "b" plus the order id, and the pay details as JSON
     * strings under "vpay" and "bpay".
     */
    private val preferences = PrefsStore.get("com.waqufm.system")

    var countDownTimer: CountDownTimer? = null

    /**
     * Starting remaining time computed in l(). It is negative when the stored deadline has passed
     * or is missing, because a missing deadline reads as -1.
     */
    var remainingMillis: Long = 0L
    /**
     * Set by the first click that yields an intent, so later clicks, including those from
     * handleSubmit, start nothing.
     */
    var submitted = false

    /**
     * Caps the width at 80% of the screen; for example, a 1080 px screen gives 864.
     */
    override fun getMaxWidth(): Int {
        return (DisplayUtils.getScreenWidth(context) * 0.8f).toInt()
    }


    @SuppressLint("SetTextI18n")
    override fun l() {
        moneyView.text = context.getString(R.string._15s_money, money.toString())
        orderView.text = context.getString(R.string._30_order, orderId)
        // A stored deadline 60,000 ms after the current time gives millis of 60,000. For any type
        // other than the two handled here, millis stays 0 and the name text is left unchanged.
        var millis = if (type == 100000) {
            nameView.text = context.getString(R.string._first_name, name)
            // A stored value of another type counts as missing
            val deadline = try {
                preferences.sharedPreferences.getLong("v$orderId", -1L)
            } catch (e: ClassCastException) {
                -1L
            }
            deadline - System.currentTimeMillis()
        } else {
            0L
        }
        // Type 1000001 overrides millis with the "b" deadline and uses a localized name string.
        if (type == 1000001) {
            nameView.text = CurrencyUtil.getLocalizedString(context, R.string._first_name_btp, name)
            val deadline = try {
                preferences.sharedPreferences.getLong("b$orderId", -1L)
            } catch (e: ClassCastException) {
                -1L
            }
            millis = deadline - System.currentTimeMillis()
        }
        Objects.toString(nameView.text)
        remainingMillis = millis
        // start() returns the timer itself, so m() can cancel it later through countDownTimer.
        countDownTimer = PreOrderCountdownTimer(this, millis).start()
        submitView.setOnClickListener {
            var intent: Intent? = null
            var preorder: JSONObject?
            if (type == 100000) {
                // A missing entry reads as an empty string, which JSONObject rejects with a
                // JSONException. preorder then stays null, no intent is built and the click does
                // nothing.
                preorder = try {
                    JSONObject(preferences.sharedPreferences.getString("vpay", ""))
                } catch (e: JSONException) {
                    null
                }
            } else {
                preorder = null
            }
            if (type == 1000001) {
                preorder = null
                try {
                    preorder = JSONObject(preferences.sharedPreferences.getString("bpay", ""))
                } catch (e: JSONException) {
                    preorder = null
                }
            }

            if (preorder != null) {
                val url: String = preorder.optString("codeUrl", "")
                // "h5in" opens codeUrl in BrowserV2Activity; any other pullUpType hands it to
                // ACTION_VIEW. A blank codeUrl shows a toast instead in both cases.
                if (preorder.optString("pullUpType", "") == "h5in") {
                    if (url.isBlank()) {
                        ToastUtils.showShort(context.getString(R.string.preorder_pop_toast1))
                    } else {
                        intent = Intent(context, BrowserV2Activity::class.java)
                            .putExtra("url", url)
                    }
                } else {
                    if (url.isBlank()) {
                        ToastUtils.showShort(context.getString(R.string.preorder_pop_toast1))
                    } else {
                        intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    }
                }
            }
            // Only a built intent counts as a submit, and the guard together with the disabled
            // button limits it to one launch.
            intent?.let {
                if (!submitted) {
                    submitted = true
                    submitView.isEnabled = false
                    // Runs once the popup has been dismissed
                    p = Runnable {
                        context.startActivity(it)
                    }
                    c()
                }
            }

        }

    }

    /**
     * Assigned by the caller. m() checks isInitialized first, so leaving it unset is allowed.
     */
    lateinit var onKeyClick: () -> Unit

    override fun m() {
        countDownTimer?.cancel()
        if (this::onKeyClick.isInitialized) {
            onKeyClick()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_pre_order
    }

    companion object {
        /** The submit button's click, as the shared click dispatcher runs it. */
        fun handleSubmit(popup: PreOrderPopup) {
            // performClick runs the same listener, so the submitted guard also applies here.
            popup.submitView.performClick()
        }

        /** The countdown text, which PreOrderCountdownTimer updates each second. */
        @JvmStatic
        fun getTimes(popup: PreOrderPopup): TextView = popup.timesView
    }
}
