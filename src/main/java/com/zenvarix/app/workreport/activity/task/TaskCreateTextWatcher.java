/*
 * After every edit, enables TaskCreateActivity's right button only while contentEdit is non-blank,
 * judged by TextFieldHelper.isBlank on the field itself rather than on the Editable passed in.
 */
package com.zenvarix.app.workreport.activity.task;

import android.text.Editable;

import app.click.SimpleTextWatcher;

final class TaskCreateTextWatcher extends SimpleTextWatcher {
    final TaskCreateActivity activity;

    TaskCreateTextWatcher(TaskCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable arg1) {
        if (androidx.camera.camera2.internal.TextFieldHelper.isBlank(this.activity.contentEdit)) {
            this.activity.rightButton.setEnabled(false);
        } else {
            this.activity.rightButton.setEnabled(true);
        }
    }
}
