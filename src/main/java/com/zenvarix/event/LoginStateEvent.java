/*
 * Event with a login flag; the login screen posts it true after success.
 */
package com.zenvarix.event;

public final class LoginStateEvent {
    public boolean loggedIn;

    public LoginStateEvent(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }
}
