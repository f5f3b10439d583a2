/*
 * Holds two config stores, one for ServerConfig entries and one for ServerUserConfig entries.
 */
package app.config2;

import store.ConfigStore;

public final class ConfigRegistry {
    public final ConfigStore serverConfigSpec = new ConfigStore(ServerConfig.class, 1, "v1");
    public final ConfigStore serverUserConfigSpec = new ConfigStore(ServerUserConfig.class, 1, "v1");
}
