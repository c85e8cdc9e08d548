/*
 * A NestedScrollView that reports the new vertical offset of each scroll change to
 * CustomerExpandInfoAct.syncTabWithScroll once callbacks are set; with no callbacks set, scrolling
 * has no side effect.
 */
package com.zenvarix.uicomp.widget;

import app.util.DensityUtil;
import app.flutter.bridge.SelectionForwarder;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.zenvarix.dorlerex.ui.CustomerExpandInfoAct;

public class OblatixAnchorPointScrollView extends NestedScrollView {
    /**
     * Has no methods; it only types the object passed to setCallbacks, which onScrollChanged
     * unwraps.
     */
    public interface ScrollCallbacks {
    }

    private ScrollCallbacks callbacks;

    public OblatixAnchorPointScrollView(@NonNull Context context) {
        super(context);
    }

    public OblatixAnchorPointScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public OblatixAnchorPointScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCallbacks(ScrollCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    protected final void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        int dx = Math.abs(l - oldl);
        int dy = Math.abs(t - oldt);

        float threshold = DensityUtil.a(1);
        if (dx < threshold && dy < threshold) {
        }

        // Forwarding happens on each change, even one that only moved horizontally, since t is
        // passed as is.
        if (callbacks != null) {
            // callbacks must be a SelectionForwarder whose target is a CustomerExpandInfoAct, or
            // the casts throw. It receives the new vertical offset t.
            CustomerExpandInfoAct.syncTabWithScroll((CustomerExpandInfoAct) ((SelectionForwarder) callbacks).target, t);
        }
    }
}
