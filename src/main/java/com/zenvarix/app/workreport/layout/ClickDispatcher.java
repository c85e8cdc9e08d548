package com.zenvarix.app.workreport.layout;

import android.content.Context;
import android.view.View;



/**
 * Shared click listener. type 0 treats extra as a Context for adding a problem. The address pick
 * (an address-select callback not in the tree) is left out.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final Object extra;

    public ClickDispatcher(Object target, Object extra, int type) {
        this.type = type;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                ProblemFeedbackLay.onAddProblemClick((ProblemFeedbackLay) this.target, (Context) this.extra);
                break;
        }
    }
}
