/*
 * Removes one email input row from AbroadCreateCompanyBaseActivity's emailContainer when its
 * delete control fires. Once fewer than four rows remain, it shows the add-email control again.
 */
package com.zenvarix.dorlerex.ui;

import android.view.View;

import com.zenvarix.dorlerex.widget.AbroadInputDeleteEt;

public final class InputDeleteItemListener implements AbroadInputDeleteEt.DeleteListener {

    public final AbroadInputDeleteEt itemView;

    public final AbroadCreateCompanyBaseActivity parent;

    public InputDeleteItemListener(AbroadCreateCompanyBaseActivity parent, AbroadInputDeleteEt itemView) {
        this.parent = parent;
        this.itemView = itemView;
    }

    @Override
    public final void onDelete() {
        AbroadCreateCompanyBaseActivity parent2 = this.parent;
        AbroadInputDeleteEt itemView2 = this.itemView;
        parent2.emailContainer.removeView(itemView2);
        // Example: with four rows, deleting one leaves three, which is below four, so
        // addEmailLayout becomes visible again.
        if (parent2.emailContainer.getChildCount() < 4) {
            parent2.addEmailLayout.setVisibility(View.VISIBLE);
        }

    }
}
