/*
 * Selector row for a business picked on another screen. The result arrives under request code 137
 * and is stored as code|businessName, and only the name is shown.
 */
package com.zenvarix.app.workreport.layout;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.zenvarix.app.workreport.model.SingleTemplateItem;

public class JumpCrmBusinessSelectActView extends JumpOtherActView {
    @Override
    public final void onActivityResult(final int requestCode, final  Intent data) {
        if(data == null){
            return;
        }
        switch (requestCode) {
            case 137:
                // Other request codes and empty names are ignored; the listener is called only
                // after a name has been stored.
                String businessName = data.getStringExtra("extra_business_name");
                if(!TextUtils.isEmpty(businessName)) {
                    setNormalBackground();
                    setValue(item.nativeId.code + "|" + businessName);
                    if(valueChangeListener != null){
                        valueChangeListener.onValueChanged(true);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void setValue(String text) {
        value = text;
        if (TextUtils.isEmpty(value)) {
            valueView.setText(value);
            return;
        }
        String[] values = value.split("\\|");
        // A business name containing '|' gives more than two parts, so value is set but the label
        // keeps its old text.
        if(values.length == 2){
            valueView.setText(values[1]);
        }
    }

    public JumpCrmBusinessSelectActView(Context context, SingleTemplateItem info) {
        super(context, info);
    }
}
