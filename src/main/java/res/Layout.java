package res;

import com.brarofen.abroad.R;

/**
 * Layout ids under the names the callers read; each one is R's field of the same name.
 */
public final class Layout {
    public static final int activity_register_account = R.layout.activity_register_account;
    public static final int activity_setacc_passwd = R.layout.activity_setacc_passwd;
}
