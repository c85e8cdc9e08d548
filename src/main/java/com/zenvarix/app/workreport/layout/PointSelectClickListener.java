/*
 * Opens a bottom picker to choose a point for a PointSelectView. The dialog is created on the
 * first click and reused afterwards.
 */
package com.zenvarix.app.workreport.layout;

import android.view.View;

import app.workreport.dialog.WeightPickerDialog;
import app.res5.StyleRes;

final class PointSelectClickListener implements View.OnClickListener {
    final PointSelectView pointView;

    PointSelectClickListener(PointSelectView pointSelectView) {
        this.pointView = pointSelectView;
    }

    @Override
    public void onClick(View view) {
        if (this.pointView.pointSelector == null) {
            // Created lazily and stored on the view, so later clicks reuse the same dialog and the
            // same listener.
            this.pointView.pointSelector = new WeightPickerDialog(this.pointView.context, StyleRes.OblatixDialog_Bottom, null, true);
            this.pointView.pointSelector.setListener(new WeightPickerDialog.ValueSelectListener() {
                @Override
                public final void onValueSelected(int point) {
                    // Stores the picked point and notifies the point listener before the label
                    // changes. It then shows the number followed by "分" and clears any error
                    // background.
                    PointSelectClickListener.this.pointView.selectPoint = point;
                    if (PointSelectClickListener.this.pointView.pointChangeListener != null) {
                        PointSelectClickListener.this.pointView.pointChangeListener.onPointChanged();
                    }
                    PointSelectClickListener.this.pointView.valueView.setText(PointSelectClickListener.this.pointView.selectPoint + "分");
                    PointSelectClickListener.this.pointView.setNormalBackground();
                }
            });
        }
        // Reopens on the stored point, or on 70 when nothing has been chosen yet (-1).
        if (this.pointView.selectPoint != -1) {
            this.pointView.pointSelector.selectValue(this.pointView.selectPoint);
        } else {
            this.pointView.pointSelector.selectValue(70);
        }
        this.pointView.pointSelector.show();
    }
}
