package app.flutter.bridge;

import android.view.View;
import android.widget.AdapterView;

import com.sydetro.customer.model.EmployeeBean;
import com.sydetro.flutter.plugins.PigeonUploadImgApi;
import com.zenvarix.dorlerex.ui.EmployeeManageActivity;
import com.zenvarix.course.adapter.SecondLevelAdapter;
import com.zenvarix.dialog.SelectDialog;
import com.zenvarix.uicomp.widget.OblatixAnchorPointScrollView;
import com.brarofen.abroad.ui.incentive.SaleRecordDetailAct;

import employee.EmployeeListAdapter;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.sharedpreferences.Messages;

import app.workreport.adapter.ProductInfoAdapter;

import java.util.ArrayList;

/**
 * Each callback casts target to the type that callback expects, so the registered interface and
 * the target must match. kind is read only in onMessage.
 */
public final class SelectionForwarder implements BasicMessageChannel.MessageHandler, EmployeeListAdapter.EmployeeSelectListener, OblatixAnchorPointScrollView.ScrollCallbacks, me.yokeyword.indexablerv.IndexableAdapter.OnItemContentClickListener, ProductInfoAdapter.ProductListener, SecondLevelAdapter.SecondSelectListener, SelectDialog.OnItemSelectListener {
    public final int kind;
    public final Object target;

    public SelectionForwarder(Object obj, int i11) {
        this.kind = i11;
        this.target = obj;
    }

    @Override
    public final void onEmployeeSelected(View view, int i11, int i12, Object obj) {
        EmployeeManageActivity.openEmployeeDetail((EmployeeManageActivity) this.target, (EmployeeBean) obj);
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i11, long j11) {
        SaleRecordDetailAct.updateStatusFilter((SaleRecordDetailAct) this.target, i11);
    }

    /**
     * kind 0 treats target as an upload API. Every other kind forwards the message and reply, with
     * target used as a SharedPreferencesApi.
     */
    @Override
    public final void onMessage(Object obj, BasicMessageChannel.Reply reply) {
        switch (this.kind) {
            case 0:
                PigeonUploadImgApi.UploadImgApi uploadImgApi = (PigeonUploadImgApi.UploadImgApi) this.target;
                ArrayList arrayList = new ArrayList();
                // The message must be a list whose first entry is an ImageInfo.
                PigeonUploadImgApi.ImageInfo imageInfo = (PigeonUploadImgApi.ImageInfo) ((ArrayList) obj).get(0);
                uploadImgApi.getClass();
                break;
            default:
                io.flutter.plugins.sharedpreferences.a_2.b((Messages.SharedPreferencesApi) this.target, obj, reply);
                return;
        }
    }
}
