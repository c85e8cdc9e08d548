/*
 * Timer task that animates a WheelView fling one tick at a time. Each run moves the scroll offset
 * by a hundredth of the current speed, slows the speed by 20 and asks for a redraw. Once the speed
 * is 20 or less in magnitude, it cancels the timer and asks the wheel to settle. Outside loop
 * mode, the offset is kept within the first and last items with a short bounce.
 */
package wheel.scroll;

import com.contrarywind.view.WheelView;

import java.util.TimerTask;

public final class FlingTask extends TimerTask {
    private final WheelView wheelView;
    private final float initialVelocity;
    private float speed;

    public FlingTask(WheelView wheelView, float initialVelocity) {
        this.wheelView = wheelView;
        this.initialVelocity = initialVelocity;
        // sentinel: the speed is taken from the initial velocity on the first run
        this.speed = 2.1474836E09F;
    }

    @Override
    public final void run() {
        if (speed == 2.1474836E09F) {
            // Speed is capped at 2000 in either direction: 3500 becomes 2000, -2500 becomes -2000,
            // and 800 stays 800.
            if (Math.abs(this.initialVelocity) > 2000.0F) {
                this.speed = this.initialVelocity > 0 ? 2000.0F : -2000.0F;
            } else {
                this.speed = this.initialVelocity;
            }
        }

        if (Math.abs(this.speed) >= 0.0F && Math.abs(this.speed) <= 20F) {
            wheelView.cancelFuture();
            // 2000: let the wheel settle on the nearest item
            wheelView.getHandler().sendEmptyMessage(2000);
            return;
        }
        // At a speed of 2000 the offset drops by 20 px per tick; the cast drops any fraction.
        int y = (int) (this.speed / 100.0F);
        wheelView.setTotalScrollY(wheelView.getTotalScrollY() - y);
        if (!wheelView.isLoop()) {
            float itemHeight = wheelView.getItemHeight();
            float top = -wheelView.getInitPosition() * itemHeight;
            float bottom = (wheelView.getItemsCount() - 1 - wheelView.getInitPosition()) * itemHeight;
            if ((double) wheelView.getTotalScrollY() - (double) itemHeight * .25 < top) {
                top = wheelView.getTotalScrollY() + y;
            } else if ((double) wheelView.getTotalScrollY() + itemHeight * .25 > bottom) {
                bottom = wheelView.getTotalScrollY() + y;
            }

            // bounce back when the first or last item is passed
            if (wheelView.getTotalScrollY() <= top) {
                // A speed of 40 decays to 20 at the end of this run, so the next run stops the
                // fling and lets the wheel settle.
                this.speed = 40F;
                wheelView.setTotalScrollY((int) top);
            } else if (wheelView.getTotalScrollY() >= bottom) {
                wheelView.setTotalScrollY((int) bottom);
                this.speed = -40F;
            }
        }

        if (this.speed < 0.0F) {
            this.speed = this.speed + 20F;
        } else {
            this.speed = this.speed - 20F;
        }
        // 1000: redraw the wheel
        wheelView.getHandler().sendEmptyMessage(1000);
    }
}
