package com.fenlator.main.account;

import com.fenlator.common.NightModeManager;

public final class DarkModeInjector {
    /**
     * Writes the field directly, replacing any NightModeManager already set.
     */
    public static void setDarkModeService(ServiceActivity serviceActivity, NightModeManager nightModeManager) {
        serviceActivity.darkModeService = nightModeManager;
    }
}
