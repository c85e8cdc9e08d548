/*
 * Event holding one boolean state, fixed at construction and read by getState.
 */
package com.zenvarix.event;

public final class StateEvent {
    private boolean state;

    public StateEvent(boolean state) {
        this.state = state;
    }

    public boolean getState() {
        return state;
    }
}
