/*
 * Holds a shared integer constant, set to zero in a static initializer.
 */
package app.binding;

import butterknife.Unbinder;

public final class BindingIds {

    public static final int defaultId;

    static {
        defaultId = 0;
        Unbinder value = Unbinder.EMPTY;
    }

}
