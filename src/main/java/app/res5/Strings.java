package app.res5;

import com.brarofen.abroad.R;

/**
 * Resource ids under the names the callers read; each one is R's field of the same name.
 */
public final class Strings {
    public static final int str_work_assess_uncommit = R.string.str_work_assess_uncommit;
    public static final int str_work_perfor_bad = R.string.str_work_perfor_bad;
    public static final int str_work_perfor_excellent = R.string.str_work_perfor_excellent;
    public static final int str_work_perfor_good = R.string.str_work_perfor_good;
    public static final int str_work_perfor_qualified = R.string.str_work_perfor_qualified;
    public static final int str_work_plan_uncommit = R.string.str_work_plan_uncommit;
    public static final int str_work_readed = R.string.str_work_readed;
    public static final int str_work_uncommit = R.string.str_work_uncommit;
}
