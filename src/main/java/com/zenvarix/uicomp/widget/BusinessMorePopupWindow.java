/*
 * Shows a small pop-up menu anchored to a view. The constructor inflates the layout, makes the
 * window focusable and dismissable by an outside touch, and hooks the two item views to click
 * wrappers. showMenu hides the failed item and its divider, measures the content and drops it
 * under the anchor with the right edges aligned. onClick always dismisses the window first; for
 * the exchange item it then hands off to the listener from setOnActionListener.
 */
package com.zenvarix.uicomp.widget;

import app.resource5.LayoutRes;
import app.resource5.ResourceIds;
import app.util.DensityUtil;
import app.clicklistener2.ActionClickDispatcher;
import app.clicklistener2.DialogClickListener;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenvarix.customer.ui.crm.CrmCustomerDetailActivity;

import java.util.Objects;

public final class BusinessMorePopupWindow extends PopupWindow implements View.OnClickListener {

    /**
     * Kept so showMenu can convert its dp offset to pixels.
     */
    private Context context;
    private TextView tvFailed;
    private View viewLine;
    private TextView tvExchange;

    /**
     * May stay null, so onClick checks it before use.
     */
    private OnActionListener actionListener;

    public BusinessMorePopupWindow(Context context) {
        super(context);
        this.context = context;
        setFocusable(true);// Set focusable so that the popupWindow can respond to events
        // On older Android versions PopupWindow only reacts to outside touches when it has a
        // background, so an empty drawable is set.
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);// Touch outside popWindow at the same time, the popWindow dismisses
        View contentView = LayoutInflater.from(context).inflate(LayoutRes.popwindow_business_more, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        tvFailed = contentView.findViewById(ResourceIds.tv_failed);
        tvFailed.setOnClickListener(new DialogClickListener(this, 19));

        viewLine = contentView.findViewById(ResourceIds.view_line);
        tvExchange = contentView.findViewById(ResourceIds.tv_exchange);
        tvExchange.setOnClickListener(new ActionClickDispatcher(this, 18));
    }

    public void showMenu(View anchor) {
        viewLine.setVisibility(View.GONE);
        tvFailed.setVisibility(View.GONE);
        // Zero specs are UNSPECIFIED, so this yields the wrap_content size before the window is
        // shown.
        getContentView().measure(0, 0);
        int offsetX = -getContentView().getMeasuredWidth();
        int offsetY = -DensityUtil.dp2px(context, 7f);
        // Anchor 120px wide and popup 300px give x offset -180, aligning right edges; the y offset
        // lifts the popup 7dp over the anchor's bottom.
        showAsDropDown(anchor, anchor.getWidth() + offsetX, offsetY);
    }

    @Override
    public void onClick(View v) {
        if (v == tvFailed) {
            dismiss();
            if (actionListener != null) {
                Objects.requireNonNull(actionListener);
            }
        } else if (v == tvExchange) {
            dismiss();
            // The listener is cast to CrmCustomerDetailActivity, so any other implementation
            // throws ClassCastException here.
            if (actionListener != null) {
                ((CrmCustomerDetailActivity) actionListener).selectChargeMan();
            }
        }
    }

    /**
     * Declares no methods; the listener is used only through that cast.
     */
    public interface OnActionListener {
    }

    public void setOnActionListener(OnActionListener listener) {
        this.actionListener = listener;
    }
}
