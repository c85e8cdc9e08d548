/*
 * Filters the personal settle-in email input with InputUtils.removeChinese after each edit. The
 * filtered text is written back through the activity's emailInput, with the cursor placed at its
 * end.
 */
package com.brarofen.abroad.ui.settled;

import android.text.Editable;

import app.util.InputUtils;
import app.click.SimpleTextWatcher;

/***
 * 个人申请入驻界面文本监听
 */
final class PersonalSettleInTextWatcher extends SimpleTextWatcher {

    final ApplyPersonalSettleInActivity activity;

    PersonalSettleInTextWatcher(ApplyPersonalSettleInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        String tailorText = InputUtils.removeChinese(s.toString());
        // Writing back only when filtering changed the text ends any re-entry from setInput.
        if (!s.toString().equals(tailorText)) {
            activity.emailInput.setInput(tailorText);
            activity.emailInput.setSelection(tailorText.length());
        }
    }
}
