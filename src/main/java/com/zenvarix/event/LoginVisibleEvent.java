package com.zenvarix.event;

public final class LoginVisibleEvent {
    public boolean visible;

    /**
     * Sets {@link #visible} to the given argument.
     */
    public LoginVisibleEvent(boolean visible) {
        this.visible = visible;
    }

    /**
     * Leaves visible at its field default, false.
     */
    public LoginVisibleEvent() {
    }
}
