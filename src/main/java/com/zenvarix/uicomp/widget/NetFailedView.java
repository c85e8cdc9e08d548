/*
 * Inflates a network-error layout into this frame and offers showError and hideError to toggle its
 * visibility. The retry and network-settings buttons get click handlers built with this view as
 * the argument. The retry callback from setRetryClickedListener goes into the package-visible
 * listener field, where classes in the same package can read it.
 */
package com.zenvarix.uicomp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NetFailedView extends FrameLayout {
    private View netErrorLayout;
    private TextView retryButton;
    private TextView setNetButton;
    OnRetryListener listener;
    Context context;
    public NetFailedView(@NonNull Context context) {
        this(context,null);
    }

    public NetFailedView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Inflating with this as root attaches the layout as a child, so the findViewById calls
        // below can resolve it.
        LayoutInflater.from(context).inflate(app.resource5.LayoutRes.network_error,this);

        netErrorLayout = findViewById(app.resource5.ResourceIds.lay_neterror);
        retryButton = findViewById(app.resource5.ResourceIds.tv_retry);
        setNetButton = findViewById(app.resource5.ResourceIds.tv_setnet);
        setNetButton.setOnClickListener(new NetSettingClickListener(this));
        retryButton.setOnClickListener(new NetFailedClickListener(this));
    }

    public void setRetryClickedListener(OnRetryListener listener){
        this.listener = listener;
    }

    /**
     * Hides only the inner error layout. The frame itself stays in place.
     */
    public final void hideError(){
        netErrorLayout.setVisibility(View.GONE);
    }

    public final void showError(){
        netErrorLayout.setVisibility(View.VISIBLE);
    }

    public interface OnRetryListener{
        public void onRetry();
    }
}
