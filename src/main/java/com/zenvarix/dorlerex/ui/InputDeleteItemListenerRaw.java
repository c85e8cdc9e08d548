/*
 * Deletes an email input row from AbroadCreateCompanyBaseActivity and shows the add-email control
 * again when fewer than four rows remain, holding its parent and row as plain Object references.
 */
package com.zenvarix.dorlerex.ui;

import android.view.View;

import com.zenvarix.dorlerex.widget.AbroadInputDeleteEt;

public final class InputDeleteItemListenerRaw implements AbroadInputDeleteEt.DeleteListener {

    public final Object parent;

    public final Object itemView;

    public InputDeleteItemListenerRaw(Object parent, Object itemView) {
        this.parent = parent;
        this.itemView = itemView;
    }

    @Override
    public final void onDelete() {
        // Both fields are cast on each delete, so objects of any other type throw
        // ClassCastException here rather than at construction.
        AbroadCreateCompanyBaseActivity parent2 = (AbroadCreateCompanyBaseActivity)this.parent;
        AbroadInputDeleteEt itemView2 = (AbroadInputDeleteEt)this.itemView;
        parent2.emailContainer.removeView(itemView2);
        if (parent2.emailContainer.getChildCount() < 4) {
            parent2.addEmailLayout.setVisibility(View.VISIBLE);
        }

    }
}
