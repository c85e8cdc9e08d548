package com.brarofen.abroad.ui.approve;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.brarofen.abroad.R;
import com.brarofen.abroad.event.ApproveUpdateEvent;
import com.brarofen.abroad.model.ApproveBean;
import com.brarofen.abroad.model.ApproveModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The approval detail's "basic info" tab: the applying partner's company, contacts, address and
 * licence numbers, filled when the detail screen posts the loaded application.
 */
public class ApproveInfoFragment extends Fragment {

    private LinearLayout infoLayout;
    private ApproveModel approveModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_abroad_approve_list, container, false);
        infoLayout = view.findViewById(R.id.lay_approve_list);
        show();
        return view;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ApproveUpdateEvent event) {
        approveModel = event.approveModel;
        show();
    }

    private void show() {
        if (infoLayout != null && approveModel != null) {
            fill(infoLayout, approveModel);
        }
    }

    /**
     * Writes the loaded application's rows into the tab.
     */
    protected void fill(LinearLayout layout, ApproveModel approveModel) {
        if (approveModel.dealer_data == null) {
            return;
        }
        ApproveBean bean = approveModel.dealer_data;
        layout.removeAllViews();
        addRow(getString(R.string.abroad_approve_company_name), bean.partner_name);
        addRow(getString(R.string.abroad_approve_mobile), bean.mobile);
        addRow(getString(R.string.abroad_approve_contact_phone), bean.contact_phone);
        addRow(getString(R.string.abroad_approve_address), join(bean.country_name, bean.city_name, bean.street_name));
        addRow(getString(R.string.abroad_approve_zipcode), bean.zipcode);
        addRow(getString(R.string.abroad_approve_licence), bean.bizfile_licence);
        addRow(getString(R.string.abroad_approve_tax), bean.bizfile_tax);
        addRow(getString(R.string.abroad_approve_remark), bean.inspect_remark);
    }

    protected void addRow(String label, String value) {
        View row = LayoutInflater.from(getContext()).inflate(R.layout.item_abroad_approve_info, infoLayout, false);
        ((TextView) row.findViewById(R.id.tv_label)).setText(label);
        ((TextView) row.findViewById(R.id.tv_value)).setText(TextUtils.isEmpty(value) ? "-" : value);
        infoLayout.addView(row);
    }

    private static String join(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            if (!TextUtils.isEmpty(part)) {
                builder.append(builder.length() == 0 ? "" : ", ").append(part);
            }
        }
        return builder.toString();
    }
}
