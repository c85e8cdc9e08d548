/*
 * Holds one int, assigned in a static block, so compilers don't inline it.
 */
package app.recycler;

public final class QuickViewIds {
    public static final int brvah_quick_view_load_more;

    static {
        brvah_quick_view_load_more = 2131493180;
    }
}
