/*
 * Reads a downloaded hot-update address file on a worker thread, parses it as an AddressInfo array
 * and delivers it through AddressDataModel. Any failure in reading or parsing marks the update
 * inactive and restarts loadAddressData, so a fallback source is chosen.
 */
package com.zenvarix.common.Address;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.List;

final class FileLoadTask implements Runnable {

    final AddressDataModel dataModel;

    final File file;

    FileLoadTask(AddressDataModel dataModel, File file) {
        this.dataModel = dataModel;
        this.file = file;
    }

    @Override
    public void run() {
        try {

            String result;

            BufferedReader fr = new BufferedReader(new FileReader(file));

            StringBuilder stringBuilder = new StringBuilder();
            String line;

            try {
                while ((line = fr.readLine()) != null) {
                    // Lines are joined without separators, which is harmless for whitespace
                    // between JSON tokens.
                    stringBuilder.append(line);
                }
            } finally {
                fr.close();
            }

            result = stringBuilder.toString();

            if (!TextUtils.isEmpty(result)) {
                List<AddressInfo> data = JSON.parseArray(result,
                        AddressInfo.class);

                com.twitter.sdk.android.core.models.AppHelper.logD("AddressDataModel",
                        "address initDataFromDiskFile success");

                AddressDataModel.deliverData(dataModel, data);
            }
        } catch (final Exception e) {
            e.printStackTrace();

            // The downloaded file is unusable: drop the update and load again.
            HotUpdateHelper.resetUpdateState();

            // After the reset, queryLatestHotUpdate skips this record because it only returns
            // state 1, so the retry cannot pick this record again.
            dataModel.loadAddressData();
        }
    }
}
