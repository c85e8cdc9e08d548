package androidx.camera.core;

import android.view.View;

import androidx.lifecycle.Observer;

import dorlerex.AbroadAddressFilterFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvarix.app.workreport.activity.SearchCrmPartnerAct;
import com.zenvarix.app.workreport.activity.reportlist.AllReportListFragment;
import com.zenvarix.course.adapter.CourseCateAdapter;
import com.zenvarix.course.ui.ActivityCourseHome;
import com.zenvarix.course.wedgit.CourseCategoryPopup;
import com.zenvarix.customer.ui.crm.CrmCustomerSearchActivity;
import com.zenvarix.uicomp.widget.NetFailedView;
import com.zenvarix.uicomp.widget.PictureSelectUploadView;
import com.brarofen.abroad.ui.incentive.SaleIncentiveAct;
import com.brarofen.abroad.widget.PictureSelectVoucherView;
import app.image.upload.ImageUploadFragment;
import viewmodel.SaleIncentiveViewModel;

/**
 * Same pattern as ScreenListenerForwarder. Field kind matters only in onItemClick, and every other
 * method casts target straight to its own target type.
 *
 * CameraX's function, the Flutter image reply, the sort, forward check and industry pick callbacks
 * and the list popup are left out: none is registered with this class in this version (the forms
 * pick the industry through a method reference), and CameraX's internals and the list popup are not
 * in the tree.
 */
public final class ScreenCallbackForwarder implements BaseQuickAdapter.OnItemClickListener, NetFailedView.OnRetryListener, app.click.OnItemClickListener, Observer,
        CourseCateAdapter.CourseCateListener,
        PictureSelectUploadView.OnPictureValueChangeListener {
    public final int kind;
    public final Object target;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        // Each observed value must be a SaleIncentiveViewModel.DateRange.
        SaleIncentiveAct.updateDateText((SaleIncentiveAct) this.target, (SaleIncentiveViewModel.DateRange) value);
    }

    @Override
    public final void onItemClick(View view, int position) {
        // Only the position is forwarded; the view is ignored.
        CrmCustomerSearchActivity.onResultClick((CrmCustomerSearchActivity) this.target, position);
    }

    @Override
    public final void onPictureValueChanged() {
        PictureSelectVoucherView.notifyParentRefresh((PictureSelectVoucherView) this.target);
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Kinds 3, 5, 6 and 11 have their own targets.
        switch (this.kind) {
            case 3:
                AbroadAddressFilterFragment.onParentRegionClick((AbroadAddressFilterFragment) this.target, adapter, position);
                return;
            case 5:
                SearchCrmPartnerAct.onItemClick((SearchCrmPartnerAct) this.target, position);
                return;
            case 6:
                AllReportListFragment.onReportItemClick((AllReportListFragment) this.target, position);
                return;
            case 11:
                ImageUploadFragment.handleItemClick((ImageUploadFragment) this.target, position);
                return;
        }
    }

    @Override
    public final void onCateSelected(int position) {
        CourseCategoryPopup.onFirstItemClick((CourseCategoryPopup) this.target, position);
    }

    @Override
    public final void onRetry() {
        ActivityCourseHome.reloadCourses((ActivityCourseHome) this.target);
    }

    /**
     * The constructor sits last but works like the others: kind first, then target.
     */
    public ScreenCallbackForwarder(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
