/*
 * A single shared click listener that does nothing, used to replace an earlier listener on a
 * reused view.
 */
package abroad.home.widget;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {

    public static final EmptyClickListener INSTANCE = new EmptyClickListener();

    private EmptyClickListener() {
    }

    @Override
    public final void onClick(final View view) {
    }
}
