/*
 * Confirmation popup for a purchase order: shows product name, order id and price from the
 * BuyCodeBean, runs a countdown from the order's creation time and, on submit, opens the order's
 * code URL. The URL goes to BrowserV2Activity when the pull-up type is "h5in", otherwise to an
 * ACTION_VIEW intent. A submit is accepted once: the button is disabled, the intent is wrapped in
 * an ActionRunnable2 assigned to p, and then c runs, whose override also cancels the timer.
 */
package com.fenlator.common.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.fenlator.R;
import com.fenlator.common.CurrencyUtil;
import com.fenlator.databinding.PreOrderPopupBinding;
import com.fenlator.main.BrowserV2Activity;

import app.model3.BuyCodeBean;
import app.dispatch5.ActionRunnable2;

@SuppressLint("ViewConstructor")
public class BuyConfirmPopup extends BaseCenterPopup<PreOrderPopupBinding, BuyCodeBean> {
    public static final int DEFAULT_VARIANT = 0;

    public final int variant;

    /**
     * Set on the first accepted submit; later clicks return early even if they arrive before the
     * disabled state takes effect.
     */
    public boolean submitted = false;

    /**
     * Created in bindData and cancelled then cleared in c, so it is null before binding and after
     * c runs.
     */
    public CountDownTimer countDownTimer;
    public long countdownMillis = 0;

    public BuyConfirmPopup(Context context, BuyCodeBean data) {
        super(context, data);
        variant = 1000000;
    }

    @Override
    public final void bindListeners() {}

    @Override
    public final void bindData() {
        binding.name.setText(getContext().getString(R.string.dialog_buy_product,
                data.getProductName() + (variant == 1000001 ? CurrencyUtil.getCurrencyName() : "")));
        binding.order.setText(getContext().getString(R.string.txt_order_id, String.valueOf(data.getOrderId())));
        binding.money.setText(getContext().getString(R.string.dialog_buy_price, String.valueOf(data.getPrice())));

        final long endOpenTime = data.getCreateTimestamp();
        // Starts from 300000 and adds the timestamp difference in milliseconds; for example, a
        // difference of -60000 leaves 240000.
        countdownMillis = 300000 + (endOpenTime - System.currentTimeMillis());

        // The remaining time is the timer's total; when it is zero or less, CountDownTimer.start
        // calls onFinish at once instead of ticking.
        countDownTimer = new BuyConfirmTimer(this, countdownMillis).start();

        // Set here rather than in bindListeners, so taps before the first layout pass are not
        // handled.
        binding.submit.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        if (v.equals(binding.submit)) {
            if (submitted) {
                return;
            }

            final String codeUrl = data.getCodeUrl();
            // A null, empty or blank URL only shows a toast and leaves submitted false, so the
            // user can tap again.
            if (codeUrl == null || codeUrl.trim().isEmpty()) {
                ToastUtils.showShort(getContext().getString(R.string.dialog_link_url_error));
                return;
            }
            Intent intent;
            // Constant-first equals sends a null pull-up type down the ACTION_VIEW path.
            if ("h5in".equals(data.getPullUpType())) {
                intent = new Intent(getContext(), BrowserV2Activity.class).putExtra("url", codeUrl);
            } else {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(codeUrl));
            }

            // Submission is recorded only after a usable intent exists.
            submitted = true;
            binding.submit.setEnabled(false);
            p = new ActionRunnable2(this, 6, intent);

            c();
        }
    }

    @Override
    public final void c() {
        // Runs the inherited c first, then stops the countdown; the null check lets c run more
        // than once.
        super.c();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
