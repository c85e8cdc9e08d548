/*
 * Shows a help dialog when a single-line first-level title is tapped, with an empty heading and
 * the hint as body. An empty hint does nothing. The dialog is built once and then reused from the
 * title view.
 */
package com.zenvarix.app.workreport.layout;

import android.text.TextUtils;
import android.view.View;

import com.zenvarix.dialog.WorkHelpDialog;

final class TitleSingleClickListener implements View.OnClickListener {
    final FirstLevelTitleSingleView titleView;

    TitleSingleClickListener(FirstLevelTitleSingleView titleView) {
        this.titleView = titleView;
    }

    @Override
    public void onClick(View v) {
        if (!TextUtils.isEmpty(titleView.hint)) {
            if (titleView.tipDialog == null) {
                titleView.tipDialog = new WorkHelpDialog(titleView.context, "", titleView.hint);
            }
            titleView.tipDialog.show();
        }
    }
}
