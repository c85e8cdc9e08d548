package app.api;

import com.brivirel.networkconfig.host.EnvironmentCnf;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.zenvarix.app.workreport.service.WorkService;

/**
 * The shared WorkService (work reports, visits, tasks) on the abroad host; clearAll drops it so
 * the next call uses the host then current.
 */
public final class ApiClientManager {

    private static WorkService workService;

    private ApiClientManager() {
    }

    public static String getBaseUrl() {
        return EnvironmentCnf.getInstance().getAbroadUrl();
    }

    public static synchronized WorkService getService() {
        if (workService == null) {
            workService = RetrofitManager.getInstance().createService(getBaseUrl(), WorkService.class);
        }
        return workService;
    }

    public static WorkService getInstance() {
        return getService();
    }

    public static WorkService getApiService() {
        return getService();
    }

    public static WorkService getApi() {
        return getService();
    }

    public static WorkService getClient() {
        return getService();
    }

    public static synchronized void clearAll() {
        workService = null;
    }
}
