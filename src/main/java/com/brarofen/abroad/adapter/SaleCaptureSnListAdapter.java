/*
 * Lists scanned serial numbers, colouring the tail of each serial. The delete icon is exposed as a
 * child click so the host can remove the row. A null or empty serial shows as blank text.
 */
package com.brarofen.abroad.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarofen.abroad.R;
import com.brarofen.abroad.model.AbroadScanItem;

import java.util.List;

public class SaleCaptureSnListAdapter extends BaseQuickAdapter {

    public SaleCaptureSnListAdapter(List data) {
        super(R.layout.item_abroad_sale_capture_sn, data);
    }

    @Override
    protected final void convert(BaseViewHolder helper, Object item) {
        AbroadScanItem abroadScanItem = (AbroadScanItem) item;
        // This check is needed because a null serial would fail in SpannableString. An empty one
        // would give a zero-length SPAN_EXCLUSIVE_EXCLUSIVE span, which Android rejects.
        if (TextUtils.isEmpty(abroadScanItem.serialNo)) {
            helper.setText(R.id.tv_serial_no, "");
        } else {
            // The last three characters are coloured, e.g. "AB12345" highlights "345". Shorter
            // serials are coloured whole.
            SpannableString ss1 =new SpannableString(abroadScanItem.serialNo);
            ss1.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.C7_abroad)),
                    Math.max(0, ss1.length() - 3),ss1.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.tv_serial_no, ss1);
        }
        // Registering the delete icon sends its taps, with the row position, to the adapter's item
        // child click listener.
        helper.addOnClickListener(R.id.iv_delete);
    }
}
