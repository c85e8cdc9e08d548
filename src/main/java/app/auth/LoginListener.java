package app.auth;

/**
 * Told by the login managers when a user logs in, logs out, or is told of a logout.
 */
public interface LoginListener {
    void onLogin();

    void onLogout();

    void onLogoutNotified();
}
