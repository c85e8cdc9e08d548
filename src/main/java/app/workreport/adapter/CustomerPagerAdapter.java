/*
 * Supplies the pages of a ViewPager2 with customer stock week-plan lists. Each page is a new
 * StockWeekPlanCustomerFragment whose arguments carry a page type and the customer number given at
 * construction. The page count is also fixed when the adapter is built.
 */
package app.workreport.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.calendar.StockWeekPlanCustomerFragment;

public final class CustomerPagerAdapter extends FragmentStateAdapter {
    private int pageCount;
    private String customerNo;

    public CustomerPagerAdapter(@NonNull FragmentActivity fragmentActivity, int pageCount, String customerNo) {
        super(fragmentActivity);
        this.pageCount = pageCount;
        this.customerNo = customerNo;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Position 1 gets page type 1 and every other position gets type 0, so with a count of 3,
        // positions 0 and 2 both show type 0.
        if (position == 1) {
            Fragment fragment = new StockWeekPlanCustomerFragment<>();
            Bundle bundle = new Bundle();
            bundle.putInt("extra_page_type", 1);
            bundle.putString("extra_old_customer_no", customerNo);
            fragment.setArguments(bundle);
            return fragment;
        }
        Fragment fragment = new StockWeekPlanCustomerFragment<>();
        Bundle bundle = new Bundle();
        bundle.putInt("extra_page_type", 0);
        bundle.putString("extra_old_customer_no", customerNo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return pageCount;
    }
}
