package app.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * A dialog that shows the layout its subclass names and lets it find and bind its views when it is
 * made, so that callers can fill it before show().
 */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
        setContentView(layoutId());
        initViews();
    }

    public abstract int layoutId();

    public abstract void initViews();
}
