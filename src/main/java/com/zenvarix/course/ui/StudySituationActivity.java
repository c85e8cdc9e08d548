/*
 * Hosts the weekly and monthly study lists in a pager with two tab labels and a back button.
 * onCreate adds a StudyListFragment with fragment_type 1 and then one with 2, so pager index 0 is
 * the week page and index 1 is the month page. The pager adapter reads the pages from the shared
 * fragments list. A tab click switches the pager page and restyles both labels.
 */
package com.zenvarix.course.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zenvarix.uicomp.widget.CustomSlideViewPager;

import java.util.ArrayList;

import app.res8.ColorRes;
import app.res8.LayoutRes;
import app.res8.ViewIds;

public class StudySituationActivity extends AppCompatActivity implements View.OnClickListener {
    private CustomSlideViewPager viewPager;
    private TextView weekButton;
    private TextView monthButton;
    private TextView backButton;
    /**
     * Raw list of the pager's pages. Its order defines pager positions, and the adapter casts each
     * entry to Fragment.
     */
    private ArrayList fragments = new ArrayList();

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_study_situation);
        this.viewPager = findViewById(ViewIds.view_pager_situation);
        this.weekButton = findViewById(ViewIds.tv_week);
        this.monthButton = findViewById(ViewIds.tv_month);
        this.backButton = findViewById(ViewIds.tv_left);
        this.monthButton.setOnClickListener(this);
        this.weekButton.setOnClickListener(this);
        this.backButton.setOnClickListener(this);
        ArrayList weekFragments = this.fragments;
        Fragment weekFragment = new StudyListFragment();
        Bundle weekArgs = new Bundle();
        weekArgs.putInt("fragment_type", 1);
        weekFragment.setArguments(weekArgs);
        weekFragments.add(weekFragment);
        ArrayList monthFragments = this.fragments;
        Fragment monthFragment = new StudyListFragment();
        Bundle monthArgs = new Bundle();
        monthArgs.putInt("fragment_type", 2);
        monthFragment.setArguments(monthArgs);
        monthFragments.add(monthFragment);
        // The adapter is attached after both fragments are added, so getCount already returns 2.
        this.viewPager.setAdapter(new StudyPagerAdapter(getSupportFragmentManager()));
    }

    @Override
    public void onClick(View v) {
        if (v == this.weekButton) {
            // Label styling changes only here, on a tab click. Nothing in this class listens for
            // page changes.
            this.viewPager.setCurrentItem(0);
            updateTabStyle(this.weekButton);
        } else if (v == this.monthButton) {
            this.viewPager.setCurrentItem(1);
            updateTabStyle(this.monthButton);
        } else if (v == this.backButton) {
            onBackPressed();
        }
    }

    /**
     * The selected label becomes 18sp in C11 and the other 16sp in C_999999. Any other view leaves
     * both labels unchanged.
     */
    private void updateTabStyle(TextView selected) {
        if (selected == this.weekButton) {
            this.weekButton.setTextSize(18.0f);
            this.weekButton.setTextColor(getResources().getColor(ColorRes.C11));
            this.monthButton.setTextSize(16.0f);
            this.monthButton.setTextColor(getResources().getColor(ColorRes.C_999999));
        } else if (selected == this.monthButton) {
            this.monthButton.setTextSize(18.0f);
            this.monthButton.setTextColor(getResources().getColor(ColorRes.C11));
            this.weekButton.setTextSize(16.0f);
            this.weekButton.setTextColor(getResources().getColor(ColorRes.C_999999));
        }
    }

    private final class StudyPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
        public StudyPagerAdapter(FragmentManager fm) {
            // Behavior 0 is FragmentPagerAdapter's BEHAVIOR_SET_USER_VISIBLE_HINT. Pages therefore
            // receive setUserVisibleHint calls, which StudyListFragment uses to decide when to
            // load.
            super(fm, 0);
        }

        @Override
        public final Fragment getItem(int position) {
            // Returns null only while the list is empty. Otherwise position must be 0 or 1.
            return StudySituationActivity.this.fragments.isEmpty() ? null : (Fragment) StudySituationActivity.this.fragments.get(position);
        }

        @Override
        public final int getCount() {
            return StudySituationActivity.this.fragments.size();
        }
    }
}
