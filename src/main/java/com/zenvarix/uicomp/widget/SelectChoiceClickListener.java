/*
 * Forwards a click on the choice view to its listener's onViewClick, and does nothing while no
 * listener is set.
 */
package com.zenvarix.uicomp.widget;

import android.view.View;

final class SelectChoiceClickListener implements View.OnClickListener {

    final SelectChoiceView choiceView;

    SelectChoiceClickListener(SelectChoiceView choiceView) {
        this.choiceView = choiceView;
    }

    @Override
    public void onClick(View v) {
        if (choiceView.listener != null) {
            choiceView.listener.onViewClick();
        }
    }
}
