/*
 * Parsed form of a server config response, kept in a ConfigStore as an entry whose toJson hands
 * back the raw response. The nested classes mirror the JSON sections. Boolean and Integer fields
 * stay null when their key was absent, and ConfigManager reads null as "keep the current setting".
 * Primitive fields default to false or zero.
 */
package app.config2;

import org.json.JSONArray;
import org.json.JSONObject;
import store.ConfigStore;

import java.util.ArrayList;

public final class ServerConfig implements ConfigStore.Entry {
    public ConnectionCheckConfig connectionCheck;
    public DnsConfig dns;
    public JSONObject json;
    public RegionConfig region;
    public long timestamp;
    public long ttl;

    public static final class ConnectionCheckConfig {
        public Boolean enabled;
        public Boolean overrideDefault;
        public Integer timeoutMs;
        public String[] urls;
    }

    public static final class DnsConfig {
        public DohConfig doh;
        public boolean clearCache;
        public long clearId;
        public Boolean enabled;
        public UdpConfig udp;
    }

    public static final class DohConfig {
        public Boolean enabled;
        public IpConfig ipv4;
        public IpConfig ipv6;
    }

    public static final class IpConfig {
        public boolean overrideDefault;
        public String[] servers;

        /**
         * A null object leaves overrideDefault false and servers null, so ConfigManager skips this
         * entry.
         */
        public IpConfig(JSONObject jO) {
            if (jO == null) {
                return;
            }
            this.overrideDefault = jO.optBoolean("override_default");
            ArrayList<String> servers = new ArrayList<>();
            // Server list may be given under "ips" or, failing that, "urls"
            JSONArray ips = jO.optJSONArray("ips");
            if (ips == null) {
                ips = jO.optJSONArray("urls");
            }
            if (ips != null) {
                // Entries for which optString yields null are skipped, so servers can hold fewer
                // items than the JSON array.
                for (int i = 0; i < ips.values.size(); i++) {
                    String addr = ips.optString(i, null);
                    if (addr != null) {
                        servers.add(addr);
                    }
                }
            }
            // Once a JSON object was given, servers is always an array, possibly empty.
            this.servers = servers.toArray(new String[0]);
        }
    }

    public static final class RegionConfig {
        public boolean clearCache;
        public long clearId;
    }

    public static final class UdpConfig {
        public Boolean enabled;
        public IpConfig ipv4;
        public IpConfig ipv6;
    }

    /**
     * Returns the response object itself, including any timestamp the handler wrote into it.
     */
    @Override
    public final JSONObject toJson() {
        return this.json;
    }
}
