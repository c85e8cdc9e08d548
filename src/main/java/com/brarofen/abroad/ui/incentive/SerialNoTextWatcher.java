/*
 * Text watcher for the batch serial-number field. It strips characters removed by
 * InputUtils.removeChinese, writes the cleaned text back with the cursor at the end, and shows the
 * result panel only while text remains.
 */
package com.brarofen.abroad.ui.incentive;

import android.text.Editable;

import app.click.SimpleTextWatcher;
import app.util.InputUtils;

final class SerialNoTextWatcher extends SimpleTextWatcher {

    SerialNoTextWatcher(AbroadBatchInputSerialNoAct activity) {
        this.activity = activity;
    }

    final AbroadBatchInputSerialNoAct activity;

    @Override
    public void afterTextChanged(Editable s) {
        String content = InputUtils.removeChinese(s.toString());
        // Setting the text fires this method again, but the cleaned text is then unchanged, so it
        // does not loop.
        if (!s.toString().equals(content)) {
            activity.mInputEt.setText(content);
            activity.mInputEt.setSelection(content.length());
        }
        if (content.length() > 0) {
            activity.updateResultPanel(true);
        } else {
            activity.updateResultPanel(false);
        }
    }
}
