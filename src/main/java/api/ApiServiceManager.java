/*
 * Builds and holds one set of Retrofit service proxies for the app's back-end calls, created
 * lazily on the first getInstance(). The constructor asks RetrofitManager for five services, each
 * bound to the base URL that ServerUrlConfig returns at that moment. Callers take services through
 * the getters. reset() clears the shared instance, so the next getInstance() rebuilds every
 * service.
 */
package api;

import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.BaseJavaService;
import com.brivirel.networkconfig.service.CrmService;
import com.brivirel.networkconfig.service.FCCashCheckService;
import com.brivirel.networkconfig.service.OrderStorePieApiService;
import com.brivirel.networkconfig.service.StorePieApiService;

public final class ApiServiceManager {
    private final StorePieApiService storePieApiService;
    private final CrmService crmService;
    private final OrderStorePieApiService orderStorePieApi;
    private final FCCashCheckService fcCashCheckService;
    private final BaseJavaService baseJavaService;

    /**
     * Null until the first getInstance() and again after reset(). References that callers already
     * hold keep pointing at the old services.
     */
    private static ApiServiceManager instance;

    /**
     * Synchronized together with reset(), so two threads racing on the first call cannot build two
     * instances.
     */
    public static synchronized ApiServiceManager getInstance() {
        if (instance == null) {
            instance = new ApiServiceManager();
        }
        return instance;
    }

    /**
     * Drops the services, so the next getInstance() reads the hosts again (after the host setting
     * changes).
     */
    public static synchronized void reset() {
        instance = null;
    }

    /**
     * Four services use the store API host and one uses the mall gateway host. The base URLs are
     * read only here, when the instance is created.
     */
    ApiServiceManager() {
        storePieApiService = RetrofitManager.getInstance().createService(ServerUrlConfig.getStorePieApiUrl(), StorePieApiService.class);
        crmService = RetrofitManager.getInstance().createService(ServerUrlConfig.getStorePieApiUrl(), CrmService.class);
        orderStorePieApi = RetrofitManager.getInstance().createService(ServerUrlConfig.getStorePieApiUrl(), OrderStorePieApiService.class);
        fcCashCheckService = RetrofitManager.getInstance().createService(ServerUrlConfig.getStorePieApiUrl(), FCCashCheckService.class);
        baseJavaService = RetrofitManager.getInstance().createService(ServerUrlConfig.getMallGatewayUrl(), BaseJavaService.class);
    }

    public final BaseJavaService getBaseJavaService() {
        return baseJavaService;
    }

    public final CrmService getCrmService() {
        return crmService;
    }

    public final OrderStorePieApiService getOrderStorePieApiService() {
        return orderStorePieApi;
    }

    public final StorePieApiService getStorePieApiService() {
        return storePieApiService;
    }

}
