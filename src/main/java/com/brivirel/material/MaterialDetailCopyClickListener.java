/*
 * Copies the detail screen's material caption to the system clipboard when clicked, shows a
 * success toast, closes the copy popup and sets the content view background back to white.
 */
package com.brivirel.material;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Color;
import android.view.View;

import app.clicklistener2.StringResources;
import app.util.ToastUtils;

final class MaterialDetailCopyClickListener implements View.OnClickListener {
    final MaterialDetailNewActivity activity;

    MaterialDetailCopyClickListener(MaterialDetailNewActivity materialDetailNewActivity) {
        this.activity = materialDetailNewActivity;
    }

    @Override
    public void onClick(View view) {
        // The caption is read at click time, so it is whatever material the activity holds then,
        // including one replaced by a later reload.
        String str = this.activity.material.materialCaption;
        ClipboardManager clipboardManager = (ClipboardManager) this.activity.getSystemService("clipboard");
        clipboardManager.setPrimaryClip(ClipData.newPlainText("simple text", str));
        ToastUtils.showToast(this.activity, this.activity.getString(StringResources.material_copy_success), false);
        this.activity.copyPopup.dismiss();
        this.activity.contentView.setBackgroundColor(Color.WHITE);
    }
}
