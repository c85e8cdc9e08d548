/*
 * Handles a choice on the second region level. "All" (areaLevel -1) keeps getAppliedPartner as the
 * first pending code, clears the rest, shows that region's name on the filter page and returns to
 * page 0. Any other region adds its code as the second pending value, sends its children to the
 * city page and moves forward one page. Cancel moves back one page.
 */
package dorlerex;

import com.zenvarix.dorlerex.bean.DorleRexFilterConditionBean;

final class SecondRegionSelectListener implements AbroadAddressFilterFragment.AddressSelectListener {
    final DorleRexListFragment fragment;

    SecondRegionSelectListener(DorleRexListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRegionSelected(DorleRexFilterConditionBean.RegionList region) {
        if (region.areaLevel == -1) {// 全部
            fragment.filterFragment.setPendingFilter(fragment.filterFragment.getAppliedPartner(), "", "");
            fragment.filterFragment.updateRegionSection(region.areaName);
            fragment.viewPager.setCurrentItem(0);
        } else {
            fragment.filterFragment.setPendingFilter(fragment.filterFragment.getAppliedPartner(), region.areaCode, "");
            fragment.cityFragment.showChildRegions(region);
            fragment.viewPager.setCurrentItem(fragment.viewPager.getCurrentItem() + 1);
        }
    }

    @Override
    public void onCancel() {
        fragment.viewPager.setCurrentItem(fragment.viewPager.getCurrentItem() - 1);
    }
}
