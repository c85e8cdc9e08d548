/*
 * Hosts the app's web view inside the pull-to-refresh container with a rotating header. A pull
 * from the top may start at scroll offset 0, and a pull from the bottom once the scroll offset has
 * passed the zoomed content height minus the view height.
 */
package com.zenvarix.uicomp.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import com.zenvarix.uicomp.web.OblatixWebView;

/**
 * Pull-to-refresh around the app's OblatixWebView.
 */
public class PullToRefreshWebView extends PullToRefreshBase<OblatixWebView> {

    public PullToRefreshWebView(Context context) {
        this(context, null);
    }

    public PullToRefreshWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToRefreshWebView(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected final LoadingLayout createLoadingLayout(Context context) {
        return new RotateLoadingLayout(context);
    }
    
    @Override
    protected final View createRefreshableView(Context context,
            AttributeSet attrs) {
        return new OblatixWebView(context);
    }

    @Override
    protected final boolean isReadyForPullStart() {
        return refreshableView.getScrollY() == 0;
    }

    @Override
    protected final boolean isReadyForPullEnd() {
        // The content height is multiplied by getScale, the current zoom, and floored before it is
        // compared with the scroll offset. Content 1000 tall at scale 1.5 gives 1500; with a view
        // height of 600, a pull from the end is allowed from scrollY 900.
        float webViewContentHeight = refreshableView.getContentHeight();
        float webViewCurrentScrollHeight = refreshableView.getScale()
                * (float) webViewContentHeight;
        webViewCurrentScrollHeight = (float) Math.floor(webViewCurrentScrollHeight);
        return refreshableView.getScrollY() >= (webViewCurrentScrollHeight - refreshableView
                .getHeight());

    }

}
