/*
 * Event holding one message string, set once and read through getMessage.
 */
package com.zenvarix.event;

public final class MessageEvent {
    private String message;

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
