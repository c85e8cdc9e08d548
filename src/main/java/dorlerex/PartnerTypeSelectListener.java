/*
 * Links the filter page's FilterCallback to the list fragment through the reference it holds.
 */
package dorlerex;

final class PartnerTypeSelectListener implements DorleRexFilterFragment.FilterCallback {
    final DorleRexListFragment fragment;

    PartnerTypeSelectListener(DorleRexListFragment fragment) {
        this.fragment = fragment;
    }
}
