package app.config2;

import json.JsonObject;
import store.ConfigStore;

public final class ServerUserConfig implements ConfigStore.Entry {
    /**
     * Null when the response lacked the key. toJson returns the response object with timestamp
     * filled in.
     */
    public Boolean http3Enabled;
    public Boolean networkCheckEnabled;
    public JsonObject json;
    public long timestamp;
    public long ttl;

    @Override
    public final JsonObject toJson() {
        return this.json;
    }
}
