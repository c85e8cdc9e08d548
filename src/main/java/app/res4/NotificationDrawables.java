/*
 * Integer identifiers for notification drawables, held as static constants. All but
 * abc_vector_test are compile-time constants copied into referencing classes. abc_vector_test is
 * assigned in the static initializer, so it is not a constant expression and is read from this
 * class at run time.
 */
package app.res4;

public final class NotificationDrawables {
    public static final int abc_vector_test;
    public static final int notification_action_background = 2131232443;
    public static final int notification_bg = 2131232444;
    public static final int notification_bg_low = 2131232445;
    public static final int notification_bg_low_normal = 2131232446;
    public static final int notification_bg_low_pressed = 2131232447;
    public static final int notification_bg_normal = 2131232448;
    public static final int notification_bg_normal_pressed = 2131232449;
    public static final int notification_icon_background = 2131232450;
    public static final int notification_template_icon_bg = 2131232451;
    public static final int notification_template_icon_low_bg = 2131232452;
    public static final int notification_tile_bg = 2131232453;
    public static final int notify_panel_notification_icon_bg = 2131232454;

    static {
        abc_vector_test = 2131230805;
    }
}
