package api;

import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.BaseJavaService;
import com.brivirel.networkconfig.service.CrmService;
import com.brivirel.networkconfig.service.FCCashCheckService;
import com.brivirel.networkconfig.service.OrderStorePieApiService;
import com.brivirel.networkconfig.service.StorePieApiService;

/**
 * Process-wide holder of the network service interfaces, built once and then shared.
 */
public final class ApiServiceManager {
    private final StorePieApiService storePieApiService;
    private final CrmService crmService;
    private final OrderStorePieApiService orderStorePieApi;
    private final FCCashCheckService fcCashCheckService;
    private final BaseJavaService baseJavaService;

    public static ApiServiceManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Four services use the store API host and one uses the mall gateway host. The base URLs are
     * read only here, when the single instance is created.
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

    /**
     * INSTANCE is built on the first getInstance() call, and JVM class initialisation makes that
     * thread-safe without locking.
     */
    private static final class SingletonHolder {
        private static final ApiServiceManager INSTANCE = new ApiServiceManager();
    }
}
