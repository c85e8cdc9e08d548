package com.zenvarix.common.saleorg;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.base.common.R;
import com.zenvarix.common.Address.AddressStore;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The organisations of one level; the one chosen before is marked, and a tap posts
 * SaleOrgSelectedEvent with this page's level.
 */
public class SaleOrgListFragment extends Fragment {

    private final List<SaleOrgBean> data = new ArrayList<>();
    private int level;

    public static SaleOrgListFragment newInstance() {
        return new SaleOrgListFragment();
    }

    public void setData(List<SaleOrgBean> list, int level) {
        this.data.clear();
        if (list != null) {
            this.data.addAll(list);
        }
        this.level = level;
    }

    @Override
    public View onCreateView(android.view.LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(getContext());
        listView.setAdapter(new ArrayAdapter<SaleOrgBean>(getContext(), android.R.layout.simple_list_item_1, data) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                SaleOrgBean bean = getItem(position);
                view.setText(bean.name);
                boolean selected = bean.code != null && bean.code.equals(AddressStore.getSelectedCode(level));
                view.setTextColor(getResources().getColor(selected ? R.color.C11 : R.color.C_333333));
                return view;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SaleOrgBean bean = data.get(position);
                AddressStore.setSelectedCode(level, bean.code);
                ((BaseAdapter) parent.getAdapter()).notifyDataSetChanged();
                EventBus.getDefault().post(new SaleOrgSelectedEvent(level, bean));
            }
        });
        return listView;
    }
}
