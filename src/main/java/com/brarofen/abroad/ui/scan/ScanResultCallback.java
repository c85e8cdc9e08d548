/*
 * Handles the analyzer's result for a single decode. A failure shows the not-recognized toast, and
 * a null or empty list shows the invalid-barcode toast. Otherwise it restores the scan option
 * defaults and sends one lookup for the first code only: meeting info when that code contains the
 * meeting-sign marker, device basic info otherwise.
 */
package com.brarofen.abroad.ui.scan;

import android.text.TextUtils;

import com.google.mlkit.vision.barcode.common.Barcode;
import com.brarofen.abroad.R;

import java.util.List;
import java.util.Objects;

import app.scan.Analyzer;
import com.zenvarix.network.ApiClient;

final class ScanResultCallback implements Analyzer.ResultCallback {
    final AbroadScanActivity activity;

    ScanResultCallback(AbroadScanActivity abroadScanActivity) {
        this.activity = abroadScanActivity;
    }

    @Override
    public final void onFailure() {
        AbroadScanActivity abroadScanActivity = this.activity;
        abroadScanActivity.showToastResource(R.string.str_barcode_not_recognized_in_photo, false);
    }

    @Override
    public final void onSuccess(Object obj) {
        List<Barcode> list = (List<Barcode>) obj;
        // Unlike the activity's onScanResult, only the first code is used and any extra codes are
        // ignored, e.g. serials A and B query A alone.
        if (list != null && !list.isEmpty()) {
            this.activity.getOptionsBuilder().setDefaults();
            // An empty display value counts as a serial and is sent to the device lookup as it is.
            if (TextUtils.isEmpty(list.get(0).getDisplayValue())
                    || !list.get(0).getDisplayValue().contains("BriviRel://MeetingSign")) {
                AbroadScanActivity abroadScanActivity = this.activity;
                String displayValue = list.get(0).getDisplayValue();
                Objects.requireNonNull(abroadScanActivity);
                abroadScanActivity.doNetRequest(ApiClient.getInstance().getDeviceBasicInfo(displayValue), R.string.loading, new ScanSnCallback(abroadScanActivity));
                return;
            }
            AbroadScanActivity abroadScanActivity2 = this.activity;
            String displayValue2 = list.get(0).getDisplayValue();
            Objects.requireNonNull(abroadScanActivity2);
            abroadScanActivity2.doNetRequest(ApiClient.getInstance().getMeetingInfo(displayValue2), R.string.loading, new MeetingCheckInCallback(abroadScanActivity2));
            return;
        }
        AbroadScanActivity abroadScanActivity3 = this.activity;
        abroadScanActivity3.showToastResource(R.string.str_barcode_invalid, false);
    }
}
