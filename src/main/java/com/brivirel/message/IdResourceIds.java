package com.brivirel.message;

import com.brarofen.abroad.R;

/**
 * Resource ids under the names the callers read; each one is R's field of the same name.
 */
public final class IdResourceIds {
    public static final int recycler_singletypemsg = R.id.recycler_singletypemsg;
    public static final int tv_left = R.id.tv_left;
    public static final int tv_middle = R.id.tv_middle;
    public static final int tv_right = R.id.tv_right;
}
