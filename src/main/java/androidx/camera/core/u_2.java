package androidx.camera.core;

import android.view.View;

import androidx.lifecycle.Observer;

import dorlerex.AbroadAddressFilterFragment;
import app.workreport.adapter.ForwardSelectAdapter;
import function.Function;
import viewmodel.SaleIncentiveViewModel;
import app.material.widget.SortPopup;
import popup.ListPopup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sydetro.flutter.plugins.PigeonImageApi;
import com.zenvarix.app.workreport.activity.SearchCrmPartnerAct;
import com.zenvarix.app.workreport.activity.reportlist.AllReportListFragment;
import com.zenvarix.course.adapter.CourseCateAdapter;
import com.zenvarix.course.ui.ActivityCourseHome;
import com.zenvarix.customer.ui.crm.CreateCustomerActivity;
import com.zenvarix.customer.ui.crm.CrmCustomerSearchActivity;
import com.zenvarix.dialog.SingleLevelPickerDialog;
import com.zenvarix.uicomp.widget.NetFailedView;
import com.zenvarix.uicomp.widget.PictureSelectUploadView;
import com.brarofen.abroad.ui.incentive.SaleIncentiveAct;
import com.brarofen.abroad.widget.PictureSelectVoucherView;

import io.flutter.plugin.common.BasicMessageChannel;

/**
 * Same pattern as q_2. Field a matters only in onItemClick, and every other method casts b
 * straight to its own target type.
 */
public final class u_2 implements Function, BasicMessageChannel.Reply, SortPopup.SortCallback, BaseQuickAdapter.OnItemClickListener, ForwardSelectAdapter.CheckChangeListener, NetFailedView.OnRetryListener, CourseCateAdapter.CourseCateListener, SingleLevelPickerDialog.OnItemPickedListener, app.click.OnItemClickListener, Observer, PictureSelectUploadView.OnPictureValueChangeListener {
    public final int a;
    public final Object b;

    @Override
    public final Object apply(Object input) {
        // Ignores its input and always returns the stored CameraX. The cast fails unless the
        // target is a CameraX.
        return (CameraX) this.b;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        // Each observed value must be a SaleIncentiveViewModel.DateRange.
        SaleIncentiveAct.updateDateText((SaleIncentiveAct) this.b, (SaleIncentiveViewModel.DateRange) value);
    }

    @Override // io.flutter.plugin.common.BasicMessageChannel.Reply
    public final void reply(Object message) {
        PigeonImageApi.FlutterImageApi.parseReply((PigeonImageApi.ImageResultCallback) this.b, message);
    }

    @Override
    public final void b(View view, int position) {
        // Only the position is forwarded; the view is ignored.
        CrmCustomerSearchActivity.onResultClick((CrmCustomerSearchActivity) this.b, position);
    }

    @Override
    public final void a() {
        PictureSelectVoucherView.notifyParentRefresh((PictureSelectVoucherView) this.b);
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Kinds 3, 5 and 6 have their own targets; any other kind assumes a ListPopup.
        switch (this.a) {
            case 3:
                AbroadAddressFilterFragment.onParentRegionClick((AbroadAddressFilterFragment) this.b, adapter, position);
                return;
            case 5:
                SearchCrmPartnerAct.onItemClick((SearchCrmPartnerAct) this.b, position);
                return;
            case 6:
                AllReportListFragment.openReportItem((AllReportListFragment) this.b, position);
                return;
            default:
                ListPopup.onItemClick((ListPopup) this.b, position);
                return;
        }
    }

    @Override
    public final void c() {
        ActivityCourseHome.reloadCourses((ActivityCourseHome) this.b);
    }

    @Override
    public final void d(Object item, int position) {
        // The picked item is dropped and only its position is passed on.
        CreateCustomerActivity.onIndustryPicked((CreateCustomerActivity) this.b, position);
    }

    /**
     * The constructor sits last but works like the others: kind first, then target.
     */
    public u_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }
}
