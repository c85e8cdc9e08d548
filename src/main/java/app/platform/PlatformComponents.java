/*
 * Process-wide holder for an event bus handle and an e_2 instance, created once by reflection when
 * the class loads. INSTANCE stays null when AppUtils reports no main looper or construction fails,
 * so callers check isAvailable before using getInstance.
 */
package app.platform;

import androidx.camera.core.e_2;

import org.greenrobot.eventbus.android.AndroidComponentsImpl;

import app.events.EventBusHandle;
import app.util3.AppUtils;

public abstract class PlatformComponents {
    private static final PlatformComponents INSTANCE;

    static {
        PlatformComponents platformComponents = null;
        if (AppUtils.isMainLooperAvailable()) {
            try {
                // Any Throwable is swallowed and leaves INSTANCE null, including a
                // ClassCastException if the new object is not a PlatformComponents.
                platformComponents = (PlatformComponents) AndroidComponentsImpl.class.getConstructor(new Class[0]).newInstance(new Object[0]);
            } catch (Throwable unused) {
            }
        }
        INSTANCE = platformComponents;
    }

    public PlatformComponents(EventBusHandle eventBus, e_2 logger) {
        this.eventBus = eventBus;
        this.logger = logger;
    }

    public static PlatformComponents getInstance() {
        return INSTANCE;
    }

    public static boolean isAvailable() {
        return INSTANCE != null;
    }

    public final EventBusHandle eventBus;
    public final e_2 logger;
}
