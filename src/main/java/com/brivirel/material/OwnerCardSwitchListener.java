package com.brivirel.material;

import android.view.View;

import com.zenvarix.uicomp.widget.SwitchButtonIphone;


final class OwnerCardSwitchListener implements SwitchButtonIphone.OnChangedListener {
    final OwnerCardActivity activity;

    OwnerCardSwitchListener(OwnerCardActivity ownerCardActivity) {
        this.activity = ownerCardActivity;
    }

    @Override
    public final void OnChanged(View view, boolean z) {
        // Switching on only reveals the inputs. Switching off clears the card data before hiding
        // them.
        if (z) {
            this.activity.inputLayout.setVisibility(View.VISIBLE);
            return;
        }
        OwnerCardActivity.clearCardData(this.activity);
        this.activity.inputLayout.setVisibility(View.GONE);
    }
}
