package com.fenlator.ui.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * PreOrderCountdownTimer：预下单弹窗的倒计时计时器。
 *
 * 核心逻辑：每秒刷新界面上的倒计时显示，到期自动关闭弹窗：
 * 1. onTick(millis)：每秒按实际剩余时间更新文案
 * 2. onFinish：倒计时归零后关闭弹窗
 */
public final class PreOrderCountdownTimer extends CountDownTimer {

    private final PreOrderPopup popup;

    /** 构造器注入 popup 弹窗实例 */
    public PreOrderCountdownTimer(PreOrderPopup popup, long millisInFuture) {
        // The 1000 ms interval sets how often the shown time is refreshed.
        super(millisInFuture, 1000L);
        this.popup = popup;
    }

    /** 倒计时归零时关闭弹窗 */
    @Override
    public void onFinish() {
        popup.onDismiss();
    }

    /**
     * 每秒回调：按实际剩余时间更新界面倒计时文案。
     * remainingMillis 为当前剩余毫秒数。
     */
    @SuppressLint({"SimpleDateFormat", "SetTextI18n"})
    @Override
    public void onTick(long millisUntilFinished) {
        String text;
        // This shows millisUntilFinished and keeps popup.remainingMillis in step with it.
        long remainingMillis = millisUntilFinished;
        popup.setRemainingMillis(remainingMillis);
        TextView timesView = PreOrderPopup.getTimes(popup);
        Context context = popup.getContext();
        // 倒计时文案资源
        int i = 2131953491;
        SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
        // 剩余时长按 UTC 格式化，避免受时区偏移影响
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        // mm:ss wraps past one hour. 90,000 ms shows 01:30, and 3,660,000 ms shows 01:00.
        text = sdf.format(new Date(remainingMillis));
        timesView.setText(context.getString(i, new Object[]{String.valueOf(text)}));
    }
}
