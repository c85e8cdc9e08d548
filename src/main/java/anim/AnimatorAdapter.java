package anim;

/**
 * End listener of an Animator; subclasses override what they need.
 */
public abstract class AnimatorAdapter {

    public void onAnimationEnd(Animator animator) {
    }
}
