package app.clicklistener2;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.brivirel.material.MaterialShareActivity;
import com.zenvarix.customer.ui.crm.CreatePersonCustomerActivity;
import com.zenvarix.dorlerex.ui.AbroadCreateCompanyBaseActivity;
import com.zenvarix.dorlerex.ui.CountrySelectActivity;
import com.zenvarix.dorlerex.ui.CustomerExpandInfoAct;

import com.zenvarix.dialog.DownloadProgressDialog;

/**
 * Forwards a click to the handler of the target selected by routeIndex, as the other dispatchers
 * in this package do; the index numbers mean something only inside this class.
 *
 * Cases that only close their screen take any Activity, cases that close a dialog any Dialog.
 */
public final class NavigationClickDispatcher implements View.OnClickListener {
    public final int routeIndex;
    public final Object target;

    public NavigationClickDispatcher(Object target, int routeIndex) {
        this.routeIndex = routeIndex;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (routeIndex) {
            case 7: // CourseImageListActivity: the back button closes the screen
            case 8: // ContactsSelectAct (cancel): the back button closes the screen
            case 12: // CustomerMomentActivity: the back button closes the screen
            case 14: // CommonPdfPreviewActivity: the back button closes the screen
            case 17: // PromotionMettingCheckInAct: the back button closes the screen
                ((Activity) target).finish();
                break;
            case 13: // DownloadProgressDialog: the cancel button stops the download and closes it
                DownloadProgressDialog.cancelDownload((DownloadProgressDialog) target);
                break;
            case 16: // NoticePopupDialog: the close button dismisses it
                ((Dialog) target).dismiss();
                break;
            case 0: // MaterialShareActivity
                MaterialShareActivity.onShareReadyA((MaterialShareActivity) target);
                break;
            case 2: // AbroadCreateCompanyBaseActivity
                AbroadCreateCompanyBaseActivity.onExitRequested((AbroadCreateCompanyBaseActivity) target);
                break;
            case 3: // StoreInfoBaseActivity: the country select answers under request code 17
                CountrySelectActivity.start((Activity) target);
                break;
            case 4: // CustomerExpandInfoAct
                CustomerExpandInfoAct.showPartnerTypeSelect((CustomerExpandInfoAct) target);
                break;
            case 10: // CreatePersonCustomerActivity
                CreatePersonCustomerActivity.runRefresh((CreatePersonCustomerActivity) target);
                break;
            default:
                throw new IllegalStateException("NavigationClickDispatcher has no case " + routeIndex);
        }
    }
}
