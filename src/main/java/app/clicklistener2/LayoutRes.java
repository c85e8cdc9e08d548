package app.clicklistener2;

import com.brarofen.abroad.R;

/**
 * Resource ids under the names the callers read; each one is R's field of the same name.
 */
public final class LayoutRes {
    public static final int command_show_dialog = R.layout.command_show_dialog;
}
