/*
 * Parsed server user config entry. Both flags stay null when the response omitted them, and toJson
 * returns the raw response.
 */
package app.config2;

import org.json.JSONObject;
import store.ConfigStore;

public final class ServerUserConfig implements ConfigStore.Entry {
    public Boolean http3Enabled;
    public Boolean networkCheckEnabled;
    public JSONObject json;
    public long timestamp;
    public long ttl;

    @Override
    public final JSONObject toJson() {
        return this.json;
    }
}
