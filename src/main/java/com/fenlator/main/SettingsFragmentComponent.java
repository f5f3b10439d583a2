package com.fenlator.main;

/**
 * Injection entry point for the settings fragment, called once from HiltPreferenceFragment's
 * attach.
 */
public interface SettingsFragmentComponent {
    void inject(SettingsActivity.SettingsFragment fragment);
}
