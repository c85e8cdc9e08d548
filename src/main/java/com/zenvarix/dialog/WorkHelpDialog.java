/*
 * A full-screen help dialog that shows a title and content text, both given to the constructor. A
 * tap on the background layout closes it.
 */
package com.zenvarix.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import app.res2.AppLayoutRes;
import app.res2.AppStyleRes;
import baseres.ResourceIds;

public final class WorkHelpDialog extends Dialog {

    private TextView titleView;
    private TextView contentView;


    public WorkHelpDialog(Context context, CharSequence title, CharSequence content) {
        // Uses a dark full-screen dialog theme.
        super(context, AppStyleRes.OblatixDialog_DARK_Full);
        setContentView(AppLayoutRes.work_help_dialog);
        titleView = findViewById(ResourceIds.tv_help_title);
        contentView = findViewById(ResourceIds.tv_help_content);
        titleView.setText(title);
        contentView.setText(content);
        // FILL gravity stretches the window over the whole screen, so the background view receives
        // taps anywhere outside the text.
        getWindow().setGravity(Gravity.FILL);
        // Tapping the background is the dialog's own close gesture. Back still closes it through
        // the standard Dialog behaviour.
        findViewById(ResourceIds.lay_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }



}
