/*
 * A ScrollView that, once a listener is set, passes each new vertical scroll offset to
 * CrmCustomerDetailActivity.updateTitleAlpha.
 */
package com.zenvarix.uicomp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import camera.control.ViewCallbackHandler;

import com.zenvarix.customer.ui.crm.CrmCustomerDetailActivity;

public class ObservableScrollView extends ScrollView {
    private OnScrollChangedListener listener=null;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnScollChangedListener(OnScrollChangedListener listener){
        this.listener=listener;
    }

    @Override
    protected final void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // With no listener set, scroll changes reach only the ScrollView itself.
        if(listener!=null){
            // the listener is a handler bound to the customer detail screen; forward the new top offset to it
            CrmCustomerDetailActivity.updateTitleAlpha((CrmCustomerDetailActivity) ((ViewCallbackHandler) listener).target, t);
        }
    }

    /**
     * The interface declares no methods; this class only checks the listener for null and casts
     * it.
     */
    public interface OnScrollChangedListener{
    }
}
