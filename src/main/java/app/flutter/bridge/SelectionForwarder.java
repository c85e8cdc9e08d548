package app.flutter.bridge;

import android.view.View;
import android.widget.AdapterView;

import com.sydetro.customer.model.EmployeeBean;
import com.zenvarix.dorlerex.ui.EmployeeManageActivity;
import com.zenvarix.dialog.SelectDialog;
import com.zenvarix.uicomp.widget.OblatixAnchorPointScrollView;
import com.brarofen.abroad.ui.incentive.SaleRecordDetailAct;

/**
 * Each callback casts target to the type that callback expects, so the registered interface and
 * the target must match.
 *
 * The course category's second level and the product row (their adapters call their own listeners
 * in this version) and the
 * upload and shared-preferences plugins' message handlers (not in the tree) are left out.
 */
public final class SelectionForwarder implements OblatixAnchorPointScrollView.ScrollCallbacks,
        me.yokeyword.indexablerv.IndexableAdapter.OnItemContentClickListener, SelectDialog.OnItemSelectListener {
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
    public final void onItemClick(AdapterView<?> adapterView, View view, int i11, long j11) {
        SaleRecordDetailAct.updateStatusFilter((SaleRecordDetailAct) this.target, i11);
    }
}
