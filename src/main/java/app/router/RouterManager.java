package app.router;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * The app's one door to ARouter: build a path into a Postcard, or look up a provider by type.
 */
public final class RouterManager {

    private static final RouterManager INSTANCE = new RouterManager();

    private RouterManager() {
    }

    public static RouterManager getInstance() {
        return INSTANCE;
    }

    public static RouterManager getRouter() {
        return INSTANCE;
    }

    public Postcard build(String path) {
        return ARouter.getInstance().build(path);
    }

    public Postcard route(String path) {
        return build(path);
    }

    public <T> T navigation(Class<? extends T> service) {
        return ARouter.getInstance().navigation(service);
    }
}
