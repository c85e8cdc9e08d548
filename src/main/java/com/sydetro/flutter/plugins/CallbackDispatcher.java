package com.sydetro.flutter.plugins;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import androidx.lifecycle.q_2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sydetro.customer.model.CustomerBean;
import com.zenvarix.dorlerex.ui.AbroadSimpleTextMultipleSelectAct;
import com.zenvarix.app.workreport.model.PeopleItem;
import com.zenvarix.common.Address.OnAddressSelectListener;
import com.zenvarix.common.Address.SelectedAddress;
import com.zenvarix.course.adapter.TagAdapter;
import com.zenvarix.customer.ui.crm.CreateCustomerActivity;
import com.zenvarix.customer.ui.crm.CrmCustomerSelectActivity;
import com.zenvarix.dialog.SelectDialog;
import com.zenvarix.wedgit.GoogleMapLocatorView;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.brarofen.abroad.ui.incentive.SaleIncentiveAct;

import app.image.upload.ImageUploadFragment;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.pathprovider.Messages;
import io.flutter.util.ViewUtils;

import java.util.List;
import java.util.Objects;

/**
 * One class serves many listener interfaces. Each method casts target to the type it expects, so
 * an instance must be built with a target matching the interface it is registered for, or the call
 * throws ClassCastException.
 */
public final class CallbackDispatcher implements BasicMessageChannel.Reply, BaseQuickAdapter.OnItemClickListener,
        TagAdapter.TagSelectionListener, OnAddressSelectListener, me.yokeyword.indexablerv.IndexableAdapter.OnItemContentClickListener,
        SelectDialog.OnItemSelectListener, GoogleMap.OnMapClickListener, q_2, BasicMessageChannel.MessageHandler,
        ViewUtils.ViewVisitor {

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
    public void onAddressSelected(SelectedAddress selectedAddress) {
        CreateCustomerActivity.applySelectedAddress((CreateCustomerActivity) this.target, selectedAddress);
    }

    @Override
    public void f(Object obj) {
        SaleIncentiveAct.onPeopleSelected((SaleIncentiveAct) this.target, (PeopleItem) obj);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        ImageUploadFragment.onImageItemClick((ImageUploadFragment) this.target, i);
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        AbroadSimpleTextMultipleSelectAct.toggleItem((AbroadSimpleTextMultipleSelectAct) this.target, baseQuickAdapter, i);
    }

    @Override
    public void onMapClick(LatLng latLng) {
        GoogleMapLocatorView.openAdjustLocation((GoogleMapLocatorView) this.target);
    }

    @Override
    public void onMessage(Object obj, BasicMessageChannel.Reply reply) {
        // Here target is a PathProviderApi, and the message and reply are passed on unchanged.
        io.flutter.plugins.pathprovider.a_2.b((Messages.PathProviderApi) this.target, obj, reply);
    }

    @Override
    public boolean run(View view) {
        // Here target is an array of Class objects.
        return ViewUtils.b((Class[]) this.target, view);
    }
}
