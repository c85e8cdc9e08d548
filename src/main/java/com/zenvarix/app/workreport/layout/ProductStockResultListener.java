/*
 * Applies the product stock screen's result to a JumpProductStockActView. When a manager number
 * comes back, it clears the error background, stores a combined value made of the item code,
 * manager number and count, and notifies the value-change listener.
 */
package com.zenvarix.app.workreport.layout;

import android.content.Intent;
import android.text.TextUtils;

import java.util.Objects;

import app.result.ActivityResultHelper;

public final class ProductStockResultListener implements ActivityResultHelper.ActivityResultCallback {
    public final JumpProductStockActView activity;

    public ProductStockResultListener(JumpProductStockActView stockView) {
        this.activity = stockView;
    }

    @Override
    public final void onActivityResult(int resultCode, Intent data) {
        JumpProductStockActView stockView = this.activity;
        Objects.requireNonNull(stockView);

        if (data != null) {
            String managerNo = data.getStringExtra("extra_manager_no");
            int num = data.getIntExtra("extra_num", 0);
            // A missing or empty manager number leaves the view untouched. A missing count
            // defaults to 0.
            if (!TextUtils.isEmpty(managerNo)) {
                stockView.setNormalBackground();
                // The value has the form code|managerNo|num: code A1, manager M9 and 3 items give
                // "A1|M9|3".
                StringBuilder sb = new StringBuilder();
                sb.append(stockView.item.nativeId.code);
                sb.append("|");
                sb.append(managerNo);
                sb.append("|");
                sb.append(num);
                stockView.setValue(sb.toString());
                OnValueChangedListener valueChangeListener = stockView.valueChangeListener;
                if (valueChangeListener != null) {
                    valueChangeListener.onValueChanged(true);
                }
            }
        }
    }
}
