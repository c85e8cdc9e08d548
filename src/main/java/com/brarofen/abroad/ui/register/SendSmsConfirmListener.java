package com.brarofen.abroad.ui.register;

import com.zenvarix.dialog.CommonTwoButtonDialog;

import org.greenrobot.eventbus.EventBus;
import events.SmsSentEvent;
import terminal.TerminalTypeEvent;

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
        EventCenter eventCenter = EventBus.getDefault();
        // TerminalTypeEvent carries 0 only for terminal type 0, and 1 for any other value.
        int terminalFlag = 0;
        if (this.activity.terminalType != 0) {
            terminalFlag = 1;
        }
        eventCenter.post(new TerminalTypeEvent(terminalFlag));
        // Posted after the terminal type event and before finishing, with the raw terminal type
        // rather than the 0/1 flag.
        EventBus.getDefault().post(new SmsSentEvent(this.activity.getAccount(), this.activity.selectedArea, this.activity.terminalType));
        this.activity.finish();
    }
}
