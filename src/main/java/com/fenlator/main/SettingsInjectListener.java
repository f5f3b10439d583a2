package com.fenlator.main;

import androidx.activity.ComponentActivity;

public final class SettingsInjectListener implements d.b_2 {
    public final HiltSettingsBaseActivity host;

    public SettingsInjectListener(HiltSettingsBaseActivity hiltSettingsBaseActivity) {
        this.host = hiltSettingsBaseActivity;
    }

    @Override
    public final void a(ComponentActivity componentActivity) {
        HiltSettingsBaseActivity hiltSettingsBaseActivity = this.host;
        // The flag keeps this to one pass. The host must be a SettingsActivity, or the cast fails.
        if (hiltSettingsBaseActivity.injected) {
            return;
        }
        hiltSettingsBaseActivity.injected = true;
        SettingsComponent settingsComponent = (SettingsComponent) hiltSettingsBaseActivity.generatedComponent();
        SettingsActivity settingsActivity = (SettingsActivity) hiltSettingsBaseActivity;
        // getClass() only throws if the component is null; nothing is injected.
        settingsComponent.getClass();
    }
}
