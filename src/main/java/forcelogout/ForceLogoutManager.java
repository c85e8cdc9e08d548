package forcelogout;

import android.app.Activity;

import app.manager.ActivityStackManager;

/**
 * Runs the forced logout after the server reported the session's hash as expired: the login
 * screen registers itself, and every other open screen of the expired session is closed, so back
 * cannot return to a screen that needs the old session.
 */
public final class ForceLogoutManager {
    private static ForceLogoutManager instance;

    public static synchronized ForceLogoutManager getInstance() {
        if (instance == null) {
            instance = new ForceLogoutManager();
        }
        return instance;
    }

    public void register(Activity loginActivity) {
        for (Activity activity : ActivityStackManager.getInstance().getActivities()) {
            if (activity != loginActivity && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
