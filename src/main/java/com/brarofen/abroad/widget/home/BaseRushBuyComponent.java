package com.brarofen.abroad.widget.home;

import android.content.Context;
import android.util.AttributeSet;

import com.brarofen.abroad.model.HomeOperationBean;

/**
 * Fixes the bound model to HomeOperationBean. Concrete subclasses still supply initView and
 * getComponentSize.
 */
public abstract class BaseRushBuyComponent extends BaseHomeComponent<HomeOperationBean> {

    public BaseRushBuyComponent(Context context) {
        super(context);
    }

    public BaseRushBuyComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
