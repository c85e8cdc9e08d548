/*
 * Hosts the all-course fragment, built from the cateNo and cateName launch extras, in the fragment
 * container of its layout.
 */
package com.zenvarix.course.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import app.base.ImmersionActivity;
import app.res8.LayoutRes;
import app.res8.ViewIds;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/course/abroadall")
public class AbroadAllCourseAct extends ImmersionActivity {
    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_abroad_all_course);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Passes the third argument as 1 to the fragment factory.
        AllCourseFragment f = AllCourseFragment.newInstance(getIntent().getStringExtra("cateNo"), getIntent().getStringExtra("cateName"), 1);
        transaction.add(ViewIds.fragment_container, f);
        // Committing while allowing state loss lets the transaction go through even if the
        // activity state was already saved.
        transaction.commitAllowingStateLoss();
    }
}
