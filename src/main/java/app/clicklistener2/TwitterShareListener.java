package app.clicklistener2;

import android.view.View;

import ui.share.ArticleShareDialog;

/**
 * A click on the share dialog's button, handed to the dialog kind names. Kind 1: the article's link goes to the third platform (Twitter). An
 * unknown kind fails loudly.
 */
public final class TwitterShareListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public TwitterShareListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1:
                ((ArticleShareDialog) target).shareLinkToPlatformC();
                break;
            default:
                throw new IllegalStateException("TwitterShareListener kind " + kind + " has no share action");
        }
    }
}
