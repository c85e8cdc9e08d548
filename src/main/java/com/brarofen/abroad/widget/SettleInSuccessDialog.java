/*
 * Centered dialog shown after a settle-in submission succeeds. The constructor applies the style,
 * layout, window placement and click wiring. Both the confirm button and the close icon just
 * dismiss it.
 */
package com.brarofen.abroad.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.brarofen.abroad.R;

/**
 * 入驻后提交成功弹窗
 */
public final class SettleInSuccessDialog extends Dialog implements View.OnClickListener {

    private View confirmView;
    private View closeView;

    public SettleInSuccessDialog(Context context) {
        super(context, R.style.dialog_untran);
        setContentView(R.layout.dialog_settle_in_success);

        Window window = getWindow();
        // The window may be null, so gravity and dimming are applied only when it exists.
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // 0.8 dims most of the screen behind the dialog.
            lp.dimAmount = 0.8f;
            window.setAttributes(lp);
        }

        confirmView = findViewById(R.id.tv_confirm);
        closeView = findViewById(R.id.iv_close);

        confirmView.setOnClickListener(this);
        closeView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // A single click handler serves both views, matched by identity. Each of them dismisses.
        if (view == confirmView || view == closeView){
            dismiss();
        }
    }
}
