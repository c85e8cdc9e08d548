/*
 * Handles a choice on the city level, the last region page. getAppliedPartner and getAppliedCoop
 * become the first two pending values. The third is the chosen code, or empty for "all" (areaLevel
 * -1). Either way the region name is shown on the filter page and the pager returns to page 0.
 * Cancel moves back one page.
 */
package dorlerex;

import com.zenvarix.dorlerex.bean.DorleRexFilterConditionBean;

final class ThirdRegionSelectListener implements AbroadAddressFilterFragment.AddressSelectListener {
    final DorleRexListFragment fragment;

    ThirdRegionSelectListener(DorleRexListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRegionSelected(DorleRexFilterConditionBean.RegionList region) {
        // 全部
        if (region.areaLevel == -1) {
            fragment.filterFragment.setPendingFilter(fragment.filterFragment.getAppliedPartner(), fragment.filterFragment.getAppliedCoop(), "");
        } else {
            fragment.filterFragment.setPendingFilter(fragment.filterFragment.getAppliedPartner(), fragment.filterFragment.getAppliedCoop(), region.areaCode);
        }
        // Runs for both branches, so "all" on this level also labels the section with its
        // areaName.
        fragment.filterFragment.updateRegionSection(region.areaName);
        fragment.viewPager.setCurrentItem(0);
    }

    @Override
    public void onCancel() {
        fragment.viewPager.setCurrentItem(fragment.viewPager.getCurrentItem() - 1);
    }

}
