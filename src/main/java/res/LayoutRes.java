package res;

import com.brarofen.abroad.R;

/**
 * Resource ids under the names the callers read; each one is R's field of the same name.
 */
public final class LayoutRes {
    public static final int activity_abroad_env_config = R.layout.activity_abroad_env_config;
    public static final int activity_env_config = R.layout.activity_env_config;
    public static final int ezvizim_invite_typesel_act = R.layout.ezvizim_invite_typesel_act;
    public static final int ezvizim_searched_memberinfo_act = R.layout.ezvizim_searched_memberinfo_act;
    public static final int search_capture_act = R.layout.search_capture_act;
}
