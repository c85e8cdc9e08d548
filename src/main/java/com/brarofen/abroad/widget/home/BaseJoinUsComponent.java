/*
 * Fixes the home-card data type to HomeOperationBean for join-us cards. Both constructors only
 * forward to BaseHomeComponent, which calls initView.
 */
package com.brarofen.abroad.widget.home;

import android.content.Context;
import android.util.AttributeSet;

import com.brarofen.abroad.model.HomeOperationBean;

public abstract class BaseJoinUsComponent extends BaseHomeComponent<HomeOperationBean> {
    public BaseJoinUsComponent(Context context) {
        super(context);
    }

    public BaseJoinUsComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
