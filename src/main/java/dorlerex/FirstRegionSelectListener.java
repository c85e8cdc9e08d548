/*
 * Handles a choice on the first region level of the filter drawer. Picking "all" (areaLevel -1)
 * clears the pending region codes, labels the region section with the "all" string and returns to
 * the filter page. Any other region becomes the first pending code, its children go to the
 * second-level page, and the pager moves forward one page. Cancel moves back one page.
 */
package dorlerex;

import com.zenvarix.dorlerex.bean.DorleRexFilterConditionBean;

import app.res9.StringResources;

final class FirstRegionSelectListener implements AbroadAddressFilterFragment.AddressSelectListener {
    final DorleRexListFragment fragment;

    FirstRegionSelectListener(DorleRexListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRegionSelected(DorleRexFilterConditionBean.RegionList region) {
        if (region.areaLevel == -1) { // 全部
            fragment.filterFragment.setPendingFilter("", "", "");
            fragment.filterFragment.updateRegionSection(fragment.getString(StringResources.str_all));
            fragment.viewPager.setCurrentItem(0);
        } else {
            fragment.filterFragment.setPendingFilter(region.areaCode, "", "");
            fragment.subRegionFragment.showChildRegions(region);
            fragment.viewPager.setCurrentItem(fragment.viewPager.getCurrentItem() + 1);
        }
    }

    @Override
    public void onCancel() {
        fragment.viewPager.setCurrentItem(fragment.viewPager.getCurrentItem() - 1);
    }
}
