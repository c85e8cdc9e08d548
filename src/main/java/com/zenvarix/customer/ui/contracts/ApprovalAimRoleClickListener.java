/*
 * Keeps one aim-role option selected at a time on the fort-store approval screen. A click reads
 * the option's index from the view tag, updates the activity's views for that role's value, and,
 * if the option was not already selected, selects it and clears every other layout in the
 * activity's optionLayouts list. This relies on each layout's tag matching its position in
 * optionLayouts.
 */
package com.zenvarix.customer.ui.contracts;

import android.view.View;

import com.zenvarix.customer.widget.ApprovalOptionLayout;

public final class ApprovalAimRoleClickListener implements View.OnClickListener {
    public final ApprovalFortStoreInfoCallback owner;

    public ApprovalAimRoleClickListener(ApprovalFortStoreInfoCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // The tag is the Integer index set when the layouts were built, so it also indexes
        // aimRoleList.
        int position = (Integer) view.getTag();
        ApprovalFortStoreActivity activity = owner.activity;
        // This runs on every click, including a click on an option that is already selected.
        ApprovalFortStoreActivity.updateViewsByType(activity, activity.approvalOptionInfo.aimRoleList.get(position).value);
        ApprovalOptionLayout layout = (ApprovalOptionLayout) view;
        if (!layout.isOptionSelected()) {
            layout.setOptionSelected(true);
            // Clearing by index keeps only the clicked layout selected.
            for (int i = 0; i < owner.activity.optionLayouts.size(); i++) {
                if (i != position) {
                    owner.activity.optionLayouts.get(i).setOptionSelected(false);
                }
            }
        }
    }
}
