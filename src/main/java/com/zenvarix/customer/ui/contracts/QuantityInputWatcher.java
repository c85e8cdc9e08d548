/*
 * Keeps the target quantity input limited to a positive integer with no leading zero. After each
 * change, it checks the text against ^[1-9][0-9]*$ and trims text that fails. The field is written
 * back only when the value actually changed.
 */
package com.zenvarix.customer.ui.contracts;

import android.text.Editable;
import android.text.TextUtils;

import com.zenvarix.uicomp.widget.SingleInputView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 输入框监听，只保留正整数
 */
class QuantityInputWatcher implements  SingleInputView.OnInputChangedListener {
        final ProtocolCreateActivity protocolCreateActivity;

    QuantityInputWatcher(ProtocolCreateActivity activity) {
        protocolCreateActivity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String input = protocolCreateActivity.targetInput.getText();
        String text = input;
        if (!TextUtils.isEmpty(text)) {
            // For example, "120" passes unchanged and a lone "0" clears the field.
            Pattern p = Pattern.compile("^[1-9][0-9]*$");
            Matcher m = p.matcher(text);
            boolean matches = m.matches();
            if(!matches) {
                // A single invalid character clears the field, and longer invalid text loses its
                // last character.
                if (text.length() == 1) {
                    text = "";
                } else {
                    text = com.alipay.mobile.common.logging.util.monitor.StringHelper.dropEnd(text, 1, 0);
                }
            }
        } else {
            text = "";
        }
        // Writing back only on a change stops the setText call, which can fire this watcher again,
        // from looping once the text is valid.
        if (!text.equals(input)) {
            protocolCreateActivity.targetInput.setText(text);
        }
    }
}
