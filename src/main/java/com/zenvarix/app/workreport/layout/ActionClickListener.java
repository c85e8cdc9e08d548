/*
 * Dispatches a click to one of two actions chosen by kind: kind 0 passes the two stored objects to
 * ProblemFeedAdapter.onItemClick, and every other kind treats them as a ReportFormLayout and a
 * JumpOtherActView and routes to the partner screen. The first and second fields are untyped, so
 * the objects given to the constructor must match the casts of the kind chosen, or onClick throws
 * ClassCastException.
 */
package com.zenvarix.app.workreport.layout;

import android.app.Activity;
import android.view.View;

import app.router.RouterManager;

public final class ActionClickListener implements View.OnClickListener {
    // selects which of the click actions below this listener performs
    public final int kind;
    public final Object first;
    public final Object second;

    public ActionClickListener(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ProblemFeedbackLay.ProblemFeedAdapter.onItemClick((ProblemFeedbackLay.ProblemFeedAdapter) first, (ProblemFeedbackLay.ProblemFeedAdapter.ProblemFeedHolder) second);
                break;
            default:
                // The owner's context is cast to Activity for navigation, so this branch needs a
                // layout built with an Activity context; the jump view's template item name goes
                // along as the search tag.
                ReportFormLayout owner = (ReportFormLayout) first;
                JumpOtherActView jumpView = (JumpOtherActView) second;
                RouterManager.getInstance().build("/workreport/partner")
                        .withString("extra_search_tag", jumpView.getSingleTemplateItem().name)
                        .navigation((Activity) owner.context, 144);
                break;
        }
    }
}
