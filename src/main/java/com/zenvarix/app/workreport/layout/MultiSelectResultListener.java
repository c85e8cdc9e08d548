/*
 * Applies the result of the multi-selection screen to a MultiManySelectLay. It copies each
 * returned is_check flag into the template item's own options by position and joins the titles of
 * checked options with "、" into the layout's value. It then tells the layout's value-change
 * listener that the value changed.
 */
package com.zenvarix.app.workreport.layout;

import android.content.Intent;
import android.text.TextUtils;

import com.zenvarix.app.workreport.model.OptionTemplateItem;
import com.zenvarix.app.workreport.model.SingleTemplateItem;

import java.util.ArrayList;
import java.util.Objects;

import app.result.ActivityResultHelper;

public final class MultiSelectResultListener implements ActivityResultHelper.ActivityResultCallback {
    public final MultiManySelectLay layout;
    public final SingleTemplateItem templateItem;

    public MultiSelectResultListener(MultiManySelectLay selectLay, SingleTemplateItem singleTemplateItem) {
        this.layout = selectLay;
        this.templateItem = singleTemplateItem;
    }

    @Override
    public final void onActivityResult(int resultCode, Intent data) {
        MultiManySelectLay selectLay = this.layout;
        SingleTemplateItem item = this.templateItem;
        int defaultType = MultiManySelectLay.DEFAULT_TYPE;
        Objects.requireNonNull(selectLay);
        if (data != null) {
            StringBuilder sb = new StringBuilder();
            ArrayList<OptionTemplateItem> select = data.getParcelableArrayListExtra("extra_mult_select");
            // The result is used only if both lists have the same length; otherwise nothing
            // changes, and neither the value nor the listener is touched.
            if (item.option.size() == select.size()) {
                for (int i = 0; i < item.option.size(); i++) {
                    // Options are matched by index, not by title, so returned item i overwrites
                    // the check flag of option i.
                    item.option.get(i).is_check = select.get(i).is_check;
                    if (select.get(i).is_check == 1) {
                        if (!TextUtils.isEmpty(sb.toString())) {
                            // The separator goes only between titles: checked titles A and C, with
                            // B unchecked, give "A、C".
                            sb.append("、");
                        }
                        sb.append(select.get(i).title);
                    }
                }

                // The error background is cleared only when something is checked. With nothing
                // checked, an empty value is still set and the listener still fires.
                if (!TextUtils.isEmpty(sb.toString())) {
                    selectLay.setNormalBackground();
                }
                selectLay.setValue(sb.toString());
                OnValueChangedListener valueChangeListener = selectLay.valueChangeListener;
                if (valueChangeListener != null) {
                    valueChangeListener.onValueChanged(true);
                }
            }
        }
    }
}
