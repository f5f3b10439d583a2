package com.fenlator.mvc.account.service;

import android.app.Activity;

import com.fenlator.main.account.SystemSetActivity;
import com.fenlator.main.account.SystemSetCallback;

import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.verification.LoginInfo;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function0;

public interface UserService {

    boolean isAuthenticated();

    String getToken();

    long getExpireTime();

    Object isLogin(ContinuationImpl continuation);

    MutableStateFlow accountFlow();

    StateFlow<LoginInfo> userFlow();

    SharedFlow userProfileFlow();

    SharedFlow eventFlow();

    Object login(String accessToken, ContinuationImpl continuation);

    Object logout(ContinuationImpl continuation);

    void refreshUser(Activity activity);

    Object handleAuthInvalid(Activity activity, ContinuationImpl continuation);

    void openLogin(Activity activity, Function0 onSuccess, Function0 onCancel, boolean allowCancel);

    void setupSystemSet(SystemSetActivity activity, SystemSetCallback callback);

    final class DefaultImpls {
        // Replaces the arguments whose bit is set in mask with their defaults
        public static void openLogin$default(UserService userService, Activity activity, boolean unusedFlag, Function0 onSuccess, Function0 onCancel, boolean allowCancel, int mask) {
            // Bit 4 defaults onSuccess to null, 8 defaults onCancel to null, 16 defaults
            // allowCancel to false. For example, mask 24 keeps onSuccess and clears onCancel and
            // allowCancel. Activity is never defaulted.
            if ((mask & 4) != 0) {
                onSuccess = null;
            }
            if ((mask & 8) != 0) {
                onCancel = null;
            }
            if ((mask & 16) != 0) {
                allowCancel = false;
            }
            // unusedFlag never reaches openLogin, whatever its value.
            userService.openLogin(activity, onSuccess, onCancel, allowCancel);
        }
    }

}
