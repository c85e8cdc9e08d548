package res;

import com.brarofen.abroad.R;

/**
 * Layout ids under the names the callers read; each one is R's field of the same name.
 */
public final class LayoutIds {
    public static final int activity_crash = R.layout.activity_crash;
    public static final int activity_crash_feedback = R.layout.activity_crash_feedback;
    public static final int matrix_test_main = R.layout.matrix_test_main;
}
