package com.brarofen.abroad.adapter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.brarofen.abroad.R;
import com.brarofen.abroad.entity.AbroadDeviceQueryAdapterItem;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalterel.dblib.sp.SpUtil;
import com.zenvarix.dialog.CommonTwoButtonDialog;

import java.util.ArrayList;
import java.util.List;

import app.clicklistener2.ListClickDispatcher;

/**
 * The device query screen's history: a header row with the clear button, then the serials looked
 * up before, newest first. The serials are kept in preferences, at most MAX_HISTORY of them.
 */
public class AbroadDeviceQueryAdapter extends BaseMultiItemQuickAdapter<AbroadDeviceQueryAdapterItem, BaseViewHolder> {
    private static final String SP_QUERY_HISTORY = "sp_abroad_device_query_history";
    private static final int MAX_HISTORY = 10;

    public AbroadDeviceQueryAdapter(List<AbroadDeviceQueryAdapterItem> data) {
        super(data);
        addItemType(AbroadDeviceQueryAdapterItem.ITEM_TYPE_HEADER, R.layout.item_abroad_device_query_header);
        addItemType(AbroadDeviceQueryAdapterItem.ITEM_TYPE_CONTENT, R.layout.item_abroad_device_query);
    }

    @Override
    protected void convert(BaseViewHolder helper, AbroadDeviceQueryAdapterItem item) {
        if (item.getItemType() == AbroadDeviceQueryAdapterItem.ITEM_TYPE_HEADER) {
            helper.setText(R.id.tv_title, R.string.str_history);
            helper.getView(R.id.iv_clear).setOnClickListener(new ListClickDispatcher(this, 21));
        } else {
            helper.setText(R.id.tv_serial, item.mSerialNo);
        }
    }

    /**
     * The stored history as rows, a header first; null while nothing is stored.
     */
    public static List<AbroadDeviceQueryAdapterItem> getQueryHistory() {
        List<String> serials = readSerials();
        if (serials.isEmpty()) {
            return null;
        }
        List<AbroadDeviceQueryAdapterItem> rows = new ArrayList<>(serials.size() + 1);
        rows.add(new AbroadDeviceQueryAdapterItem());
        for (String serial : serials) {
            rows.add(new AbroadDeviceQueryAdapterItem(serial));
        }
        return rows;
    }

    /**
     * Puts the serial first; the same serial in another case is moved, not repeated, and the
     * oldest falls off past MAX_HISTORY.
     */
    public static void addQueryHistory(String serialNo) {
        if (serialNo == null || serialNo.trim().isEmpty()) {
            return;
        }
        List<String> serials = readSerials();
        for (int i = serials.size() - 1; i >= 0; i--) {
            if (serials.get(i).equalsIgnoreCase(serialNo)) {
                serials.remove(i);
            }
        }
        serials.add(0, serialNo);
        while (serials.size() > MAX_HISTORY) {
            serials.remove(serials.size() - 1);
        }
        SpUtil.putString(SP_QUERY_HISTORY, JSON.toJSONString(serials));
    }

    /**
     * Asks before the history goes; on OK the stored serials and the list's rows are cleared.
     */
    public static void promptClearHistory(final AbroadDeviceQueryAdapter adapter) {
        Context context = adapter.mContext;
        final CommonTwoButtonDialog dialog = new CommonTwoButtonDialog(context);
        dialog.setTitle(R.string.a07_device_clear_history);
        dialog.setButtonTexts(R.string.a07_ok, R.string.str_cancel);
        dialog.setListener(new CommonTwoButtonDialog.CommonDialogListener() {
            @Override
            public void onCancelClick() {
            }

            @Override
            public void onConfirmClick() {
                SpUtil.putString(SP_QUERY_HISTORY, "");
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private static List<String> readSerials() {
        String json = SpUtil.getString(SP_QUERY_HISTORY, "");
        List<String> serials = new ArrayList<>();
        if (json != null && !json.isEmpty()) {
            serials.addAll(JSON.parseArray(json, String.class));
        }
        return serials;
    }
}
