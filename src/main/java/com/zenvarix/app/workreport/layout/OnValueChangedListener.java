/*
 * Callback interface through which form items report value changes to their owner.
 */
package com.zenvarix.app.workreport.layout;

public interface OnValueChangedListener {
    //如果是因为用户输入导致的变化，参数为true ，其它原因导致的变化，参数为false
    void onValueChanged(boolean hasUserChanged);
}
