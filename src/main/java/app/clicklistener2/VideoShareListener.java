package app.clicklistener2;

import android.view.View;

import ui.share.VideoShareDialog;

/**
 * A click on the share dialog's button, handed to the dialog kind names. Kind 2: the video goes to friends. An
 * unknown kind fails loudly.
 */
public final class VideoShareListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public VideoShareListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 2:
                VideoShareDialog.sendVideoToFriends((VideoShareDialog) target);
                break;
            default:
                throw new IllegalStateException("VideoShareListener kind " + kind + " has no share action");
        }
    }
}
