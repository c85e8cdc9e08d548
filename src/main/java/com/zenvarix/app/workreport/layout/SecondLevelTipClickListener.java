/*
 * Shows a help dialog with a second-level title's text and hint when its tip icon is tapped.
 */
package com.zenvarix.app.workreport.layout;

import android.text.TextUtils;
import android.view.View;

import com.zenvarix.dialog.WorkHelpDialog;

final class SecondLevelTipClickListener implements View.OnClickListener {
    final PerformSecondLevelTitleView titleView;

    SecondLevelTipClickListener(PerformSecondLevelTitleView performSecondLevelTitleView) {
        this.titleView = performSecondLevelTitleView;
    }

    @Override
    public void onClick(View view) {
        // With an empty hint, the tap does nothing.
        if (!TextUtils.isEmpty(this.titleView.hint)) {
            // The dialog is built on the first tap from the current title and hint, and reused on
            // later taps.
            if (this.titleView.dialog == null) {
                this.titleView.dialog = new WorkHelpDialog(this.titleView.context, this.titleView.titleView.getText(), this.titleView.hint);
            }
            this.titleView.dialog.show();
        }
    }
}
