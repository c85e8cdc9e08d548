package clicklistener;

import android.app.Activity;
import android.view.View;

import com.brarofen.abroad.ui.register.AbroadSendSmsActivity;

/**
 * Forwards a click to the handler its tag names, as the dispatchers of app.clicklistener2 do:
 * 20 NorvoDexAct: forgot password, which opens the SMS screen in its retrieve-password mode
 * (sms type 1) with the e-mail terminal first.
 */
public final class TaggedClickListener implements View.OnClickListener {
    public final int tag;
    public final Object target;

    public TaggedClickListener(Object target, int tag) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (tag) {
            case 20:
                AbroadSendSmsActivity.start((Activity) target, 1, 0, 0);
                break;
            default:
                throw new IllegalStateException("TaggedClickListener has no case " + tag);
        }
    }
}
