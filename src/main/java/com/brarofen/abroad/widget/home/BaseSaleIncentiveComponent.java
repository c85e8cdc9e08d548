package com.brarofen.abroad.widget.home;

import android.content.Context;
import android.util.AttributeSet;

import com.brarofen.abroad.model.HomeOperationBean;

/**
 * Fixes the bound model to HomeOperationBean. Concrete subclasses still supply initView and
 * getComponentSize.
 */
public abstract class BaseSaleIncentiveComponent extends BaseHomeComponent<HomeOperationBean> {

    public BaseSaleIncentiveComponent(Context context) {
        super(context);
    }

    public BaseSaleIncentiveComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
