package cn.bingoogolapple.qrcode.core;

import com.brivirel.selrevel.webview.ActivityWeb;
import com.zenvarix.course.wedgit.CourseDetailLiveView;

/**
 * Work run on the web screen's UI thread: kind 1 shares the current page when the page's share
 * data is not for WeChat. Kind 3: the live view resets its player after leaving full screen.
 */
public final class RunnableDispatcher implements Runnable {
    public final Object target;
    public final int kind;

    public RunnableDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                ActivityWeb.shareFromBar((ActivityWeb) target);
                break;
            case 3:
                CourseDetailLiveView.resetPlayer((CourseDetailLiveView) target);
                break;
            default:
                throw new IllegalStateException("RunnableDispatcher has no kind " + kind);
        }
    }
}
