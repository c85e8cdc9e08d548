package camera.control;

import android.view.View;
import android.widget.AdapterView;

import com.brivirel.message.activity.NoticeSearchActivity;
import com.zenvarix.dorlerex.ui.EmployeeDetailActivity;
import com.zenvarix.dialog.SelectDialog;

import java.util.Date;

import listeners.DateListener;

/**
 * Same pattern as ViewCallbackHandler: target is cast per callback.
 *
 * The chat text link, the final-customer, company-info and customer-list callbacks (those screens
 * bind them themselves in this version, or are not in the tree), the camera control's resolver and
 * the IM SDK's and path provider's callbacks (library internals) are left out.
 */
public final class ForwardingCallbackHandler implements DateListener, SelectDialog.OnItemSelectListener {
    public final int type;
    public final Object target;
    public ForwardingCallbackHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        EmployeeDetailActivity.handleActionSheetClick((EmployeeDetailActivity) target, i);
    }

    @Override
    public final void onDateSelected(Date date) {
        NoticeSearchActivity.onDatePicked((NoticeSearchActivity) target, date);
    }
}
