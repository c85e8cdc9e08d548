package com.zenvarix.event;

public final class LoginVisibleEvent {
    public boolean visible;

    /**
     * The argument is ignored; this constructor always sets {@link #visible} to true.
     */
    public LoginVisibleEvent(boolean visible) {
        this.visible = true;
    }

    /**
     * Leaves visible at its field default, false.
     */
    public LoginVisibleEvent() {
    }
}
