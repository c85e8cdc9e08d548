/*
 * Wraps one weekly item with a selection flag and a display label.
 */
package com.zenvarix.app.workreport.model;

public final class WeeklyItemHolder {
    public boolean selected;
    public WeeklyItem item;
    public String label;
}
