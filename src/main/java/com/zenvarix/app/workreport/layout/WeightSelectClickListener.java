/*
 * Opens a bottom weight picker for a WeightSelectView, creating it on the first click and caching
 * it in weightTypeMenu. A picked value becomes the view's weight. The weight-change and
 * value-change listeners are then told, each only if set, and the view's text and background are
 * refreshed.
 */
package com.zenvarix.app.workreport.layout;

import android.view.View;

import app.workreport.dialog.WeightPickerDialog;
import app.res5.StyleRes;

final class WeightSelectClickListener implements View.OnClickListener {
    final WeightSelectView weightView;

    WeightSelectClickListener(WeightSelectView weightView) {
        this.weightView = weightView;
    }

    @Override
    public void onClick(View v) {
        if (weightView.weightTypeMenu == null) {
            weightView.weightTypeMenu = new WeightPickerDialog(weightView.context, StyleRes.OblatixDialog_Bottom, weightView.templateItem, false);
            weightView.weightTypeMenu.setListener(new WeightPickerDialog.ValueSelectListener() {
                @Override
                public final void onValueSelected(int value) {
                    weightView.weight = value;
                    if (weightView.weightChangeListener != null) {
                        weightView.weightChangeListener.updateAssignedWeight();
                    }
                    if (weightView.valueChangeListener != null) {
                        weightView.valueChangeListener.onValueChanged(true);
                    }
                    weightView.refreshValueText();
                    weightView.setNormalBackground();
                }
            });
        }
        // -1 means no weight has been chosen, so the picker keeps whatever it last showed;
        // otherwise it opens on the current weight.
        if (weightView.weight != -1) {
            weightView.weightTypeMenu.selectValue(weightView.weight);
        }
        weightView.weightTypeMenu.show();
    }
}
