/*
 * Field-less event with only an explicit no-argument constructor declared.
 */
package com.zenvarix.event;

public final class ExitEvent {

    public ExitEvent() {
    }
}
