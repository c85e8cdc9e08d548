/*
 * Restores a view's common background after every text change, through the one text-change
 * callback this watcher overrides.
 */
package com.zenvarix.customer.ui.crm;

import android.text.Editable;
import android.view.View;

import app.res9.DrawableIds;
import app.click.SimpleTextWatcher;

final class BackgroundResetWatcher extends SimpleTextWatcher {
    final View view;

    BackgroundResetWatcher(View view) {
        this.view = view;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        view.setBackgroundResource(DrawableIds.draw_lay_common);
    }
}
