/*
 * Switches the serial input's background after every edit. It uses the selected-style drawable
 * while the field holds any text and the plain white rounded one once it is empty.
 */
package com.brarofen.abroad.ui.scan;

import android.text.Editable;

import com.brarofen.abroad.R;

import app.click.SimpleTextWatcher;

final class SearchInputWatcher extends SimpleTextWatcher {
    final AbroadDeviceQueryActivity activity;

    @Override
    public final void afterTextChanged(Editable s) {
        if (s.length() > 0) {
            activity.serialInput.setBackgroundResource(R.drawable.tag_select_corner_bg_c8);
        } else {
            activity.serialInput.setBackgroundResource(R.drawable.bg_white_round_8);
        }
    }

    SearchInputWatcher(AbroadDeviceQueryActivity abroadDeviceQueryActivity) {
        activity = abroadDeviceQueryActivity;
    }
}
