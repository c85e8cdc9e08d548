package com.netease.nim.uikit.common.ui.recyclerview.loadmore;

/**
 * Stand-in for the NIM UI kit's LoadMoreView
 * (com.netease.nim.uikit.common.ui.recyclerview.loadmore.LoadMoreView): the state of a list's load-
 * more row.
 */
public abstract class LoadMoreView {
    public static final int STATUS_DEFAULT = 1;
    public static final int STATUS_LOADING = 2;
    public static final int STATUS_FAIL = 3;
    public static final int STATUS_END = 4;

    private int loadMoreStatus = STATUS_DEFAULT;

    public void setLoadMoreStatus(int loadMoreStatus) {
        this.loadMoreStatus = loadMoreStatus;
    }

    public int getLoadMoreStatus() {
        return loadMoreStatus;
    }
}
