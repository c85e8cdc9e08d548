package appinit;

import android.app.Application;

/**
 * Holds the Application for start-up pieces that run after the IM module has started; the message
 * module attaches it once when its services start.
 */
public final class AppInitializer {

    private static final AppInitializer INSTANCE = new AppInitializer();

    private Application application;

    private AppInitializer() {
    }

    public static AppInitializer getInstance() {
        return INSTANCE;
    }

    public void attach(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }
}
