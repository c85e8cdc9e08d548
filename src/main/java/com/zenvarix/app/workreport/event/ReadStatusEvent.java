/*
 * Event carrying one on/off flag, fixed at construction and read through isEnabled.
 */
package com.zenvarix.app.workreport.event;

public final class ReadStatusEvent {
    private boolean enabled;

    public ReadStatusEvent(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean isEnabled() {
        return enabled;
    }
}
