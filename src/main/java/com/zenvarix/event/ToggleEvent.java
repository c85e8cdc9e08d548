/*
 * Starts disabled; enable() sets the flag and returns itself for chaining, while isAvailable
 * always returns true.
 */
package com.zenvarix.event;

public final class ToggleEvent {
    private boolean enabled = false;

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isAvailable() {
        return true;
    }

    public ToggleEvent enable() {
        enabled = true;
        return this;
    }
}
