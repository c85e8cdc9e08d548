/*
 * Restores the name field's normal draw_lay_common background once its text has any non-whitespace
 * character; clearing the field does not change the background back.
 */
package com.zenvarix.customer.ui;

import android.text.Editable;

import app.res9.DrawableIds;
import app.click.SimpleTextWatcher;

final class ContactNameWatcher extends SimpleTextWatcher {
    private final EditCustomerContactAct activity;

    ContactNameWatcher(EditCustomerContactAct activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.toString().trim().length() > 0) {
            activity.nameLayout.setBackgroundResource(DrawableIds.draw_lay_common);
        }
    }
}
