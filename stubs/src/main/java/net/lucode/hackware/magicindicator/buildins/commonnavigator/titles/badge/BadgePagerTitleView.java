// Stand-in for MagicIndicator's BadgePagerTitleView: wraps a tab title and places a badge view by x and y rules.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class BadgePagerTitleView extends FrameLayout implements IPagerTitleView {
    private IPagerTitleView mInnerPagerTitleView;
    private View mBadgeView;
    private boolean mAutoCancelBadge = true;
    private BadgeRule mXBadgeRule;
    private BadgeRule mYBadgeRule;

    public BadgePagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        if (mInnerPagerTitleView != null) {
            mInnerPagerTitleView.onSelected(index, totalCount);
        }
        if (mAutoCancelBadge) {
            setBadgeView(null);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        if (mInnerPagerTitleView != null) {
            mInnerPagerTitleView.onDeselected(index, totalCount);
        }
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        if (mInnerPagerTitleView != null) {
            mInnerPagerTitleView.onLeave(index, totalCount, leavePercent, leftToRight);
        }
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        if (mInnerPagerTitleView != null) {
            mInnerPagerTitleView.onEnter(index, totalCount, enterPercent, leftToRight);
        }
    }

    public void setInnerPagerTitleView(IPagerTitleView innerPagerTitleView) {
        if (mInnerPagerTitleView == innerPagerTitleView) {
            return;
        }
        mInnerPagerTitleView = innerPagerTitleView;
        removeAllViews();
        if (innerPagerTitleView instanceof View) {
            addView((View) innerPagerTitleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (mBadgeView != null) {
            addView(mBadgeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setBadgeView(View badgeView) {
        if (mBadgeView == badgeView) {
            return;
        }
        if (mBadgeView != null) {
            removeView(mBadgeView);
        }
        mBadgeView = badgeView;
        if (badgeView != null) {
            addView(badgeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setAutoCancelBadge(boolean autoCancelBadge) {
        mAutoCancelBadge = autoCancelBadge;
    }

    public void setXBadgeRule(BadgeRule badgeRule) {
        mXBadgeRule = badgeRule;
        requestLayout();
    }

    public void setYBadgeRule(BadgeRule badgeRule) {
        mYBadgeRule = badgeRule;
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mBadgeView == null || !(mInnerPagerTitleView instanceof View)) {
            return;
        }
        View inner = (View) mInnerPagerTitleView;
        int x = mXBadgeRule == null ? mBadgeView.getLeft() : anchorOf(mXBadgeRule.getAnchor(), inner) + mXBadgeRule.getOffset();
        int y = mYBadgeRule == null ? mBadgeView.getTop() : anchorOf(mYBadgeRule.getAnchor(), inner) + mYBadgeRule.getOffset();
        mBadgeView.offsetLeftAndRight(x - mBadgeView.getLeft());
        mBadgeView.offsetTopAndBottom(y - mBadgeView.getTop());
    }

    private static int anchorOf(BadgeAnchor anchor, View inner) {
        switch (anchor) {
            case LEFT:
            case CONTENT_LEFT:
                return inner.getLeft() + (anchor == BadgeAnchor.CONTENT_LEFT ? inner.getPaddingLeft() : 0);
            case RIGHT:
            case CONTENT_RIGHT:
                return inner.getRight() - (anchor == BadgeAnchor.CONTENT_RIGHT ? inner.getPaddingRight() : 0);
            case TOP:
            case CONTENT_TOP:
                return inner.getTop() + (anchor == BadgeAnchor.CONTENT_TOP ? inner.getPaddingTop() : 0);
            case BOTTOM:
            case CONTENT_BOTTOM:
                return inner.getBottom() - (anchor == BadgeAnchor.CONTENT_BOTTOM ? inner.getPaddingBottom() : 0);
            case CENTER_X:
                return inner.getLeft() + inner.getWidth() / 2;
            default:
                return inner.getTop() + inner.getHeight() / 2;
        }
    }
}
