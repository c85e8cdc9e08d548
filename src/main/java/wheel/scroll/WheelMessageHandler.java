/*
 * Runs wheel work on the thread whose looper this handler uses, in answer to the codes posted by
 * the fling and smooth-scroll timer tasks: 1000 redraws, 2000 starts settling and 3000 reports the
 * selected item; other codes are ignored.
 */
package wheel.scroll;

import android.os.Handler;
import android.os.Message;

import com.contrarywind.view.WheelView;

public final class WheelMessageHandler extends Handler {
    private final WheelView wheelView;

    public WheelMessageHandler(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            // redraw
            case 1000:
                wheelView.invalidate();
                break;

            // settle after a fling
            case 2000:
                wheelView.smoothScroll(WheelView.ACTION.FLING);
                break;

            // scrolling finished on an item
            case 3000:
                wheelView.onItemSelected();
                break;

            default:
                break;
        }
    }
}
