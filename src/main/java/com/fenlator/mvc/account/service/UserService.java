package com.fenlator.mvc.account.service;

import android.app.Activity;

import com.fenlator.main.account.SystemSetActivity;
import com.fenlator.main.account.SystemSetCallback;

import kotlinx.coroutines.flow.F_2;
import kotlinx.coroutines.flow.S_2;
import kotlinx.coroutines.flow.T_2;

import app.verification.LoginInfo;

public interface UserService {

    boolean isAuthenticated();

    String getToken();

    long getExpireTime();

    Object isLogin(Q9.c_2 continuation);

    T_2 accountFlow();

    S_2<LoginInfo> userFlow();

    F_2 userProfileFlow();

    F_2 eventFlow();

    Object login(String accessToken, Q9.c_2 continuation);

    Object logout(Q9.c_2 continuation);

    void refreshUser(Activity activity);

    Object handleAuthInvalid(Activity activity, Q9.c_2 continuation);

    void openLogin(Activity activity, X9.a_2 onSuccess, X9.a_2 onCancel, boolean allowCancel);

    void setupSystemSet(SystemSetActivity activity, SystemSetCallback callback);

    final class DefaultImpls {
        // Replaces the arguments whose bit is set in mask with their defaults
        public static void openLogin$default(UserService userService, Activity activity, boolean unusedFlag, X9.a_2 onSuccess, X9.a_2 onCancel, boolean allowCancel, int mask) {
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
