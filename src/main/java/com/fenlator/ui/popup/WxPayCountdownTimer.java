package com.fenlator.ui.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * 微信支付弹窗倒计时刷新器。
 *
 * 每秒刷新一次界面上的支付倒计时文案，倒计时归零后关闭弹窗。
 */
public final class WxPayCountdownTimer extends CountDownTimer {

    private final WxPayImgPopup popup;
    private final TextView timerView;

    /**
     * 构造函数。
     *
     * @param popup           微信支付弹窗实例
     * @param timerView       倒计时文本视图
     * @param millisInFuture  总倒计时时长（毫秒），间隔固定 1000ms
     */
    public WxPayCountdownTimer(WxPayImgPopup popup, TextView timerView, long millisInFuture) {
        // The 1000 ms interval sets how often the shown time is refreshed.
        super(millisInFuture, 1000L);
        this.popup = popup;
        this.timerView = timerView;
    }

    @Override
    public void onFinish() {
        popup.onDismiss();
    }

    @SuppressLint({"SimpleDateFormat", "SetTextI18n"})
    @Override
    public void onTick(long millisUntilFinished) {
        String text;
        // This shows millisUntilFinished and keeps popup.countdownMillis in step with it.
        long remainingMillis = millisUntilFinished;
        popup.countdownMillis = remainingMillis;
        Context context = popup.getContext();
        // 倒计时文案资源
        int i = 2131953491;
        SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
        // 剩余时长按 UTC 格式化，避免受时区偏移影响
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Formatting as UTC makes the remaining time read as a duration. 125,000 ms shows 02:05,
        // and anything of an hour or more loses its hours.
        text = sdf.format(new Date(remainingMillis));
        timerView.setText(context.getString(i, new Object[]{text}));
    }
}
