package anim;

import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

/**
 * A float running from one value to another on the platform's ValueAnimator; each frame reaches
 * the update listeners, the end reaches the end listeners.
 */
public class ScaleAnimator extends Animator {
    private final ValueAnimator animator;

    private ScaleAnimator(float start, float end) {
        animator = ValueAnimator.ofFloat(start, end);
    }

    public static ScaleAnimator of(float start, float end) {
        return new ScaleAnimator(start, end);
    }

    public void setDuration(long duration) {
        animator.setDuration(duration);
    }

    public Object getAnimatedValue() {
        return animator.getAnimatedValue();
    }

    public void addUpdateListener(final UpdateListener listener) {
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                listener.onUpdate(ScaleAnimator.this);
            }
        });
    }

    public void addEndListener(final AnimatorAdapter listener) {
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                listener.onAnimationEnd(ScaleAnimator.this);
            }
        });
    }

    @Override
    public void start() {
        animator.start();
    }

    public interface UpdateListener {
        void onUpdate(ScaleAnimator animator);
    }
}
