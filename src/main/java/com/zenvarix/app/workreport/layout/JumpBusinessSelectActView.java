/*
 * Selector row whose result comes back from another screen as a customer number, business number
 * and business name. These are stored as one pipe-joined value of four parts, and only the name is
 * displayed.
 */
package com.zenvarix.app.workreport.layout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.zenvarix.app.workreport.model.SingleTemplateItem;

@SuppressLint("ViewConstructor")
public class JumpBusinessSelectActView extends JumpOtherActView {
    @Override
    public final void onActivityResult(final int requestCode, final  Intent data) {
        // data is read without a null check, so it must be non-null; an empty business name leaves
        // the value and the listener untouched.
        String customerNo = data.getStringExtra("extra_customer_no");
        String businessNo = data.getStringExtra("extra_business_no");
        String businessName = data.getStringExtra("extra_business_name");
        if(!TextUtils.isEmpty(businessName)) {
            setNormalBackground();
            // The stored form is code|businessNo|businessName|customerNo, e.g. "7|B1|Shop|C9"
            // displays Shop, with getBusinessNo giving B1 and getCustomerNo giving C9.
            setValue(item.nativeId.code + "|" + businessNo + "|" + businessName + "|" + customerNo);
            if(valueChangeListener != null){
                valueChangeListener.onValueChanged(true);
            }
        }
    }

    public String getCustomerNo(){
        if(TextUtils.isEmpty(value)){
            return "";
        }
        // split drops trailing empty parts, so a value whose customer number is empty has only
        // three parts and this returns an empty string.
        String[] values = value.split("\\|");
        if(values.length == 4){
            return values[3];
        }

        return "";
    }

    public String getBusinessNo(){
        if(TextUtils.isEmpty(value)){
            return "";
        }
        String[] values = value.split("\\|");
        if(values.length == 4){
            return values[1];
        }

        return "";
    }

    @Override
    public void setValue(String text) {
        value = text;
        if (TextUtils.isEmpty(value)) {
            valueView.setText(value);
            return;
        }
        String[] values = value.split("\\|");
        // Any other part count leaves the label's previous text in place, even though value has
        // changed.
        if(values.length == 4){
            valueView.setText(values[2]);
        }
    }

    public JumpBusinessSelectActView(Context context, SingleTemplateItem info) {
        super(context, info);
    }
}
