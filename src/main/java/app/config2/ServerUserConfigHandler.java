/*
 * Parses a user config response into a ServerUserConfig, writes its HTTP/3 and network-check flags
 * into NetworkSettings and stores the entry in the registry. The ttl and timestamp are set as in
 * ServerConfigHandler, except that no lower bound of 10 is applied to the ttl here. The pending
 * serverUserConfigCallback slot is cleared after every response that reaches the end of
 * onComplete.
 */
package app.config2;

import app.media.TaskOwner;
import http.HttpTask;
import org.json.JSONObject;
import org.json.JSONException;
import network.NetworkSettings;
import request.HttpRequest;
import response.HttpResponse;
import store.Clock;

public final class ServerUserConfigHandler implements HttpTask.Callback {
    public final TaskOwner owner;

    public ServerUserConfigHandler(TaskOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onComplete(HttpResponse result, HttpRequest request, JSONObject json) {
        if (result.isSuccessful() && json != null) {
            ConfigManager manager = (ConfigManager) this.owner.target;
            ServerUserConfig config = new ServerUserConfig();
            // The 10 is replaced at once; a missing ttl gives 300.
            config.ttl = 10;
            config.json = json;
            config.ttl = json.optLong(300, "ttl");
            if (json.opt("timestamp") != null) {
                config.timestamp = json.optLong(0, "timestamp");
            }
            // A missing or zero timestamp is replaced by the current time and saved into the JSON;
            // a failed put is ignored.
            if (config.timestamp == 0) {
                config.timestamp = Clock.now();
                try {
                    json.put(config.timestamp, "timestamp");
                } catch (JSONException e) {
                }
            }
            JSONObject http3Json = json.optJSONObject("http3");
            if (http3Json != null && http3Json.opt("enabled") != null) {
                config.http3Enabled = http3Json.optBoolean("enabled");
            }
            JSONObject netCheckJson = json.optJSONObject("network_check");
            if (netCheckJson != null && netCheckJson.opt("enabled") != null) {
                config.networkCheckEnabled = netCheckJson.optBoolean("enabled");
            }
            // Only flags present in the response overwrite settings. ConfigManager also writes
            // networkCheckEnabled, so whichever response is handled last decides it.
            Boolean networkCheck = config.networkCheckEnabled;
            if (networkCheck != null) {
                NetworkSettings.flags.networkCheckEnabled = networkCheck;
            }
            Boolean http3 = config.http3Enabled;
            if (http3 != null) {
                NetworkSettings.flags.http3Enabled = http3;
            }
            manager.registry.serverUserConfigSpec.put("ServerUserConfig", config, true);
        }
        // Runs whether or not the response was usable, so a new request can be started.
        synchronized (ConfigCallbacks.class) {
            ConfigCallbacks.serverUserConfigCallback = null;
        }
    }
}
