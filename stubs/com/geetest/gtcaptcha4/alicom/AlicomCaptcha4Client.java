// Stand-in for GeeTest's captcha client (com.geetest.gtcaptcha4.alicom): the captcha is not rebuilt; verifying reports at once that it is unavailable.
package com.geetest.gtcaptcha4.alicom;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class AlicomCaptcha4Client {
    public interface OnSuccessListener {
        void onSuccess(boolean isSuccess, String passToken);
    }

    public interface OnFailureListener {
        void onFailure(String error);
    }

    private OnFailureListener failureListener;

    public static AlicomCaptcha4Client getClient(Context context) {
        return new AlicomCaptcha4Client();
    }

    /**
     * Ignores both arguments, which GeeTest's client uses for its captcha.
     */
    public AlicomCaptcha4Client init(String captchaId, AlicomCaptcha4Config config) {
        return this;
    }

    public AlicomCaptcha4Client addOnSuccessListener(OnSuccessListener listener) {
        return this;
    }

    public AlicomCaptcha4Client addOnFailureListener(OnFailureListener listener) {
        failureListener = listener;
        return this;
    }

    /**
     * No captcha appears; the last failure listener gets one fixed error.
     */
    public void verifyWithCaptcha() {
        OnFailureListener listener = failureListener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() ->
                    listener.onFailure("{\"code\":\"-1\",\"msg\":\"captcha unavailable\"}"));
        }
    }

    public void configurationChanged(android.content.res.Configuration configuration) {
    }

    public void destroy() {
        failureListener = null;
    }
}
