/*
 * A report field for material inventory: a click goes through MaterialInventoryClickListener, and
 * the selection that comes back is stored in value, while the field itself shows only a filled-in
 * label.
 */
package com.zenvarix.app.workreport.layout;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.zenvarix.app.workreport.model.SingleTemplateItem;

import app.res5.StringIds;

/**
 * 物料盘点
 */
public class MaterialInventoryLay extends JumpOtherActView {
    public static final int DEFAULT_INDEX = 0;

    public MaterialInventoryLay(Context context, SingleTemplateItem itemInfo) {
        super(context, itemInfo);
        setOnClickListener(new MaterialInventoryClickListener(this,itemInfo));
    }

    @Override
    public final void onActivityResult(int requestCode, Intent data) {
        // Only request code 136 is handled. An empty result is ignored. Example: code "M01" and
        // result "abc" store "M01|abc" and notify the listener with true.
        if(data == null) {
            return;
        }

        switch (requestCode){
            case 136:
                String result = data.getStringExtra("extra_search_selectvalue");
                if (!TextUtils.isEmpty(result)) {
                    setNormalBackground();
                    setValue(item.nativeId.code + "|" + result);
                    if(super.valueChangeListener != null) {
                        this.valueChangeListener.onValueChanged(true);
                    }
                }
                break;
        }
    }

    @Override
    public void setValue(String value) {
        // Any non-empty value is displayed only as the filled-in label; an empty or null value is
        // written to the view as it is, which clears the text.
        this.value = value;
        if (TextUtils.isEmpty(value)) {
            valueView.setText(value);
        } else {
            valueView.setText(getResources().getString(StringIds.str_filled_in));
        }

    }

    /**
     * Restores a draft: the raw draft data becomes the value with no code prefix added, and the
     * view shows the filled-in label.
     */
    public static void onDraftReturned(MaterialInventoryLay materiaInventoryLay, Intent data) {
        if (data != null) {
            String result = data.getStringExtra("extra_draft_data");
            materiaInventoryLay.valueView.setText(StringIds.str_filled_in);
            materiaInventoryLay.value = result;
            materiaInventoryLay.setNormalBackground();
        }
    }
}
