/*
 * Runs when a host activity's context becomes available and marks the host injected. targetType
 * chooses the host: 0 treats the target as the splash activity, and any other value treats it as
 * the login container. In each case it fetches the Hilt activity component, casts it to the
 * matching interface and only null-checks it, so no members are injected. The host's injected flag
 * makes repeat callbacks return early.
 */
package com.fenlator.main;

import com.fenlator.mvc.account.login.LoginBaseActivity;
import com.fenlator.mvc.account.login.LoginContainerActivity;
import com.fenlator.mvc.account.login.LoginScreen;

public final class ActivityInjectListener implements androidx.activity.contextaware.OnContextAvailableListener {
    /**
     * Selects the branch in onContextAvailable; HiltSplashBaseActivity passes 0.
     */
    public final int targetType;
    public final androidx.appcompat.app.AppCompatActivity target;

    public ActivityInjectListener(androidx.appcompat.app.AppCompatActivity hostActivity, int i) {
        this.targetType = i;
        this.target = hostActivity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        switch (this.targetType) {
            case 0:
                HiltSplashBaseActivity hiltSplashBaseActivity = (HiltSplashBaseActivity) this.target;
                if (hiltSplashBaseActivity.injected) {
                    return;
                }
                hiltSplashBaseActivity.injected = true;
                SplashComponent splashComponent = (SplashComponent) hiltSplashBaseActivity.generatedComponent();
                SplashActivity splashActivity = (SplashActivity) hiltSplashBaseActivity;
                // getClass() throws NullPointerException if the component is null. The
                // SplashActivity cast above likewise throws ClassCastException for any other
                // subclass.
                splashComponent.getClass();
                return;
            default:
                LoginBaseActivity loginBaseActivity = (LoginBaseActivity) this.target;
                if (loginBaseActivity.injected) {
                    return;
                }
                loginBaseActivity.injected = true;
                LoginScreen loginScreen = (LoginScreen) loginBaseActivity.generatedComponent();
                LoginContainerActivity loginContainerActivity = (LoginContainerActivity) loginBaseActivity;
                loginScreen.getClass();
                return;
        }
    }
}
