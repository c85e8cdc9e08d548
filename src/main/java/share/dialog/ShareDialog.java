/*
 * Bottom-anchored sharing sheet with four share buttons and a cancel button. Tapping a share
 * button calls the matching ShareListener method and then closes the dialog, while cancel only
 * closes it. The listener is used without a null check, so setShareListener must be called before
 * the dialog is shown.
 */
package share.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.resources2.ShareLayouts;
import app.resources2.ShareViewIds;

public final class ShareDialog extends Dialog implements View.OnClickListener {
    private ImageView wechatButton;
    private ImageView facebookButton;
    private ImageView messengerButton;
    private ImageView twitterButton;
    private TextView cancelButton;
    private ShareListener listener;

    public ShareDialog(Context context) {
        super(context);
        // The layout must be set before the findViewById lookups below, since the buttons come
        // from it.
        setContentView(ShareLayouts.dialog_abroad_share);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // A dimAmount of 0.7 darkens the content behind the dialog by 70 percent.
        params.dimAmount = 0.7F;

        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setAttributes(params);
        // With the window background removed, only what the layout itself draws is shown.
        getWindow().setBackgroundDrawable(null);

        wechatButton = this.findViewById(ShareViewIds.iv_wechat);
        facebookButton = this.findViewById(ShareViewIds.iv_facebook);
        messengerButton = this.findViewById(ShareViewIds.iv_messenger);
        twitterButton = this.findViewById(ShareViewIds.iv_twitter);
        cancelButton = this.findViewById(ShareViewIds.tv_cancel);

        wechatButton.setOnClickListener(this);
        facebookButton.setOnClickListener(this);
        messengerButton.setOnClickListener(this);
        twitterButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Buttons are matched by identity against the stored views, and the listener runs before
        // dismiss.
        if (v == wechatButton) {
            listener.onWechat();
            dismiss();
        } else if (v == facebookButton) {
            listener.onFacebook();
            dismiss();
        } else if (v == messengerButton) {
            listener.onMessenger();
            dismiss();
        } else if (v == twitterButton) {
            listener.onTwitter();
            dismiss();
        } else if (v == cancelButton) {
            dismiss();
        }
    }

    public final void setShareListener(ShareListener shareListener) {
        this.listener = shareListener;
    }

    public interface ShareListener {
        void onWechat();

        void onFacebook();

        void onMessenger();

        void onTwitter();
    }
}
