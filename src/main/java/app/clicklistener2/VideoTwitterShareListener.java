package app.clicklistener2;

import android.view.View;

import ui.share.VideoShareDialog;

/**
 * A click on the share dialog's button, handed to the dialog kind names. Kind 1: the video goes to Twitter. An
 * unknown kind fails loudly.
 */
public final class VideoTwitterShareListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public VideoTwitterShareListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1:
                VideoShareDialog.sendVideoToTwitter((VideoShareDialog) target);
                break;
            default:
                throw new IllegalStateException("VideoTwitterShareListener kind " + kind + " has no share action");
        }
    }
}
