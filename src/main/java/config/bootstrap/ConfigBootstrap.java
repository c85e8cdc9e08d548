/*
 * Two interface constants, computed once when the interface initialises: bootValue is 0 and
 * bootEnabled is true.
 */
package config.bootstrap;

import com.brivirel.networkconfig.host.ServerUrlConfig;

public interface ConfigBootstrap {
    int bootValue = defaultBootValue();

    static int defaultBootValue() {
        return 0;
    }

    boolean bootEnabled = isBootEnabled();

    static boolean isBootEnabled() {
        // The current host is read, but the result is true in every case.
        ServerUrlConfig.Host host = ServerUrlConfig.currentHost;
        return true;
    }
}
