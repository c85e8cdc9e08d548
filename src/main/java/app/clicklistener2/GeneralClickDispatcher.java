/*
 * Routes one click to one of many screen handlers. Each instance stores a target object and a
 * route index, both fixed in the constructor. On every click, onClick switches on the index, casts
 * the target to the type that index expects, and calls that type's handler with it. The caller
 * must pair each index with the matching target type, because a wrong pairing only fails, as a
 * ClassCastException, when the view is clicked. Index 0 expects a MaterialShareActivity here, as
 * it does in each of the other dispatchers of this package.
 */
package app.clicklistener2;

import android.view.View;

import com.brivirel.material.MaterialShareActivity;
import com.brivirel.message.activity.NoticeAct;
import com.zenvarix.dorlerex.ui.AbroadSimpleTextSelectAct;
import com.zenvarix.dorlerex.ui.CustomerExpandInfoAct;
import com.zenvarix.app.workreport.activity.CrmFinalCustomerAct;
import com.zenvarix.app.workreport.activity.ProductDetailActivity;
import com.zenvarix.app.workreport.activity.ReportConfirmAct;
import com.zenvarix.app.workreport.activity.SearchCrmPartnerAct;
import com.zenvarix.app.workreport.activity.task.VisitDetailActivity;
import com.zenvarix.course.ui.ActivityMyCourse;
import com.zenvarix.customer.ui.contracts.ApprovalFortStoreActivity;
import com.zenvarix.customer.ui.crm.CreatePersonCustomerActivity;
import com.zenvarix.customer.ui.crm.CrmCustomerSelectActivity;
import com.zenvarix.customer.ui.selrevel.SubDeviceSelvoliaAct;
import com.zenvarix.login.activity.ActivityLogin;
import com.zenvarix.wedgit.GoogleMapLocatorView;
import com.brarofen.abroad.ui.settled.ApplyPersonalSettleInActivity;
import app.calendar.TodoHomeFragment;

/**
 * Forwards a click to the handler of the target selected by routeIndex.
 *
 * The cases of the company form (12) and the IM album picker (18) are left out: those screens bind
 * these clicks with their own lambdas in this version, or the class is not in the tree.
 */
public final class GeneralClickDispatcher implements View.OnClickListener {
    public final int routeIndex;
    /**
     * Typed as Object so one listener class can serve unrelated screens; the cast in each branch
     * restores the concrete type.
     */
    public final Object target;

    /**
     * Takes the target first and the index second, and does not check that they match.
     */
    public GeneralClickDispatcher(Object target, int routeIndex) {
        this.routeIndex = routeIndex;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Each branch casts before it calls, so a mismatched target fails before any handler runs.
        // A null target passes the cast, and the branches that call an instance method such as
        // finish() then throw NullPointerException.
        switch (routeIndex) {
            case 0: {
                MaterialShareActivity team = (MaterialShareActivity) target;
                // The handler is a static method of the screen class that takes the screen as its
                // argument, so the behaviour lives in that class and this listener only supplies
                // the instance.
                MaterialShareActivity.onShareReadyB(team);
                break;
            }
            case 1: {
                NoticeAct neg = (NoticeAct) target;
                NoticeAct.openSearch(neg);
                break;
            }
            case 2: {
                AbroadSimpleTextSelectAct man = (AbroadSimpleTextSelectAct) target;
                // Cases 2, 5, 6, 7 and 10 just close their activity with finish(), without going
                // through back-press handling.
                man.finish();
                break;
            }
            case 3: {
                CustomerExpandInfoAct inf = (CustomerExpandInfoAct) target;
                // onBackPressed() runs the activity's own back handling, so any override in
                // CustomerExpandInfoAct takes effect, unlike in the finish() branches.
                inf.onBackPressed();
                break;
            }
            case 4: {
                CrmFinalCustomerAct fork = (CrmFinalCustomerAct) target;
                CrmFinalCustomerAct.runSearch(fork);
                break;
            }
            case 5: {
                ProductDetailActivity ing = (ProductDetailActivity) target;
                ing.finish();
                break;
            }
            case 6: {
                ReportConfirmAct wrong = (ReportConfirmAct) target;
                wrong.finish();
                break;
            }
            case 7: {
                SearchCrmPartnerAct vel = (SearchCrmPartnerAct) target;
                vel.finish();
                break;
            }
            case 8: {
                VisitDetailActivity year = (VisitDetailActivity) target;
                VisitDetailActivity.showMoreDialog(year);
                break;
            }
            case 9: {
                TodoHomeFragment day = (TodoHomeFragment) target;
                TodoHomeFragment.openWeeklyDetail(day);
                break;
            }
            case 10: {
                ActivityMyCourse seat = (ActivityMyCourse) target;
                seat.finish();
                break;
            }
            case 11: {
                ApprovalFortStoreActivity men = (ApprovalFortStoreActivity) target;
                ApprovalFortStoreActivity.previewImages(men);
                break;
            }
            case 13: {
                CreatePersonCustomerActivity uk = (CreatePersonCustomerActivity) target;
                CreatePersonCustomerActivity.runPickRegion(uk);
                break;
            }
            case 14: {
                CrmCustomerSelectActivity centre = (CrmCustomerSelectActivity) target;
                CrmCustomerSelectActivity.startSearch(centre);
                break;
            }
            case 15: {
                SubDeviceSelvoliaAct appreciation = (SubDeviceSelvoliaAct) target;
                SubDeviceSelvoliaAct.openSearch(appreciation);
                break;
            }
            case 16: {
                ActivityLogin sales = (ActivityLogin) target;
                // The only branch here that passes the clicked view on, so ActivityLogin's own
                // onClick decides what to do based on the view it receives.
                sales.onClick(view);
                break;
            }
            case 17: {
                GoogleMapLocatorView ins = (GoogleMapLocatorView) target;
                GoogleMapLocatorView.openMapSelect(ins);
                break;
            }
            // Any index without a case above, including negative ones and any above 17, lands here
            // and must come with an ApplyPersonalSettleInActivity target.
            default: {
                ApplyPersonalSettleInActivity gas = (ApplyPersonalSettleInActivity) target;
                ApplyPersonalSettleInActivity.onCitySelectClick(gas);
                break;
            }
            
        }
    }
}
