/*
 * Context-available callback for HiltSettingsBaseActivity. On the first call it sets the host's
 * injected flag, fetches the Hilt component as SettingsComponent and casts the host to
 * SettingsActivity. getClass() throws only if the component is null, and no members are injected.
 */
package com.fenlator.main;

import androidx.activity.ComponentActivity;

public final class SettingsInjectListener implements androidx.activity.contextaware.OnContextAvailableListener {
    public final HiltSettingsBaseActivity host;

    public SettingsInjectListener(HiltSettingsBaseActivity hiltSettingsBaseActivity) {
        this.host = hiltSettingsBaseActivity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        HiltSettingsBaseActivity hiltSettingsBaseActivity = this.host;
        if (hiltSettingsBaseActivity.injected) {
            return;
        }
        hiltSettingsBaseActivity.injected = true;
        SettingsComponent settingsComponent = (SettingsComponent) hiltSettingsBaseActivity.generatedComponent();
        SettingsActivity settingsActivity = (SettingsActivity) hiltSettingsBaseActivity;
        settingsComponent.getClass();
    }
}
