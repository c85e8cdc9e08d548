/*
 * Handles a click by kind: kind 0 casts the stored objects to a ReportFormLayout and a
 * JumpOtherActView and routes to the final user screen, passing the jump view's template item name
 * as the search tag; any other kind does nothing. Objects given for kind 0 must have those types,
 * or the click throws ClassCastException.
 */
package com.zenvarix.app.workreport.layout;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;


import app.router.RouterManager;

public final class RouteClickListener implements View.OnClickListener {
    // selects which of the click actions below this listener performs
    public final int kind;
    public final Object first;
    public final Object second;

    public RouteClickListener(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ReportFormLayout owner = (ReportFormLayout) first;
                JumpOtherActView jumpView = (JumpOtherActView) second;
                RouterManager.getInstance().build("/workreport/finaluser")
                        .withString("extra_search_tag", jumpView.getSingleTemplateItem().name)
                        .navigation((Activity) owner.context,145);
                break;
            default:
                break;
        }
    }
}
