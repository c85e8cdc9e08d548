/*
 * Row built from the reason layout, whose clickable area forwards taps to
 * TextViewLayClickListener. showDialog opens a WorkHelpDialog with a fixed title and the content
 * passed to the constructor.
 */
package com.zenvarix.app.workreport.layout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import app.res5.LayoutRes;
import app.res5.ViewIds;

import com.zenvarix.dialog.WorkHelpDialog;

@SuppressLint("ViewConstructor")
public class TextViewLay extends LinearLayout {

    private Context context;

    private WorkHelpDialog dialog;

    private String content;

    public TextViewLay(Context context, String content) {
        super(context);
        this.context = context;
        this.content = content;
        LayoutInflater.from(context).inflate(LayoutRes.lay_text_reason, this);
        LinearLayout layReason = findViewById(ViewIds.lay_reason);
        layReason.setOnClickListener(new TextViewLayClickListener(this));
    }

    /**
     * The dialog is created on the first call and reused afterwards, so each show displays the
     * content captured when it was created.
     */
    static void showDialog(TextViewLay lay) {
        if (lay.dialog == null) {
            lay.dialog = new WorkHelpDialog(lay.context, "原因", lay.content);
        }
        lay.dialog.show();
    }
}
