package com.fenlator.main;

import androidx.activity.ComponentActivity;

public final class MainActivityInjectListener implements d.b_2 {
    public final BaseMvvmActivity host;

    public MainActivityInjectListener(BaseMvvmActivity baseMvvmActivity) {
        this.host = baseMvvmActivity;
    }

    @Override
    public final void a(ComponentActivity componentActivity) {
        BaseMvvmActivity baseMvvmActivity = this.host;
        // The flag keeps inject from running twice. The host must be a MainActivity, or the cast
        // below fails.
        if (baseMvvmActivity.injected) {
            return;
        }
        baseMvvmActivity.injected = true;
        ((MainComponent) baseMvvmActivity.generatedComponent()).inject((MainActivity) baseMvvmActivity);
    }
}
