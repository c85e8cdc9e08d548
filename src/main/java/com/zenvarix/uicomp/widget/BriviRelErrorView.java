/*
 * An error panel inflated from LayoutRes.view_oblatix_error whose retry text view forwards clicks
 * to a RetryCallback.
 */
package com.zenvarix.uicomp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.resource5.LayoutRes;
import app.resource5.ResourceIds;

public class BriviRelErrorView extends FrameLayout {
    public interface RetryCallback {
        void onRetry();
    }
    private RetryCallback retryCallback;

    private TextView titleView;
    private TextView retryView;

    public BriviRelErrorView(Context context) {
        this(context, null);
    }

    public BriviRelErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(LayoutRes.view_oblatix_error, this);
        titleView = findViewById(ResourceIds.tv_error_title);
        retryView = findViewById(ResourceIds.tv_retry);
        // The listener reads retryCallback at click time, so the callback can be set or replaced
        // after construction; while it is null, taps do nothing.
        retryView.setOnClickListener(v -> {
            if (retryCallback != null) {
                retryCallback.onRetry();
            }
        });
    }

    public void setRetryClickListener(RetryCallback listener) {
        this.retryCallback = listener;
    }
}
