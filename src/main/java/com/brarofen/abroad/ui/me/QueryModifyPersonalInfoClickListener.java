/*
 * Debounced click listener for the personal-info row; each accepted tap calls
 * queryModifyPersonalInfoClicked on the activity given at construction, which routes to a web
 * page.
 */
package com.brarofen.abroad.ui.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class QueryModifyPersonalInfoClickListener extends DebouncingOnClickListener {
    private final AbroadAppSettingAct act;

    QueryModifyPersonalInfoClickListener(AbroadAppSettingAct act) {
        this.act = act;
    }

    @Override
    public void doClick(View v) {
        act.queryModifyPersonalInfoClicked();
    }
}
