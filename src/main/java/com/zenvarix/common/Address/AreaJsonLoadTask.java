/*
 * Reads area.json through CustomerCache on a worker thread, parses it with fastjson into
 * AddressInfo objects and passes them to deliverData. An empty or missing file delivers nothing,
 * and the listener gets no call.
 */
package com.zenvarix.common.Address;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import storage.CustomerCache;

import java.util.List;

final class AreaJsonLoadTask implements Runnable {

    final AddressDataModel dataModel;

    AreaJsonLoadTask(AddressDataModel dataModel) {
        this.dataModel = dataModel;
    }

    @Override
    public void run() {
        String result = CustomerCache.readFile(dataModel.context, "area.json");
        if (!TextUtils.isEmpty(result)) {
            List<AddressInfo> data = JSON.parseArray(result, AddressInfo.class);
            com.twitter.sdk.android.core.models.AppHelper.logD("AddressDataModel",
                    "address initDataFromDiskFile success");

            AddressDataModel.deliverData(dataModel, data);
        }
    }
}
