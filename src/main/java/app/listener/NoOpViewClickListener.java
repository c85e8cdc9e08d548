package app.listener;

import android.view.View;

/**
 * Click listener for a field that is shown but locked: a click does nothing.
 */
public final class NoOpViewClickListener implements View.OnClickListener {
    public static final NoOpViewClickListener INSTANCE = new NoOpViewClickListener();

    private NoOpViewClickListener() {
    }

    @Override
    public void onClick(View v) {
    }
}
