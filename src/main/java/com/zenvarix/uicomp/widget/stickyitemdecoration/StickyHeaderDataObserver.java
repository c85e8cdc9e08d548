/*
 * Refreshes the sticky header container whenever the watched adapter reports any data change.
 * StickyItemDecoration.onDraw registers one of these on each new non-null adapter it sees. Every
 * callback, whatever its range, calls StickyItemDecoration.updateHeader, which calls onDataChanged
 * on the owner's container.
 */
package com.zenvarix.uicomp.widget.stickyitemdecoration;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 适配器数据的观察者，数据有任何变化时刷新吸顶头部容器
 */
final class StickyHeaderDataObserver extends RecyclerView.AdapterDataObserver {

    // 所属的吸顶装饰对象
    final StickyItemDecoration owner;

    StickyHeaderDataObserver(StickyItemDecoration owner) {
        this.owner = owner;
    }

    @Override public final void onItemRangeRemoved(int positionStart, int itemCount) {
        StickyItemDecoration.updateHeader(owner);
    }

    @Override public final void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        StickyItemDecoration.updateHeader(owner);
    }

    @Override public final void onItemRangeInserted(int positionStart, int itemCount) {
        StickyItemDecoration.updateHeader(owner);
    }

    @Override public final void onChanged() {
        StickyItemDecoration.updateHeader(owner);
    }

    @Override public final void onItemRangeChanged(int positionStart, int itemCount) {
        StickyItemDecoration.updateHeader(owner);
    }

    /**
     * Overriding the payload variant as well means change notifications that carry a payload
     * refresh the container the same way as those without one.
     */
    @Override public final void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        StickyItemDecoration.updateHeader(owner);
    }
}
