package app.flutter.bridge;

import android.view.View;
import android.widget.AdapterView;

import com.sydetro.customer.model.EmployeeBean;
import com.zenvarix.dorlerex.ui.EmployeeManageActivity;
import com.zenvarix.course.adapter.SecondCategoryAdapter2;
import com.zenvarix.course.ui.AllCourseFragment;
import com.zenvarix.dialog.SelectDialog;
import com.zenvarix.uicomp.widget.OblatixAnchorPointScrollView;
import com.brarofen.abroad.ui.incentive.SaleRecordDetailAct;

/**
 * Each callback casts target to the type that callback expects, so the registered interface and
 * the target must match.
 *
 * The product row (its adapter calls its own listener in this version) and the
 * upload and shared-preferences plugins' message handlers (not in the tree) are left out.
 */
public final class SelectionForwarder implements OblatixAnchorPointScrollView.ScrollCallbacks,
        me.yokeyword.indexablerv.IndexableAdapter.OnItemContentClickListener, SelectDialog.OnItemSelectListener,
        SecondCategoryAdapter2.SecondSelectListener {
    public final int kind;
    public final Object target;

    public SelectionForwarder(Object obj, int i11) {
        this.kind = i11;
        this.target = obj;
    }

    @Override
    public final void onItemClick(View view, int i11, int i12, Object obj) {
        EmployeeManageActivity.openEmployeeDetail((EmployeeManageActivity) this.target, (EmployeeBean) obj);
    }

    @Override
    public final void onSecondSelected(int i11) {
        AllCourseFragment.onFirstLevelSelected((AllCourseFragment) this.target, i11);
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i11, long j11) {
        SaleRecordDetailAct.updateStatusFilter((SaleRecordDetailAct) this.target, i11);
    }
}
