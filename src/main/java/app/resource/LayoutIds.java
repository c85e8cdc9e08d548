package app.resource;

import com.brarofen.abroad.R;

/** Layout ids under the names the integral dialogs read; each one is R's field of the same name. */
public final class LayoutIds {
    public static final int dialog_integral_scan_tip = R.layout.dialog_integral_scan_tip;
    public static final int dialog_cashcheck_sn_manual = R.layout.dialog_cashcheck_sn_manual;
    public static final int dialog_md_invitation_code_input = R.layout.dialog_md_invitation_code_input;
}
