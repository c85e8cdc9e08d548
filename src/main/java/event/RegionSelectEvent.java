package event;

import android.util.SparseArray;

import com.zenvarix.customer.ui.contracts.bean.RegionBean;

/**
 * The authorised regions picked under one area, sent back to the contract form.
 */
public class RegionSelectEvent {
    public final String areaName;
    public final SparseArray<RegionBean> regions;

    public RegionSelectEvent(String areaName, SparseArray<RegionBean> regions) {
        this.areaName = areaName;
        this.regions = regions;
    }
}
