/*
 * Reacts to a choice in a SelectDialog for one ReportFormLayout. Position 0 asks the layout for a
 * required business selection and, only when one comes back, jumps to business selection with its
 * second value. Any other position clears every JumpBusinessSelectActView among the layout's jump
 * views by setting a null value.
 */
package com.zenvarix.app.workreport.layout;

import android.view.View;
import android.widget.AdapterView;

import com.zenvarix.app.workreport.bean.StringPair;
import com.zenvarix.dialog.SelectDialog;

final class ItemClickListener implements SelectDialog.OnItemSelectListener {
    final ReportFormLayout owner;

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position == 0) {
            StringPair requiredSelection = ReportFormLayout.getBusinessSelectionWithTip(owner);
            if (requiredSelection != null) {
                owner.jumpToBusinessSelect(requiredSelection.getSecond());
            }
        } else {
            for (JumpOtherActView jumpView : owner.jumpViews) {
                if (jumpView instanceof JumpBusinessSelectActView) {
                    jumpView.setValue(null);
                }
            }
        }
    }

    ItemClickListener(ReportFormLayout owner) {
        this.owner = owner;
    }
}
