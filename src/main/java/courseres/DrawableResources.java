package courseres;

import com.brarofen.abroad.R;

/**
 * Resource ids under the names the callers read; each one is R's field of the same name.
 */
public final class DrawableResources {
    public static final int ic_envelope_coinss = R.drawable.ic_envelope_coinss;
    public static final int ic_envelope_s = R.drawable.ic_envelope_s;
}
