/*
 * Context-available callback for BaseMvvmActivity that injects the host through MainComponent on
 * its first call. The host's injected flag makes later calls return early. The host must be a
 * MainActivity, or the cast throws ClassCastException.
 */
package com.fenlator.main;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class MainActivityInjectListener implements OnContextAvailableListener {
    public final BaseMvvmActivity host;

    public MainActivityInjectListener(BaseMvvmActivity baseMvvmActivity) {
        this.host = baseMvvmActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        BaseMvvmActivity baseMvvmActivity = this.host;
        if (baseMvvmActivity.injected) {
            return;
        }
        baseMvvmActivity.injected = true;
        ((MainComponent) baseMvvmActivity.generatedComponent()).inject((MainActivity) baseMvvmActivity);
    }
}
