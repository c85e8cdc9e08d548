package app.binding;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * A view-binding click listener that ignores repeated clicks within one frame (ButterKnife's
 * debouncing) and hands the click on to doClick().
 */
public abstract class DebouncedClickListener extends DebouncingOnClickListener {

    @Override
    public final void doClick(View v) {
        doClick();
    }

    public abstract void doClick();
}
