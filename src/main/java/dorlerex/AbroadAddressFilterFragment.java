/*
 * Lists overseas regions for filtering, in one of two modes chosen by the extra_type argument.
 * Type 0 shows the top-level regions led by an extra entry for all; any other type shows the
 * children of one chosen region, led by that region itself. The host passes data in through
 * showRegions or showChildRegions after the view exists. Clicks come back through the static
 * helpers, which hand the tapped item or a cancel to the AddressSelectListener.
 */
package dorlerex;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.camera.core.ScreenCallbackForwarder;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.ImmersionFragment;
import app.clicklistener2.ActivityClickListener;
import app.res9.LayoutRes;
import app.res9.ResourceIds;
import app.res9.StringResources;
import handler.PhotoSourceListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvarix.dorlerex.adapter.AbroadAddressFilterAdapter;
import com.zenvarix.dorlerex.bean.DorleRexFilterConditionBean;
import com.zenvarix.dorlerex.bean.DorleRexFilterConditionBean.RegionList;

import java.util.ArrayList;

public class AbroadAddressFilterFragment extends ImmersionFragment {
    private TextView titleView;
    private RecyclerView recyclerView;

    /**
     * A copy of the list passed to showRegions, with the all entry at index 0.
     */
    private ArrayList<RegionList> regionList;

    /**
     * Stays 0 when the fragment has no arguments, which selects the top-level mode.
     */
    private int filterType;
    private RegionList selectedRegion;

    private AbroadAddressFilterAdapter adapter;

    private AddressSelectListener listener;

    /**
     * Reads the item from the adapter's own data at the clicked position, so position 0 yields the
     * all entry; without a listener the click is dropped.
     */
    public static void onParentRegionClick(AbroadAddressFilterFragment fragment, BaseQuickAdapter quickAdapter, int position) {
        if (fragment.listener != null) {
            RegionList region = (RegionList) quickAdapter.getData().get(position);
            fragment.listener.onRegionSelected(region);
        }
    }

    /**
     * In the child mode position 0 is the parent region itself, so picking it selects the whole
     * region.
     */
    public static void onChildRegionClick(AbroadAddressFilterFragment fragment, BaseQuickAdapter quickAdapter, int position) {
        if (fragment.listener != null) {
            RegionList region = (RegionList) quickAdapter.getData().get(position);
            fragment.listener.onRegionSelected(region);
        }
    }

    public static void notifyCancel(AbroadAddressFilterFragment fragment) {
        if (fragment.listener != null) fragment.listener.onCancel();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutRes.fragment_abroad_address_filter, container, false);
        this.titleView = view.findViewById(ResourceIds.tv_title);
        this.titleView.setOnClickListener(new ActivityClickListener(this, 6));
        this.recyclerView = view.findViewById(ResourceIds.rv_detail);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (this.getArguments() != null) {
            this.filterType = this.getArguments().getInt("extra_type");
        }

        return view;
    }

    public final void showRegions(ArrayList<DorleRexFilterConditionBean.RegionList> regions) {
        if (getActivity() != null && !getActivity().isFinishing() && !this.isDetached()) {
            // ArrayList.clone makes a shallow copy, so inserting the all entry changes only this
            // copy and not the caller's list.
            this.regionList = (ArrayList) regions.clone();
            // For a nonzero type the copy is kept but nothing is shown.
            if (this.filterType == 0) {
                this.titleView.setText(StringResources.crm_region);
                // The all entry uses code -1 and an empty area code, with the localized all string
                // as its name.
                this.regionList.add(0, new DorleRexFilterConditionBean.RegionList(-1, "", this.getString(StringResources.str_all)));
                this.adapter = new AbroadAddressFilterAdapter(this.regionList);
                this.adapter.setOnItemClickListener(new ScreenCallbackForwarder(this, 3));
                this.recyclerView.setAdapter(this.adapter);
                this.adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Needs onCreateView to have run, since it writes to the title and list views.
     */
    public final void showChildRegions(DorleRexFilterConditionBean.RegionList region) {
        this.selectedRegion = (DorleRexFilterConditionBean.RegionList) region.clone();
        if (this.filterType != 0) {
            this.titleView.setText(this.selectedRegion.areaName);
            RegionList parent = this.selectedRegion;
            // the parent region itself is offered as the first entry
            parent.child.add(0, new DorleRexFilterConditionBean.RegionList(-1, parent.areaCode, parent.areaName));
            this.adapter = new AbroadAddressFilterAdapter(this.selectedRegion.child);
            this.adapter.setOnItemClickListener(new PhotoSourceListener(this, 3));
            this.recyclerView.setAdapter(this.adapter);
            this.adapter.notifyDataSetChanged();
        }
    }

    protected final void initData() {
    }

    public final void setListener(AddressSelectListener listener) {
        this.listener = listener;
    }

    protected interface AddressSelectListener {
        void onRegionSelected(RegionList region);

        void onCancel();
    }
}
