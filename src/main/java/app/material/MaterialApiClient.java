/*
 * Keeps one shared MaterialApiService, built by RetrofitManager on the first getService() call and
 * reused until clear() drops it.
 */
package app.material;

import app.config.AppConfigUtils;

import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.material.service.MaterialApiService;
import com.brivirel.networkconfig.host.EnvironmentCnf;
import com.brivirel.networkconfig.host.ServerUrlConfig;

public final class MaterialApiClient {
    private MaterialApiService materialApiService;

    MaterialApiClient() {
    }

    public static MaterialApiClient getInstance() {
        return MaterialApiClient.SingletonHolder.INSTANCE;
    }

    public String getBaseUrl() {
        return AppConfigUtils.isAbroad() ?
                EnvironmentCnf.getInstance().getAbroadUrl() + "app/" :
                ServerUrlConfig.getStorePieApiUrl();
    }

    public MaterialApiService getService() {
        if (materialApiService == null) {
            // The base URL is read only here, so a change in AppConfigUtils.isAbroad() takes
            // effect only after clear() forces the next call to rebuild the service.
            materialApiService = RetrofitManager.getInstance().createService(getBaseUrl(), MaterialApiService.class);
        }
        return materialApiService;
    }

    public void clear() {
        materialApiService = null;
    }

    /**
     * The holder class is initialized on the first getInstance() call, which creates the single
     * instance.
     */
    private static final class SingletonHolder {
        private static final MaterialApiClient INSTANCE = new MaterialApiClient();
    }
}
