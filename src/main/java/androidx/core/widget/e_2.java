package androidx.core.widget;

import com.brarofen.abroad.ui.register.AbroadSendSmsActivity;
import com.zenvarix.app.workreport.activity.task.TaskDetailActivity;
import com.zenvarix.app.workreport.activity.task.VisitListActivity;
import com.zenvarix.customer.ui.crm.CreateCustomerActivity;
import com.zenvarix.uicomp.widget.MoreTextView;

/**
 * Work posted to run after the current layout pass: kind picks the handler. Kind 2 sets the task
 * detail's status bar over its toolbar, kind 3 styles the visit list's tabs, kind 5 confirms the
 * customer form's date picker, kind 7 asks the send-SMS screen's captcha again, and any other kind
 * ellipsizes a MoreTextView's text.
 */
public final class e_2 implements Runnable {
    public final Object target;
    public final int kind;

    public e_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2:
                TaskDetailActivity.applyImmersionBar((TaskDetailActivity) target);
                return;
            case 3:
                VisitListActivity.refreshTabStyles((VisitListActivity) target);
                return;
            case 5:
                ((CreateCustomerActivity) target).refreshDatePicker();
                return;
            case 7:
                AbroadSendSmsActivity.retryCaptcha((AbroadSendSmsActivity) target);
                return;
            default:
                MoreTextView.ellipsizeText((MoreTextView) target);
                return;
        }
    }
}
