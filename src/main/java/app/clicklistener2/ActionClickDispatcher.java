package app.clicklistener2;

import android.app.Activity;
import android.view.View;

import com.brivirel.material.MaterialShareActivity;
import com.zenvarix.app.workreport.activity.BrandManagerActivity;
import com.zenvarix.app.workreport.activity.InfoCellCreateActivity;
import com.zenvarix.customer.ui.crm.CreatePersonCustomerActivity;
import com.zenvarix.customer.ui.selrevel.SubDeviceSelvoliaAct;

import com.brarofen.abroad.R;
import com.zenvarix.dorlerex.ui.AbroadCreateCompanyBaseActivity;
import com.zenvarix.dorlerex.ui.AbroadSimpleTextMultipleSelectAct;
import com.zenvarix.uicomp.ui.ImagePreviewWithNumActivity;

/**
 * Forwards a click to the handler of the target selected by routeIndex, as the other dispatchers
 * in this package do; the index numbers mean something only inside this class.
 *
 * Cases that only close their screen take any Activity; the cases whose target handles its own
 * clicks hand the click on to it.
 */
public final class ActionClickDispatcher implements View.OnClickListener {
    public final int routeIndex;
    public final Object target;

    public ActionClickDispatcher(Object target, int routeIndex) {
        this.routeIndex = routeIndex;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (routeIndex) {
            case 2: // MsgSwitchSetAct: the back button closes the screen
            case 5: // CustomerSalesListAct: the back button closes the screen
            case 7: // CrmFinalCustomerAct (cancel): the back button closes the screen
            case 9: // WorkReportPagerAct: the back button closes the screen
                ((Activity) target).finish();
                break;
            case 12: // CourseDetailVideoView: replay
            case 18: // BusinessMorePopupWindow: change owner
                ((View.OnClickListener) target).onClick(view);
                break;
            case 4: // AbroadCreateCompanyBaseActivity: the protocol link
                AbroadCreateCompanyBaseActivity.openProtocol((AbroadCreateCompanyBaseActivity) target);
                break;
            case 3:
                AbroadSimpleTextMultipleSelectAct.confirmSelection((AbroadSimpleTextMultipleSelectAct) target);
                break;
            case 17: // ImagePreviewWithNumActivity: the save button downloads the picture once storage may be written
                ((ImagePreviewWithNumActivity) target).checkStoragePermission(R.string.str_permission_storage);
                break;
            case 22:
                com.brarofen.abroad.ui.login.NorvoDexAct.startRegister((com.brarofen.abroad.ui.login.NorvoDexAct) target);
                break;
            case 0: // MaterialShareActivity
                MaterialShareActivity.shareVideoFour((MaterialShareActivity) target);
                break;
            case 6: // BrandManagerActivity
                BrandManagerActivity.showOperationDialog((BrandManagerActivity) target);
                break;
            case 8: // InfoCellCreateActivity
                InfoCellCreateActivity.returnResult((InfoCellCreateActivity) target);
                break;
            case 14: // CreatePersonCustomerActivity
                CreatePersonCustomerActivity.runPickLabel((CreatePersonCustomerActivity) target);
                break;
            case 15: // SubDeviceSelvoliaAct
                SubDeviceSelvoliaAct.showYearPicker((SubDeviceSelvoliaAct) target);
                break;
            default:
                throw new IllegalStateException("ActionClickDispatcher has no case " + routeIndex);
        }
    }
}
