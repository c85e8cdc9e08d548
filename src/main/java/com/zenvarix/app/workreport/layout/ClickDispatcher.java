package com.zenvarix.app.workreport.layout;

import android.content.Context;
import android.view.View;

import com.zenvarix.common.Address.AddressInfo;

import addresspicker.AddressSelectCallback;

/**
 * Shared click listener. type 0 treats extra as a Context for adding a problem. Every other type
 * treats extra as the picked AddressInfo. A mismatched pair throws on click.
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
            default:
                AddressSelectCallback.onAddressPicked((AddressSelectCallback) this.target, (AddressInfo) this.extra);
                break;
        }
    }
}
