/*
 * Base dialog that shows a subclass layout centred on screen over a background dimmed to 0.4. The
 * constructor fixes the order: content view from layoutId(), then window setup, then initViews().
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.zenvarix.dialog.StyleRes;

/**
 * 居中显示、背景半透明的对话框基类。
 */
public abstract class BaseCenterDialog extends Dialog {
    public BaseCenterDialog(Context context) {
        super(context, StyleRes.dialog_untran);
        setContentView(layoutId());
        setupWindow();
        // Runs inside the superclass constructor, so subclass field initializers have not run yet;
        // views can be found because the content view was set first.
        initViews();
    }

    protected void setupWindow() {
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.dimAmount = (float) 0.4;
        window.setAttributes(lp);
    }

    public abstract int layoutId();

    public abstract void initViews();

}
