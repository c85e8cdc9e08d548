/*
 * Event carrying one mutable public text string exactly as given to the constructor.
 */
package com.zenvarix.app.workreport.event;

public final class TextInputEvent {
    public String text;

    public TextInputEvent(String text) {
        this.text = text;
    }
}
