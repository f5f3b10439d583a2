package com.fenlator.main.account;

import com.fenlator.common.NightModeManager;

public final class DarkModeInjector {
    /**
     * Sets the property, replacing any NightModeManager already set.
     */
    public static void setDarkModeService(ServiceActivity serviceActivity, NightModeManager nightModeManager) {
        serviceActivity.setDarkModeService(nightModeManager);
    }
}
