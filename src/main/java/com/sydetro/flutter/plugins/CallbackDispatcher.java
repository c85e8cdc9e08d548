package com.sydetro.flutter.plugins;

import com.zenvarix.course.adapter.CourseTagAdapter;
import com.zenvarix.course.wedgit.CourseTagPopup;
import android.view.View;
import android.widget.AdapterView;

import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sydetro.customer.model.CustomerBean;
import com.zenvarix.dorlerex.ui.AbroadSimpleTextMultipleSelectAct;
import com.zenvarix.app.workreport.model.PeopleItem;
import com.zenvarix.customer.ui.crm.CrmCustomerSelectActivity;
import com.zenvarix.dialog.SelectDialog;
import com.zenvarix.wedgit.GoogleMapLocatorView;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.brarofen.abroad.ui.incentive.SaleIncentiveAct;

import app.image.upload.ImageUploadFragment;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.List;

/**
 * One class serves many listener interfaces. Each method casts target to the type it expects, so
 * an instance must be built with a target matching the interface it is registered for, or the call
 * throws ClassCastException.
 *
 * The address pick of the customer forms (a method reference there in this version) and the path provider plugin's and Flutter's view-visitor callbacks (not
 * in the tree) are left out.
 */
public final class CallbackDispatcher implements BasicMessageChannel.Reply, BaseQuickAdapter.OnItemClickListener,
        CourseTagAdapter.TagSelectionListener, me.yokeyword.indexablerv.IndexableAdapter.OnItemContentClickListener,
        SelectDialog.OnItemSelectListener, GoogleMap.OnMapClickListener, Observer<Object> {

    public final Object target;

    public CallbackDispatcher(Object obj) {
        this.target = obj;
    }

    @Override
    public void onItemClick(View view, int i, int i2, Object obj) {
        CrmCustomerSelectActivity.returnCustomer((CrmCustomerSelectActivity) this.target, (CustomerBean) obj);
    }

    @Override
    public void reply(Object obj) {
        // Here target is an image callback. Replies are handled as in FlutterImageApi: a non-list
        // means a connection error, more than one entry means an error, and anything else is
        // success.
        final PigeonImageApi.ImageResultCallback imageResultCallback = (PigeonImageApi.ImageResultCallback) this.target;
        if (obj instanceof List) {
            List list = (List) obj;
            if (list.size() > 1) {
                imageResultCallback.error(new PigeonImageApi.FlutterError((String) list.get(0), (String) list.get(1), (String) list.get(2)));
            } else {
                imageResultCallback.success(null);
            }
        } else {
            imageResultCallback.error(PigeonImageApi._createConnectionError("dev.flutter.pigeon.ezp_pigeon_api.PigeonFlutterImageApi.delVideo"));
        }
    }

    @Override
    public void onChanged(Object obj) {
        SaleIncentiveAct.onPeopleSelected((SaleIncentiveAct) this.target, (PeopleItem) obj);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        ImageUploadFragment.onPickerOptionSelected((ImageUploadFragment) this.target, i);
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        AbroadSimpleTextMultipleSelectAct.toggleItem((AbroadSimpleTextMultipleSelectAct) this.target, baseQuickAdapter, i);
    }

    @Override
    public void onMapClick(LatLng latLng) {
        GoogleMapLocatorView.openAdjustLocation((GoogleMapLocatorView) this.target);
    }

    @Override // CourseTagAdapter.TagSelectionListener: the tag popup takes the new selection.
    public final void onTagSelectionChanged(String tagName, String tagIds, int count) {
        CourseTagPopup.onTagSelected((CourseTagPopup) this.target, tagName, tagIds, count);
    }
}
