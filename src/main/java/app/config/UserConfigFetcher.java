/*
 * Starts the user config request, whose result UserConfigCallback handles.
 */
package app.config;

import com.zenvarix.network.ApiClient;

public final class UserConfigFetcher {
    public final void fetchUserConfig() {
        ApiClient.getInstance().getUserConfig().enqueue(new UserConfigCallback());
    }
}
