package com.zenvarix.uicomp.pullrefresh;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.resource5.StringIds;

/**
 * Footer of a pull-to-refresh list: a small spinner while loading and a hint line ("loading",
 * "no more data" or the text set with setNoMore).
 */
public class FooterLoadingLayout extends LoadingLayout {
    private ProgressBar progressBar;
    private TextView hintView;
    private int noMoreResId = StringIds.pull_to_refresh_no_more_data;

    public FooterLoadingLayout(Context context) {
        super(context);
        onReset();
    }

    @Override
    protected View createHeaderView(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        int padding = (int) (context.getResources().getDisplayMetrics().density * 12);
        layout.setPadding(0, padding, 0, padding);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        layout.addView(progressBar);
        hintView = new TextView(context);
        hintView.setPadding(padding, 0, 0, 0);
        layout.addView(hintView);
        return layout;
    }

    /** Shows or hides the footer's content; a hidden footer takes no room in the list. */
    public void setLoadEnabled(boolean enabled) {
        getChildAt(0).setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setNoMore(int hintResId) {
        noMoreResId = hintResId;
        if (getState() == ILoadingLayout.State.NO_MORE_DATA) {
            hintView.setText(hintResId);
        }
    }

    @Override
    protected void onReset() {
        progressBar.setVisibility(View.GONE);
        hintView.setText(StringIds.pull_to_refresh_header_hint_loading);
    }

    @Override
    protected void onPullNormal() {
        progressBar.setVisibility(View.GONE);
        hintView.setText(StringIds.pull_to_refresh_header_hint_normal);
    }

    @Override
    protected void onPullReady() {
        progressBar.setVisibility(View.GONE);
        hintView.setText(StringIds.pull_to_refresh_header_hint_ready);
    }

    @Override
    protected void onRefreshing() {
        progressBar.setVisibility(View.VISIBLE);
        hintView.setText(StringIds.pull_to_refresh_header_hint_loading);
    }

    @Override
    protected void onNoMoreData() {
        progressBar.setVisibility(View.GONE);
        hintView.setText(noMoreResId);
    }

    @Override
    public void setRefreshTextColor(int color) {
        hintView.setTextColor(color);
    }
}
