/*
 * Holds compile-time constant integer ids for four transition resources, one field per resource.
 */
package app.res7;

public final class TransitionRes {
    public final static int details_window_enter_transition = 2132017152;
    public final static int details_window_return_transition = 2132017153;
    public final static int slide_bottom = 2132017154;
    public final static int slide_right = 2132017155;
}
