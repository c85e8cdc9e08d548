/*
 * Event carrying one public switchOn flag, set by its constructor.
 */
package com.zenvarix.event;

public final class SwitchEvent {
    public boolean switchOn;

    public SwitchEvent(boolean switchOn) {
        this.switchOn = switchOn;
    }
}
