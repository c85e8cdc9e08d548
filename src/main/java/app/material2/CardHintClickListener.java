/*
 * Forwards a tap on the set-card hint text to the adapter's callback, and does nothing while no
 * callback is set.
 */
package app.material2;

import android.view.View;

final class CardHintClickListener implements View.OnClickListener {

    final MaterialAdapter adapter;

    @Override
    public void onClick(View v) {
        if (adapter.callback != null) {
            adapter.callback.onCardHintClick();
        }
    }

    CardHintClickListener(MaterialAdapter adapter) {
        this.adapter = adapter;
    }

}
