package com.fenlator.main;

/**
 * Declares no members; SettingsInjectListener casts the settings component to it.
 */
public interface SettingsComponent {
}
