/*
 * Runnable that stops any scroll running on the container and then smooth-scrolls it to minus the
 * header height. The only constructor sets smoothScroll to true, so the scroll always takes 150
 * ms.
 */
package com.zenvarix.uicomp.pullrefresh;

final class SmoothScrollRunnable implements Runnable {
    final PullToRefreshBase pullToRefreshBase;
    final boolean smoothScroll;
    @Override
    public final void run() {
        int toTop = -pullToRefreshBase.headerHeight;
        int duration = smoothScroll ? 150 : 0;
        pullToRefreshBase.stopScrolling();
        pullToRefreshBase.smoothScrollTo(toTop, duration);
    }
    SmoothScrollRunnable(PullToRefreshBase prb) {
        pullToRefreshBase = prb;
        smoothScroll = true;
    }
}
