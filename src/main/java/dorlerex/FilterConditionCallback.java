/*
 * Decides from the filter-options response whether the list screen offers filtering. The filter
 * button becomes visible only when the fragment is still alive and at least one of partnerType,
 * coopLevel or regionList is non-empty. In that case the options are bound to the filter page and
 * the region list goes to the first region page. Every other outcome, including failure, hides the
 * button.
 */
package dorlerex;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.dorlerex.bean.DorleRexFilterConditionBean;

final class FilterConditionCallback implements OblatixCallBack.IRequestResponse<JSONObject> {
    final DorleRexListFragment fragment;

    FilterConditionCallback(DorleRexListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFail(String s, String s1, JSONObject jsonObject) {
        fragment.filterButton.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        boolean needShowFilter = false;
        if (!fragment.isDetached() && fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
            if (jsonObject != null) {
                DorleRexFilterConditionBean filterObject = JSON.toJavaObject(jsonObject, DorleRexFilterConditionBean.class);
                if(filterObject != null) {
                    if((filterObject.partnerType != null && !filterObject.partnerType.isEmpty())
                            || (filterObject.coopLevel != null && !filterObject.coopLevel.isEmpty())
                            || (filterObject.regionList != null && !filterObject.regionList.isEmpty())) {
                        needShowFilter = true;
                        fragment.filterButton.setVisibility(View.VISIBLE);
                        fragment.filterFragment.bindFilterConditions(filterObject);
                        fragment.regionFragment.showRegions(filterObject.regionList);
                    }
                }
            }
        }
        // Covers a detached fragment, a null body, a failed parse and all-empty lists alike.
        if (!needShowFilter) {
            fragment.filterButton.setVisibility(View.GONE);
        }
    }
}
