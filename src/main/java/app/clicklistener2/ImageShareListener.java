package app.clicklistener2;

import android.view.View;

import ui.share.ImageShareDialog;

/**
 * A click on the share dialog's button, handed to the dialog kind names. Kind 1: the image goes to WeChat. An
 * unknown kind fails loudly.
 */
public final class ImageShareListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ImageShareListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1:
                ImageShareDialog.sendToWechat((ImageShareDialog) target);
                break;
            default:
                throw new IllegalStateException("ImageShareListener kind " + kind + " has no share action");
        }
    }
}
