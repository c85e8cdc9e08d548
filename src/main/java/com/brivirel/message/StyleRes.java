package com.brivirel.message;

import com.brarofen.abroad.R;

/**
 * Resource ids under the names the callers read; each one is R's field of the same name.
 */
public final class StyleRes {
    public static final int transparentFrameWindowStyle = R.style.transparentFrameWindowStyle;
}
