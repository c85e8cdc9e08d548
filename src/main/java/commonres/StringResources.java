package commonres;

import com.brarofen.abroad.R;

/**
 * Resource ids under the names the callers read; each one is R's field of the same name.
 */
public final class StringResources {
    public static final int im_finding = R.string.im_finding;
}
