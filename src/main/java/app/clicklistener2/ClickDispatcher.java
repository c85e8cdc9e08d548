package app.clicklistener2;

import android.app.Activity;
import android.view.View;

import app.approval.BaseApprovalActivity;

/**
 * Forwards a click to the handler of the target selected by routeIndex, as the other dispatchers
 * in this package do; the index numbers mean something only inside this class.
 *
 * Cases that only close their screen take any Activity. The cases whose handler is a method of
 * a screen that is not built yet are added here when that screen compiles:
 * 1 MaterialShareActivity: shareVideoTwo (the video share's WeChat button)
 * 3 AbroadCreateCompanyBaseActivity: openProvinceSelectPage
 * 4 CustomerExpandInfoAct: the import-from-China select
 * 9 VisitCreateActivity: openCustomerAttendees
 * 10 AddBrandDialog: showCurrencyOptions
 * 11 DateRangePicker: selectEnd
 * 13 CourseDetailVideoView: play on mobile data
 * 17 CreatePersonCustomerActivity: the customer-source pick
 * 20 AbroadHomeSectionAdapter: the material header's "more"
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
            default:
                throw new IllegalStateException("ClickDispatcher has no case " + routeIndex);
        }
    }
}
