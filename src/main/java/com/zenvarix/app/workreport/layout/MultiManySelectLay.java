/*
 * A selection row that opens another screen on click and takes the chosen text back through
 * onActivityResult. setValue stores that text and sets is_check on each option of the item whose
 * title appears in it.
 */
package com.zenvarix.app.workreport.layout;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.zenvarix.app.workreport.model.OptionTemplateItem;
import com.zenvarix.app.workreport.model.SingleTemplateItem;

public class MultiManySelectLay extends JumpOtherActView{
    public static final int DEFAULT_TYPE = 0;

    public MultiManySelectLay(Context context, SingleTemplateItem item) {
        super(context, item);
        setOnClickListener(new DispatchClickListener(this, item, DEFAULT_TYPE));
    }

    @Override
    public final void onActivityResult(int requestCode, Intent data) {
        if(data == null){
            return;
        }
        switch (requestCode){
            // Only request code 136 is handled. A missing or empty selection leaves the
            // background, the stored value and the listener untouched.
            case 136: {
                String selectValue = data.getStringExtra("extra_search_selectvalue");
                if (!TextUtils.isEmpty(selectValue)) {
                    setNormalBackground();
                    // The stored value is the returned selection.
                    setValue(selectValue);
                    //更新value和checked
                    if (valueChangeListener != null) {
                        valueChangeListener.onValueChanged(true);
                    }
                }
            }
            break;
        }
    }

    @Override
    public void setValue(String value) {
        this.value = value;
        if(TextUtils.isEmpty(value)){
            valueView.setText(value);
            return;
        }
        valueView.setText(value);
        //处理默认选中问题
        String[] valueItems = this.value.split("、");
        for(OptionTemplateItem optionTemplateItem : item.option){
            for(String s : valueItems){
                if(s.equals(optionTemplateItem.title)){
                    optionTemplateItem.is_check = 1;
                    break;
                }
            }
        }
    }
}
