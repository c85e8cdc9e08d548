package res;

import com.brarofen.abroad.R;

/**
 * Resource ids under the names the callers read; each one is R's field of the same name.
 */
public final class Id {
    public static final int chebox_protocel = R.id.chebox_protocel;
    public static final int edt_pwd_first = R.id.edt_pwd_first;
    public static final int edt_pwd_second = R.id.edt_pwd_second;
    public static final int lay_protocol_hint = R.id.lay_protocol_hint;
    public static final int telverifyview = R.id.telverifyview;
    public static final int tv_done = R.id.tv_done;
    public static final int tv_left = R.id.tv_left;
    public static final int tv_middle = R.id.tv_middle;
    public static final int tv_nextstep = R.id.tv_nextstep;
    public static final int tv_passwd_title = R.id.tv_passwd_title;
    public static final int tv_protocol = R.id.tv_protocol;
}
