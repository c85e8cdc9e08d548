package com.brarofen.abroad.ui.register;

import com.zenvarix.dialog.CommonTwoButtonDialog;

import org.greenrobot.eventbus.EventBus;
import accountevent.FillAccountEvent;
import loginevent.LoginEvent;

final class SendSmsConfirmListener implements CommonTwoButtonDialog.CommonDialogListener {
    final AbroadSendSmsActivity activity;

    SendSmsConfirmListener(AbroadSendSmsActivity abroadSendSmsActivity) {
        this.activity = abroadSendSmsActivity;
    }

    @Override
    public final void onCancelClick() {
    }

    @Override
    public final void onConfirmClick() {
        this.activity.accountExistsDialog.dismiss();
        this.activity.hideKeyboard();
        EventBus eventCenter = EventBus.getDefault();
        // The login screen switches to e-mail (0) only for terminal type 0, and 1 for any other value.
        int terminalFlag = 0;
        if (this.activity.terminalType != 0) {
            terminalFlag = 1;
        }
        eventCenter.post(new LoginEvent(terminalFlag));
        // Fills the login fragment, posted after the switch and before finishing, with the raw terminal type
        // rather than the 0/1 flag.
        EventBus.getDefault().post(new FillAccountEvent(this.activity.terminalType, this.activity.getAccount(), this.activity.selectedArea));
        this.activity.finish();
    }
}
