/*
 * Event holding one boolean, fixed at construction and read through getFlag.
 */
package com.zenvarix.event;

public final class FlagEvent {
    private boolean flag;

    public FlagEvent(boolean flag) {
        this.flag = flag;
    }

    public boolean getFlag() {
        return flag;
    }
}
