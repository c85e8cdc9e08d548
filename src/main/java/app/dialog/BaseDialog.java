package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

/** A dialog that shows the layout its subclass names and then lets it find and bind its views. */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
    }

    public abstract int layoutId();

    public abstract void initViews();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId());
        initViews();
    }
}
