/*
 * A full-width prompt dialog at the bottom of the screen, with a title, an action row made of text
 * and a leading icon, and a close icon. The constructor inflates the layout and sends clicks on
 * both clickable views to onClick. Callers fill the text with setContent and register a callback
 * with setListener. Tapping the action row calls onConfirm when a listener is set and then
 * dismisses; tapping the close icon only dismisses.
 */
package com.zenvarix.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.res2.AppLayoutRes;
import dialogres.ResourceIds;

public final class AddRemarkHintDialog extends Dialog implements View.OnClickListener {
    /**
     * Callback for the action row. It runs before dismiss(), so the dialog is still showing while
     * the listener executes.
     */
    public interface OnAddRemarkListener {
        void onConfirm();
    }

    private TextView titleText;
    private TextView actionText;
    private ImageView closeButton;
    private FrameLayout addRemarkLayout;
    private OnAddRemarkListener listener;

    public AddRemarkHintDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.setContentView(AppLayoutRes.dialog_add_remark_hint);
        this.closeButton = this.findViewById(ResourceIds.iv_close_dialog);
        this.addRemarkLayout = this.findViewById(ResourceIds.lay_addremark);
        this.titleText = this.findViewById(ResourceIds.tv_title);
        this.actionText = this.findViewById(ResourceIds.tv_textbtn);
        this.closeButton.setOnClickListener(this);
        this.addRemarkLayout.setOnClickListener(this);
    }

    /**
     * Takes resource ids rather than strings: title and buttonText are string resources and
     * buttonIcon is a drawable resource placed left of the action text. The zeros clear the top,
     * right and bottom drawables. The views are looked up in the constructor, so this can be
     * called before show().
     */
    public final void setContent(int title, int buttonText, int buttonIcon) {
        this.titleText.setText(title);
        this.actionText.setText(buttonText);
        this.actionText.setCompoundDrawablesWithIntrinsicBounds(buttonIcon, 0, 0, 0);
    }

    @Override
    public void onClick(View view) {
        if (view == this.closeButton) {
            this.dismiss();
        } else if (view == this.addRemarkLayout) {
            // The listener is optional; without one the action row behaves like the close icon.
            if (this.listener != null) {
                this.listener.onConfirm();
            }
            this.dismiss();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Done in onCreate, once the window exists, so the dialog spans the screen width, takes
        // its content's height and sits at the bottom.
        WindowManager.LayoutParams attributes = this.getWindow().getAttributes();
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        this.getWindow().setGravity(Gravity.BOTTOM);
        this.getWindow().setAttributes(attributes);
    }

    public final void setListener(OnAddRemarkListener listener) {
        this.listener = listener;
    }
}
