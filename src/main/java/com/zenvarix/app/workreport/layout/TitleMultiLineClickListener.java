/*
 * Shows a help dialog when a multi-line first-level title is tapped, with the title as heading and
 * the hint as body. Nothing happens when the hint is empty. The dialog is created on first use and
 * cached on the title view, so later title or hint changes do not reach it.
 */
package com.zenvarix.app.workreport.layout;

import android.text.TextUtils;
import android.view.View;

import com.zenvarix.dialog.WorkHelpDialog;

final class TitleMultiLineClickListener implements View.OnClickListener {
    final FirstLevelTitleMultiLineView titleView;

    TitleMultiLineClickListener(FirstLevelTitleMultiLineView titleView) {
        this.titleView = titleView;
    }

    @Override
    public void onClick(View v) {
        if (!TextUtils.isEmpty(titleView.hint)) {
            if (titleView.tipDialog == null) {
                titleView.tipDialog = new WorkHelpDialog(titleView.context, titleView.title, titleView.hint);
            }
            titleView.tipDialog.show();
        }
    }
}
