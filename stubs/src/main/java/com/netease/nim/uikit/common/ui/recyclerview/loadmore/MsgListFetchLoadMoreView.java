package com.netease.nim.uikit.common.ui.recyclerview.loadmore;

/**
 * Stand-in for the NIM UI kit's MsgListFetchLoadMoreView
 * (com.netease.nim.uikit.common.ui.recyclerview.loadmore.MsgListFetchLoadMoreView): the fetch-more
 * row of a message list.
 */
public final class MsgListFetchLoadMoreView extends LoadMoreView {
}
