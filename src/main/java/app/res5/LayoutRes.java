package app.res5;

import com.brarofen.abroad.R;

/**
 * Layout ids under the names the callers read; each one is R's field of the same name.
 */
public final class LayoutRes {
    public static final int work_type_list_commonhead = R.layout.work_type_list_commonhead;
}
