/*
 * Fetches the street-level regions under a code. A list already in AddressCache2 is served from
 * there; otherwise a network request is enqueued. The request is one of two, chosen per business
 * key by the session's init info. The response is converted into AddressInfo items, stored in
 * AddressCache2 and reported through the callback. Set the callback before calling load, because a
 * cache hit reports inside the load call itself.
 */
package com.zenvarix.common.Address;

import app.util.ToastUtils;

import android.content.Context;

import androidx.core.util.ObjectsCompat;

import com.zalterel.brivirel.networklib.BaseResult;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.ApiService;
import com.zenvarix.baselib.support.ReqHashMap;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.model.StreetInfo;

import api.ApiServiceManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public final class AddressLoader {
    private Context context;
    private AddressLoadCallback callback;
    /**
     * A reused buffer that is both handed to the callback and stored in AddressCache2. load clears
     * it before each use.
     */
    private ArrayList<AddressInfo> results = new ArrayList<>();

    public AddressLoader(Context context) {
        this.context = context;
    }

    public final AddressLoader setCallback(AddressLoadCallback callback) {
        this.callback = callback;
        return this;
    }

    public final AddressLoader load(String streetCode, String businessKey) {
        {
            results.clear();

            // Any cached list, even an empty one, counts as a hit. Only null goes to the network.
            List<AddressInfo> data = AddressCache2.getRegions(streetCode);
            if (ObjectsCompat.equals(data, null) == false) {
                results.addAll(data);
                if (callback != null) {
                    callback.onSuccess(results);
                }
                return this;
            }

        }

        ApiService apiNewSpace = RetrofitManager.getInstance().createService(ServerUrlConfig.getStoreUrl(), ApiService.class);
        Map<String, String> mapPromotionSpace = new ReqHashMap<>();
        mapPromotionSpace.put("code", streetCode);
        mapPromotionSpace.put("action", "getNewStreetInfo");
        Call<BaseResult> deliveryStationCall = apiNewSpace.postEngineerOrder(mapPromotionSpace);



        // When isNeedNewAddr holds for the business key, the store service's getStreetInfo call is
        // used. Otherwise the form request built above, with code and action fields, is used.
        Call listCall =
                SessionManager.getInstance().getInitInfo().isNeedNewAddr(businessKey) ?
                ApiServiceManager.getInstance().getStorePieApiService().getStreetInfo(streetCode) :
                deliveryStationCall;
        listCall.enqueue(new OblatixCallBack<StreetInfo>() {
            @Override
            public void onFail(String code, String message, StreetInfo bean) {
                // The server message is shown as a toast before the callback's onError.
                ToastUtils.showToast(context, message, false);
                if (callback != null) {
                    callback.onError();
                }

            }

            @Override
            public void onSuccess(StreetInfo bean) {
                // A null body or list yields an empty result, which is still cached and reported
                // as a success. Each item takes parent_id from the response rather than from its
                // own entry.
                if (bean != null && bean.list!=null) {
                    for (int i = 0; i < bean.list.size(); i++) {
                        AddressInfo addressInfo = new AddressInfo();
                        addressInfo.region_name = bean.list.get(i).region_name;
                        addressInfo.region_id = bean.list.get(i).region_id;
                        addressInfo.parent_id = bean.parent_id;
                        results.add(addressInfo);
                    }
                }
                AddressCache2.putRegions(streetCode, results);
                if (callback != null) {
                    callback.onSuccess(results);
                }

            }
        });


        return this;
    }



    public interface AddressLoadCallback {
        void onError();

        void onSuccess(List<AddressInfo> addressInfos);
    }
}
