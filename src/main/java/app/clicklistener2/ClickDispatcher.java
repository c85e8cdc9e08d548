package app.clicklistener2;

import android.app.Activity;
import android.view.View;

import app.approval.BaseApprovalActivity;
import com.zenvarix.dorlerex.ui.CustomerExpandInfoAct;
import com.zenvarix.dorlerex.ui.AbroadCreateCompanyBaseActivity;
import com.zenvarix.customer.ui.crm.CreatePersonCustomerActivity;
import com.zenvarix.app.workreport.activity.SearchCrmFinalCustomerAct;
import com.zenvarix.app.workreport.activity.task.VisitCreateActivity;
import com.brivirel.material.MaterialShareActivity;
import com.brarofen.abroad.adapter.AbroadHomeSectionAdapter;
import app.workreport.dialog.DateRangePicker;
import app.workreport.dialog.AddBrandDialog;
import com.zenvarix.course.wedgit.CourseDetailVideoView;

/**
 * Forwards a click to the handler of the target selected by routeIndex, as the other dispatchers
 * in this package do; the index numbers mean something only inside this class.
 *
 * Cases that only close their screen take any Activity.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final int routeIndex;
    public final Object target;

    public ClickDispatcher(Object target, int routeIndex) {
        this.routeIndex = routeIndex;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (routeIndex) {
            case 2: // NoticeSearchActivity (cancel): the back button closes the screen
            case 7: // ScanMemberQrCodeAct: the back button closes the screen
            case 8: // UnsubmitUserAct: the back button closes the screen
            case 16: // CustomerSelectActivity: the back button closes the screen
            case 15: // AbroadApprovalActivity: the back button closes the screen
            case 18: // BaseCoordinatorActivity: the back button closes the screen
                ((Activity) target).finish();
                break;
            case 14: // BaseApprovalActivity: back hides the keyboard first
                BaseApprovalActivity.backAfterHidingKeyboard((BaseApprovalActivity) target);
                break;
            case 1: // MaterialShareActivity
                MaterialShareActivity.shareVideoTwo((MaterialShareActivity) target);
                break;
            case 3: // AbroadCreateCompanyBaseActivity
                AbroadCreateCompanyBaseActivity.openProvinceSelectPage((AbroadCreateCompanyBaseActivity) target);
                break;
            case 4: // CustomerExpandInfoAct
                CustomerExpandInfoAct.showImportFromChinaSelect((CustomerExpandInfoAct) target);
                break;
            case 6: // SearchCrmFinalCustomerAct
                SearchCrmFinalCustomerAct.onSearchAction((SearchCrmFinalCustomerAct) target);
                break;
            case 9: // VisitCreateActivity
                VisitCreateActivity.openCustomerAttendees((VisitCreateActivity) target);
                break;
            case 10: // AddBrandDialog
                AddBrandDialog.showCurrencyOptions((AddBrandDialog) target);
                break;
            case 11: // DateRangePicker
                DateRangePicker.selectEnd((DateRangePicker) target);
                break;
            case 17: // CreatePersonCustomerActivity
                CreatePersonCustomerActivity.runPickBirthday((CreatePersonCustomerActivity) target);
                break;
            case 13: // CourseDetailVideoView: play on mobile data
                ((CourseDetailVideoView) target).onClick(view);
                break;
            case 20: // AbroadHomeSectionAdapter
                AbroadHomeSectionAdapter.openMaterialList((AbroadHomeSectionAdapter) target);
                break;
            default:
                throw new IllegalStateException("ClickDispatcher has no case " + routeIndex);
        }
    }
}
