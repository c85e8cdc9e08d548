/*
 * Puts a plain ScrollView inside the pull-to-refresh container with a rotating header. A pull from
 * the top may start at scroll offset 0, and a pull from the bottom once the scroll offset reaches
 * the child's height minus this container's height.
 */
package com.zenvarix.uicomp.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

public class PullToRefreshScrollView extends PullToRefreshBase<ScrollView> {

    public PullToRefreshScrollView(Context context) {
        this(context, null);
    }

    public PullToRefreshScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToRefreshScrollView(Context context, AttributeSet attrs,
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
        return new ScrollView(context);
    }

    @Override
    protected final boolean isReadyForPullStart() {
        return refreshableView.getScrollY() == 0;
    }

    @Override
    protected final boolean isReadyForPullEnd() {
        // Only the first child is measured, as a ScrollView holds one; with no child, a pull from
        // the end never starts. A 2000 px child in an 800 px container qualifies from scrollY
        // 1200.
        View scrollViewChild = refreshableView.getChildAt(0);
        if (null != scrollViewChild) {
            return refreshableView.getScrollY() >= (scrollViewChild
                    .getHeight() - getHeight());
        }
        return false;
    }
}
