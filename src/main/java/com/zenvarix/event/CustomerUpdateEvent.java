package com.zenvarix.event;

/**
 * Posted by the retail customer detail: false after its first load (the contact's photo may have
 * been replaced), true once the local customer row was updated after an edit.
 */
public final class CustomerUpdateEvent {
    public final boolean rowUpdated;

    public CustomerUpdateEvent(boolean rowUpdated) {
        this.rowUpdated = rowUpdated;
    }
}
