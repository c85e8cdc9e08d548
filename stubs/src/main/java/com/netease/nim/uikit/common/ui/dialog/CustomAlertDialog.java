package com.netease.nim.uikit.common.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the NIM UI kit's CustomAlertDialog
 * (com.netease.nim.uikit.common.ui.dialog.CustomAlertDialog): a menu dialog listing items, each
 * running its listener when tapped.
 */
public class CustomAlertDialog {

    public interface onSeparateItemClickListener {
        void onClick();
    }

    private final Context context;
    private final List<String> labels = new ArrayList<>();
    private final List<onSeparateItemClickListener> listeners = new ArrayList<>();
    private AlertDialog dialog;

    public CustomAlertDialog(Context context) {
        this.context = context;
    }

    public void addItem(String label, onSeparateItemClickListener listener) {
        labels.add(label);
        listeners.add(listener);
    }

    public void clearData() {
        labels.clear();
        listeners.clear();
    }

    public void show() {
        dialog = new AlertDialog.Builder(context)
                .setItems(labels.toArray(new String[0]), (d, which) -> listeners.get(which).onClick())
                .create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
