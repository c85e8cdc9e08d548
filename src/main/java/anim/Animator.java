package anim;

/**
 * An animation that runs over time and tells its listeners when it ends.
 */
public abstract class Animator {

    public abstract void start();
}
