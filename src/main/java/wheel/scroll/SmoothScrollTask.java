/*
 * Timer task that eases a WheelView by a given offset. Each tick moves a tenth of what is left,
 * but at least 1 px. It reports the selection once at most 1 px remains or, outside loop mode,
 * when a step reaches the first or last item.
 */
package wheel.scroll;

import com.contrarywind.view.WheelView;

import java.util.TimerTask;

public final class SmoothScrollTask extends TimerTask {
    private final WheelView wheelView;
    private int initialDelta;
    private int remaining;
    private int step;

    public SmoothScrollTask(WheelView wheelView, int initialDelta) {
        this.wheelView = wheelView;
        this.initialDelta = initialDelta;
        // sentinel: the remaining offset is taken from the initial delta on the first run
        this.remaining = Integer.MAX_VALUE;
        this.step = 0;
    }

    @Override
    public final void run() {
        if (remaining == Integer.MAX_VALUE) {
            remaining = initialDelta;
        }
        // With 50 left, the steps run 5, 4, 4, 3 and so on; once a tenth truncates to 0, single
        // pixels are used.
        step = (int) (remaining * 0.1F);

        if (step == 0) {
            if (remaining < 0) {
                step = -1;
            } else {
                step = 1;
            }
        }
        if (Math.abs(remaining) <= 1) {
            wheelView.cancelFuture();
            // 3000: scrolling finished on an item
            wheelView.getHandler().sendEmptyMessage(3000);
            return;
        }

        wheelView.setTotalScrollY(wheelView.getTotalScrollY() + step);
        if (!wheelView.isLoop()) {
            float itemHeight = wheelView.getItemHeight();
            float top = -wheelView.getInitPosition() * itemHeight;
            float bottom = (wheelView.getItemsCount() - 1 - wheelView.getInitPosition()) * itemHeight;
            if (wheelView.getTotalScrollY() <= top || wheelView.getTotalScrollY() >= bottom) {
                // The step is undone so the offset stays inside the bounds.
                wheelView.setTotalScrollY(wheelView.getTotalScrollY() - step);
                wheelView.cancelFuture();
                wheelView.getHandler().sendEmptyMessage(3000);
                return;
            }
        }
        // 1000: redraw the wheel
        wheelView.getHandler().sendEmptyMessage(1000);
        // Reduced only after a step that was applied.
        remaining = remaining - step;
    }
}
