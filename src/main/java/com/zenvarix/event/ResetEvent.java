/*
 * Field-less event; the String constructor accepts a type but keeps nothing.
 */
package com.zenvarix.event;

public final class ResetEvent {
    @SuppressWarnings("unused")
    public ResetEvent() {
    }

    @SuppressWarnings("unused")
    public ResetEvent(String type) {
    }
}
