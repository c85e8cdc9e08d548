package com.zenvarix.uicomp.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import app.resource5.LayoutRes;
import app.resource5.ResourceIds;
import app.resource5.StringIds;

/**
 * The app's header for BGARefreshLayout lists: the pull-to-refresh header with its hint line
 * (pull, release, loading), whose logo turns with the pull. loadingMoreEnabled shows the
 * library's load-more footer at the end of the list.
 */
public class RefreshHeaderHolder extends BGARefreshViewHolder {
    private TextView hintText;
    private View loadingView;

    public RefreshHeaderHolder(Context context, boolean loadingMoreEnabled) {
        super(context, loadingMoreEnabled);
    }

    @Override
    public View getRefreshHeaderView() {
        if (mRefreshHeaderView == null) {
            mRefreshHeaderView = View.inflate(mContext, LayoutRes.pull_to_refresh_header_rotate, null);
            hintText = mRefreshHeaderView.findViewById(ResourceIds.pull_to_refresh_header_hint_textview);
            loadingView = mRefreshHeaderView.findViewById(ResourceIds.loading);
            hintText.setText(StringIds.pull_to_refresh_header_hint_normal);
        }
        return mRefreshHeaderView;
    }

    @Override
    public void handleScale(float scale, int moveYDistance) {
        loadingView.setRotation(180.0f * scale);
    }

    @Override
    public void changeToIdle() {
        hintText.setText(StringIds.pull_to_refresh_header_hint_normal);
    }

    @Override
    public void changeToPullDown() {
        hintText.setText(StringIds.pull_to_refresh_header_hint_normal);
    }

    @Override
    public void changeToReleaseRefresh() {
        hintText.setText(StringIds.pull_to_refresh_header_hint_ready);
    }

    @Override
    public void changeToRefreshing() {
        hintText.setText(StringIds.pull_to_refresh_header_hint_loading);
    }

    @Override
    public void onEndRefreshing() {
        hintText.setText(StringIds.pull_to_refresh_header_hint_normal);
        loadingView.setRotation(0);
    }
}
