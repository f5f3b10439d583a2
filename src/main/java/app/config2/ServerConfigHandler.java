/*
 * Turns a server config HTTP response into a ServerConfig, applies it through ConfigManager and
 * stores it in the registry. The dns, region and connection-check objects are created even when
 * their JSON keys are absent. The udp and doh objects are created only when a dns object exists.
 * Absent optional flags stay null. The delegate's target must be a ConfigManager or the cast
 * fails. Whether or not the response was usable, the pending serverConfigCallback slot is cleared
 * at the end.
 */
package app.config2;

import app.media.TaskDelegate;
import http.HttpTask;
import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONException;
import request.HttpRequest;
import response.HttpResponse;
import store.Clock;

public final class ServerConfigHandler implements HttpTask.Callback {
    public final TaskDelegate delegate;

    public ServerConfigHandler(TaskDelegate taskDelegate) {
        this.delegate = taskDelegate;
    }

    @Override
    public final void onComplete(HttpResponse result, HttpRequest request, JSONObject json) {
        if (result.isSuccessful() && json != null) {
            ConfigManager manager = (ConfigManager) this.delegate.target;
            ServerConfig config = new ServerConfig();
            // The 10 is overwritten at once. A missing ttl gives 300, and the clamp below raises
            // any value under 10 to 10; for example, a ttl of 3 is stored as 10.
            config.ttl = 10;
            config.json = json;
            config.ttl = json.optLong(300, "ttl");
            if (json.opt("timestamp") != null) {
                config.timestamp = json.optLong(0, "timestamp");
            }
            // A missing or zero timestamp becomes the current time and is written back into the
            // JSON, so the stored raw object carries it too. A failed put is ignored.
            if (config.timestamp == 0) {
                config.timestamp = Clock.now();
                try {
                    json.put(config.timestamp, "timestamp");
                } catch (JSONException e) {
                }
            }
            JSONObject dnsJson = json.optJSONObject("dns");
            ServerConfig.DnsConfig dns = new ServerConfig.DnsConfig();
            // Without a dns key, enabled, udp and doh stay null, and ConfigManager then skips
            // them.
            dns.clearCache = false;
            if (dnsJson != null) {
                if (dnsJson.opt("enabled") != null) {
                    dns.enabled = dnsJson.optBoolean("enabled");
                }
                // These feed the cache-clearing comparison in ConfigManager; missing values give 0
                // and false, which never trigger a clear.
                dns.clearId = dnsJson.optLong(0, "clear_id");
                dns.clearCache = dnsJson.optBoolean("clear_cache");
                JSONObject udpJson = dnsJson.optJSONObject("udp");
                ServerConfig.UdpConfig udp = new ServerConfig.UdpConfig();
                if (udpJson != null) {
                    if (udpJson.opt("enabled") != null) {
                        udp.enabled = udpJson.optBoolean("enabled");
                    }
                    // IpConfig accepts null, so a missing ipv4 or ipv6 object yields an entry with
                    // overrideDefault false.
                    udp.ipv4 = new ServerConfig.IpConfig(udpJson.optJSONObject("ipv4"));
                    udp.ipv6 = new ServerConfig.IpConfig(udpJson.optJSONObject("ipv6"));
                }
                dns.udp = udp;
                JSONObject dohJson = dnsJson.optJSONObject("doh");
                ServerConfig.DohConfig doh = new ServerConfig.DohConfig();
                if (dohJson != null) {
                    if (dohJson.opt("enabled") != null) {
                        doh.enabled = dohJson.optBoolean("enabled");
                    }
                    doh.ipv4 = new ServerConfig.IpConfig(dohJson.optJSONObject("ipv4"));
                    doh.ipv6 = new ServerConfig.IpConfig(dohJson.optJSONObject("ipv6"));
                }
                dns.doh = doh;
            }
            config.dns = dns;
            JSONObject regionJson = json.optJSONObject("region");
            ServerConfig.RegionConfig region = new ServerConfig.RegionConfig();
            if (regionJson != null) {
                region.clearId = regionJson.optLong(0, "clear_id");
                region.clearCache = regionJson.optBoolean("clear_cache");
            }
            config.region = region;
            JSONObject connJson = json.optJSONObject("connection_check");
            ServerConfig.ConnectionCheckConfig conn = new ServerConfig.ConnectionCheckConfig();
            if (connJson != null) {
                if (connJson.opt("override_default") != null) {
                    conn.overrideDefault = connJson.optBoolean("override_default");
                }
                if (connJson.opt("enabled") != null) {
                    conn.enabled = connJson.optBoolean("enabled");
                }
                if (connJson.opt("timeout_ms") != null) {
                    // The flag fields are set only when their key is present, keeping null as "not
                    // sent".
                    conn.timeoutMs = connJson.optInt(0, "timeout_ms");
                }
                if (connJson.opt("urls") != null) {
                    try {
                        // A failure anywhere in the list leaves conn.urls null, discarding entries
                        // already read; the failure is only printed.
                        JSONArray urlsJson = connJson.getJSONArray("urls");
                        String[] urls = new String[urlsJson.values.size()];
                        for (int i = 0; i < urlsJson.values.size(); i++) {
                            urls[i] = urlsJson.getString(i);
                        }
                        conn.urls = urls;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
            config.connectionCheck = conn;
            // Example: ttl 0 becomes 10, while ttl 300 is kept.
            if (config.ttl < 10) {
                config.ttl = 10;
            }
            // The config must be applied before it is put, because applyServerConfig compares it
            // with the entry still in the registry.
            manager.applyServerConfig(config);
            manager.registry.serverConfigSpec.put("ServerConfig", config, true);
        }
        // Locks on ConfigCallbacks.class, as ServerUserConfigHandler does. Clearing runs after
        // both success and failure.
        synchronized (ConfigCallbacks.class) {
            ConfigCallbacks.serverConfigCallback = null;
        }
    }
}
