package com.zenvarix.dialog;

import com.brarofen.abroad.R;

/**
 * Resource ids under the names the callers read; each one is R's field of the same name.
 */
public final class StringResources {
    public static final int str_security_code_error = R.string.str_security_code_error;
}
