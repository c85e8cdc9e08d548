/*
 * Process-wide login manager that fills in the base class hooks. It opens the login screen on
 * logout and broadcasts the logged-out state on the event bus. A separate notify method tells
 * listeners about a logout without running the logout steps.
 */
package app.login2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;

import com.zenvarix.event.LoginStateEvent;
import com.zenvarix.login.activity.ActivityLogin;

import java.util.Iterator;
import java.util.Objects;

import app.auth.LoginListener;
import app.core.Singleton;
import org.greenrobot.eventbus.EventBus;

public final class AppLoginManager extends AbstractLoginManager {
    private static volatile AppLoginManager instance;

    public static AppLoginManager getInstance() {
        // This is double-checked locking. The volatile field makes the fully built instance
        // visible to other threads after the lock is released.
        if (instance == null) {
            synchronized (AppLoginManager.class) {
                if (instance == null) {
                    instance = new AppLoginManager();
                }
            }
        }
        return instance;
    }

    @Override
    public final void navigateToLogin(Context context) {
        // A null context skips navigation silently.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, ActivityLogin.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("intent_hash_timeout", false);
        intent.putExtra("intent_logout_from_logon", true);
        // An Activity context starts the login screen with a scene transition. Any other context
        // needs FLAG_ACTIVITY_NEW_TASK, because starting an activity from outside an activity
        // requires a new task.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            ContextCompat.startActivity(context, intent, ActivityOptionsCompat.makeSceneTransitionAnimation(activity).toBundle());
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    protected final void clearSession() {
        Objects.requireNonNull(Singleton.getInstance());
    }

    @Override
    protected final void onLogoutCleanup() {
        // This runs at the end of logOut and posts LoginStateEvent(false) on the default bus.
        EventBus.getDefault().post(new LoginStateEvent(false));
    }

    /**
     * Only notifies listeners. Unlike logOut, no data, session or tokens are cleared.
     */
    public final void notifyListenersLogout() {
        Iterator<LoginListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().onLogoutNotified();
        }
    }
}
