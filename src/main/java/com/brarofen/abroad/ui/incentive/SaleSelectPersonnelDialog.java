/*
 * Bottom-sheet dialog for choosing a salesperson. It hosts a ViewPager with a single
 * SaleIncentivePersonnelFragment page, built through the child fragment manager, and styles its
 * window in onActivityCreated. The page fragment builds its ViewModelProvider on getActivity(),
 * which is the dialog's host activity. As a result, a person tapped here lands in the same
 * SaleIncentiveViewModel that the statistics and record fragments observe.
 */
package com.brarofen.abroad.ui.incentive;

import app.util.DensityUtil;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brarofen.abroad.R;

public class SaleSelectPersonnelDialog extends DialogFragment {

    public static final int defaultTabIndex = 0;

    public SaleSelectPersonnelDialog() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getDialog() != null) {
            // Window features must be requested before the dialog's content is set, so the title
            // is removed here.
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        View view = inflater.inflate(R.layout.dialog_select_sale_personnel, container, false);
        ImageView imageView = view.findViewById(R.id.iv_close);
        imageView.setOnClickListener(v -> dismiss());
        ViewPager viewPager = view.findViewById(R.id.pager);
        // The child fragment manager ties the page fragment to this dialog's lifecycle instead of
        // the activity's.
        viewPager.setAdapter(new PersonnelPagerAdapter(getChildFragmentManager()));
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        //设置window
        Window window = getDialog().getWindow();
        super.onActivityCreated(savedInstanceState);
        if (window != null) {
			/*窗口动画，由底部向上弹出*/
            window.setWindowAnimations(R.style.slide_from_bottom);
			/*背景*/
            window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
			/*内边距*/
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            // A fixed height of 338dp is converted to pixels for the current density; the width
            // fills the screen.
            lp.height = DensityUtil.dp2px(getContext(), 338.0f);
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
			/*背景变暗*/
            lp.dimAmount = 0.7f;
            window.setGravity(Gravity.BOTTOM);
            // Changes to lp take effect only once they are written back with setAttributes.
            window.setAttributes(lp);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
    }

    final class PersonnelPagerAdapter extends FragmentPagerAdapter {
        @Override
        public int getCount() {
            return 1;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when no fragment already exists for that
            // position, so a restored page is reused rather than rebuilt; the arguments bundle is
            // empty.
            Fragment fragment = new SaleIncentivePersonnelFragment();
            Bundle bundle = new Bundle();
            fragment.setArguments(bundle);
            return fragment;
        }

        public PersonnelPagerAdapter(FragmentManager fragmentManager) {
            // BEHAVIOR_SET_USER_VISIBLE_HINT keeps the older behavior, in which pages learn their
            // visibility through setUserVisibleHint.
            super(fragmentManager, FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT);
        }
    }
}
