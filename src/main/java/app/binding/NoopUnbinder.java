/*
 * Supplies one shared Unbinder whose unbind call only reads that constant and changes nothing.
 */
package app.binding;

import butterknife.Unbinder;

public final class NoopUnbinder implements Unbinder {

    public static final NoopUnbinder INSTANCE = new NoopUnbinder();

    private NoopUnbinder() {
    }

    @Override
    public final void unbind() {
        int id = BindingIds.defaultId;
    }
}
