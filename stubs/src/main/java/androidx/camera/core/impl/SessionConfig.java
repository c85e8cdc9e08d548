package androidx.camera.core.impl;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for CameraX's SessionConfig (androidx.camera.core.impl.SessionConfig): the set-up of a
 * capture session, whose errors reach its error listeners.
 */
public final class SessionConfig {

    public enum SessionError {
        SESSION_ERROR_SURFACE_NEEDS_RESET, SESSION_ERROR_UNKNOWN
    }

    public interface ErrorListener {
        void onError(SessionConfig sessionConfig, SessionError error);
    }

    private final List<ErrorListener> errorListeners = new ArrayList<>();

    public void addErrorListener(ErrorListener listener) {
        errorListeners.add(listener);
    }

    public List<ErrorListener> getErrorListeners() {
        return errorListeners;
    }

    public void reportError(SessionError error) {
        for (ErrorListener listener : new ArrayList<>(errorListeners)) {
            listener.onError(this, error);
        }
    }
}
