/*
 * Applies a newly parsed ServerConfig to the process-wide NetworkSettings, comparing it with the
 * config that the registry currently holds under "ServerConfig". The stored entry is read before
 * anything else, so callers must apply a config before putting it into the registry. If they put
 * it first, the clear-id checks would compare the new config with itself and never fire. Region
 * and DNS caches are cleared only when the new clearId is strictly greater than the stored one and
 * clearCache is set. A null section or a null Boolean field leaves the current setting as it is.
 */
package app.config2;

import core.Stores;
import network.FileStore;
import network.NetworkSettings;
import resolver.DnsResolver;
import store.ConfigStore;

import java.io.File;

public final class ConfigManager {
    public static final ConfigManager instance = new ConfigManager();
    public final ConfigRegistry registry = new ConfigRegistry();

    public final void applyServerConfig(ServerConfig config) {
        // A missing entry, or one of another type, counts as no previous config, so the first
        // config received never clears a cache.
        ConfigStore.Entry stored = this.registry.serverConfigSpec.entries.get("ServerConfig");
        ServerConfig oldConfig = stored instanceof ServerConfig ? (ServerConfig) stored : null;
        ServerConfig.RegionConfig oldRegion = oldConfig != null ? oldConfig.region : null;
        ServerConfig.RegionConfig newRegion = config.region;
        // Example: stored clearId 4 and new clearId 5 with clearCache true clears the cache. Equal
        // ids or clearCache false keep it, so each clear request acts once.
        if (newRegion != null && oldRegion != null && newRegion.clearId > oldRegion.clearId && newRegion.clearCache) {
            // Drop the cached region entries and their backing file
            ConfigStore regionStore = Stores.regionStore;
            regionStore.entries.clear();
            FileStore fileStore = regionStore.fileStore;
            try {
                // A failed delete is only printed; the in-memory entries have already been
                // cleared.
                FileStore.deleteFile(new File(fileStore.path));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ServerConfig.DnsConfig oldDns = oldConfig != null ? oldConfig.dns : null;
        ServerConfig.DnsConfig newDns = config.dns;
        if (newDns != null) {
            if (newDns.enabled != null) {
                NetworkSettings.flags.dnsEnabled = newDns.enabled;
            }
            // Uses the same strict clearId comparison as the region block. Errors from clearing
            // the resolver cache are swallowed and do not stop the rest of the update.
            if (oldDns != null && newDns.clearId > oldDns.clearId && newDns.clearCache) {
                try {
                    DnsResolver.instance.clearCache();
                } catch (Exception e) {
                }
            }
            ServerConfig.UdpConfig newUdp = newDns.udp;
            if (newUdp != null) {
                if (newUdp.enabled != null) {
                    NetworkSettings.flags.udpEnabled = newUdp.enabled;
                }
                ServerConfig.IpConfig ipv4 = newUdp.ipv4;
                // A list replaces the defaults whenever overrideDefault is set, even if it is
                // empty. IpConfig can leave servers empty when no usable entries were found.
                if (ipv4 != null && ipv4.overrideDefault) {
                    NetworkSettings.udpIpv4Servers = ipv4.servers;
                }
                ServerConfig.IpConfig ipv6 = newUdp.ipv6;
                if (ipv6 != null && ipv6.overrideDefault) {
                    NetworkSettings.udpIpv6Servers = ipv6.servers;
                }
            }
            ServerConfig.DohConfig newDoh = newDns.doh;
            if (newDoh != null) {
                if (newDoh.enabled != null) {
                    NetworkSettings.flags.dohEnabled = newDoh.enabled;
                }
                ServerConfig.IpConfig ipv42 = newDoh.ipv4;
                if (ipv42 != null && ipv42.overrideDefault) {
                    NetworkSettings.dohIpv4Servers = ipv42.servers;
                }
                ServerConfig.IpConfig ipv62 = newDoh.ipv6;
                if (ipv62 != null && ipv62.overrideDefault) {
                    NetworkSettings.dohIpv6Servers = ipv62.servers;
                }
            }
        }
        ServerConfig.ConnectionCheckConfig newConnCheck = config.connectionCheck;
        if (newConnCheck != null) {
            if (newConnCheck.enabled != null) {
                NetworkSettings.flags.networkCheckEnabled = newConnCheck.enabled;
            }
            if (newConnCheck.timeoutMs != null) {
                NetworkSettings.flags.connectionCheckTimeoutMs = newConnCheck.timeoutMs;
            }
            Boolean bool = newConnCheck.overrideDefault;
            // Unlike the DNS lists, connection-check URLs need a non-empty array as well as the
            // override flag.
            if (bool != null && bool.booleanValue() && newConnCheck.urls != null && newConnCheck.urls.length > 0) {
                NetworkSettings.connectionCheckUrls = newConnCheck.urls;
            }
        }
    }
}
