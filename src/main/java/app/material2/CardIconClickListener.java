/*
 * Forwards a tap on the set-card icon to the same onCardHintClick callback that the hint text
 * uses, and skips it when no callback is set.
 */
package app.material2;

import android.view.View;

final class CardIconClickListener implements View.OnClickListener {

    final MaterialAdapter adapter;

    @Override
    public void onClick(View v) {
        if (adapter.callback != null) {
            adapter.callback.onCardHintClick();
        }
    }

    CardIconClickListener(MaterialAdapter adapter) {
        this.adapter = adapter;
    }

}
