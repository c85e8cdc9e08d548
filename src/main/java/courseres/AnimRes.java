package courseres;

import com.brarofen.abroad.R;

/**
 * Resource ids under the names the callers read; each one is R's field of the same name.
 */
public final class AnimRes {
    public static final int load_move1 = R.anim.load_move1;
    public static final int load_move2 = R.anim.load_move2;
    public static final int load_move3 = R.anim.load_move3;
    public static final int load_move4 = R.anim.load_move4;
    public static final int load_rote = R.anim.load_rote;
    public static final int pop_scale = R.anim.pop_scale;
}
