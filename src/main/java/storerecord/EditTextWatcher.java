/*
 * Keeps the edit dialog's submit button in step with the quantity field. From deleteMode and the
 * trimmed text it picks one of three looks: red and enabled "删除", normal and enabled "完成", or
 * normal and disabled.
 */
package storerecord;

import android.text.Editable;
import android.text.TextUtils;

import app.click.SimpleTextWatcher;
import app.res9.DrawableIds;

final class EditTextWatcher extends SimpleTextWatcher {

    final StoreRecordEditDialog dialog;
    EditTextWatcher(StoreRecordEditDialog _dialog) {
        dialog = _dialog;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        if (dialog.deleteMode && TextUtils.isEmpty(s.toString().trim())) {
            dialog.submitButton.setBackgroundResource(DrawableIds.draw_btn_error);
            dialog.submitButton.setText("删除");
            dialog.submitButton.setEnabled(true);
        } else if (!dialog.deleteMode && TextUtils.isEmpty(s.toString().trim())) {
            dialog.submitButton.setEnabled(false);
            dialog.submitButton.setText("完成");
            dialog.submitButton.setBackgroundResource(DrawableIds.draw_btn_bg);
        } else {
            // Non-empty trimmed text must parse as an int, or parseInt throws
            // NumberFormatException.
            int value = Integer.parseInt(s.toString().trim());
            if (!dialog.deleteMode && value == 0) {
                // Clearing the field re-enters this watcher with empty text, which sets the
                // disabled "完成" state. For example, typing "0" outside delete mode empties the
                // field.
                dialog.numberInput.setText("");
                dialog.submitButton.setBackgroundResource(DrawableIds.draw_btn_bg);
                dialog.submitButton.setEnabled(false);
            } else if (dialog.deleteMode && value == 0) {
                dialog.submitButton.setBackgroundResource(DrawableIds.draw_btn_error);
                dialog.submitButton.setText("删除");
                dialog.submitButton.setEnabled(true);
            } else {
                dialog.submitButton.setBackgroundResource(DrawableIds.draw_btn_bg);
                dialog.submitButton.setText("完成");
                dialog.submitButton.setEnabled(true);
            }

        }
    }

}
