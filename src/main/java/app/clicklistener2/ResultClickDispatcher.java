package app.clicklistener2;

import android.app.Activity;
import android.view.View;

import com.brivirel.material.MaterialShareActivity;
import com.sydetro.customer.model.EmployeeBean;
import com.zenvarix.app.workreport.layout.JumpProductPriceActView;
import com.zenvarix.customer.ui.crm.CreatePersonCustomerActivity;
import com.zenvarix.dorlerex.ui.CustomerExpandInfoAct;
import com.zenvarix.dorlerex.ui.StoreInfoBaseActivity;
import com.zenvarix.uicomp.ui.SydeTroPlayVideoActivity;

import com.zenvarix.customer.ui.ContactsSelectAct;

import org.greenrobot.eventbus.EventBus;

import event.InviteAgainEvent;

/**
 * Forwards a click to the handler of the target selected by routeIndex, as the other dispatchers
 * in this package do; the index numbers mean something only inside this class.
 *
 * Cases that only close their screen take any Activity.
 */
public final class ResultClickDispatcher implements View.OnClickListener {
    public final int routeIndex;
    public final Object target;

    public ResultClickDispatcher(Object target, int routeIndex) {
        this.routeIndex = routeIndex;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (routeIndex) {
            case 5: // DefaultReceiverAct: the back button closes the screen
            case 7: // StockWeekPlanCustomerSelectAct: the back button closes the screen
            case 11: // ApprovalListActivity: the back button closes the screen
            case 15: // ModifyCompanyCustomerActivity: the back button closes the screen
            case 17: // SelectMapTypeAct: the back button closes the screen
            case 18: // ApplyStatusSettleInContainerActivity: the back button closes the screen
                ((Activity) target).finish();
                break;
            case 2: // EmployeeInactiveListAdapter (an EmployeeBean): "Invite again", which the list sends
                EventBus.getDefault().post(new InviteAgainEvent(((EmployeeBean) target).did));
                break;
            case 9: // JumpProductPriceActView: the weight row
                JumpProductPriceActView.openPricePicker((JumpProductPriceActView) target);
                break;
            case 10: // ContactsSelectAct: done
                ContactsSelectAct.submitSelection((ContactsSelectAct) target);
                break;
            case 0: // MaterialShareActivity
                MaterialShareActivity.shareLinkThree((MaterialShareActivity) target);
                break;
            case 3: // StoreInfoBaseActivity
                StoreInfoBaseActivity.openProvinceSelect((StoreInfoBaseActivity) target);
                break;
            case 4: // CustomerExpandInfoAct
                CustomerExpandInfoAct.showCoopLevelSelect((CustomerExpandInfoAct) target);
                break;
            case 13: // CreatePersonCustomerActivity
                CreatePersonCustomerActivity.runSubmit((CreatePersonCustomerActivity) target);
                break;
            case 16: // SydeTroPlayVideoActivity
                SydeTroPlayVideoActivity.startPlayback((SydeTroPlayVideoActivity) target);
                break;
            default:
                throw new IllegalStateException("ResultClickDispatcher has no case " + routeIndex);
        }
    }
}
