/*
 * Switches between an uncompleted-task list and a completed-task list, both held as fragments in
 * one container, and opens TaskCreateActivity from the add button. Each fragment is added on its
 * first selection and after that only hidden or shown, so it keeps its state across tab switches.
 * The tabs' enabled state and the orange or grey icons mark which list is active.
 */
package com.zenvarix.app.workreport.activity.task;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;

import app.base.BaseActivity;
import res.AppResources;
import app.calendar.TaskCompleteFragment;
import app.calendar.TodoFragment;

public class TaskHomeActivity extends BaseActivity implements View.OnClickListener {
    private TextView backText;
    private TextView titleText;
    private TextView addText;
    private TextView uncompleteTab;
    private TextView completeTab;

    private ConstraintLayout uncompleteLayout;
    private ConstraintLayout completeLayout;

    private TodoFragment uncompleteFragment;
    private TaskCompleteFragment completeFragment;

    //未完成
    private ImageView taskIcon;
    //已完成
    private ImageView completeIcon;

    private void showUncompleteTab() {
        uncompleteTab.setEnabled(true);
        completeTab.setEnabled(false);

        taskIcon.setImageResource(AppResources.DrawableIds.ic_task_orange);
        completeIcon.setImageResource(AppResources.DrawableIds.ic_complete_grey);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (completeFragment != null) {
            transaction.hide(completeFragment);
        }
        if (uncompleteFragment == null) {
            uncompleteFragment = new TodoFragment();
            transaction.add(AppResources.ViewIds.fl_container, uncompleteFragment);
        } else {
            transaction.show(uncompleteFragment);
        }
        transaction.commitAllowingStateLoss();


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutRes.activity_task_home);

        backText = findViewById(AppResources.ViewIds.tv_left);
        titleText = findViewById(AppResources.ViewIds.tv_middle);
        addText = findViewById(AppResources.ViewIds.tv_right);

        uncompleteTab = findViewById(AppResources.ViewIds.tv_todo_task_un);
        completeTab = findViewById(AppResources.ViewIds.tv_todo_task_complete);
        taskIcon = findViewById(AppResources.ViewIds.iv_task);
        completeIcon = findViewById(AppResources.ViewIds.iv_complete);
        uncompleteLayout = findViewById(AppResources.ViewIds.lay_task_uncomplete);
        completeLayout = findViewById(AppResources.ViewIds.lay_task_complete);

        titleText.setText(AppResources.StringIds.work_home_task);

        backText.setOnClickListener(this);
        addText.setOnClickListener(this);

        addText.setVisibility(View.VISIBLE);
        // The add icon is drawn to the right of the text at its intrinsic size.
        Drawable addDrawable = getResources().getDrawable(AppResources.DrawableIds.btn_nav_add);
        addText.setCompoundDrawablesWithIntrinsicBounds(null, null, addDrawable, null);


        uncompleteLayout.setOnClickListener(this);
        completeLayout.setOnClickListener(this);

        showUncompleteTab();
    }

    @Override
    public void onClick(View v) {
        if (v == backText) {
            onBackPressed();
        } else if (v == addText) {
            Intent intent = new Intent(this, TaskCreateActivity.class);
            startActivity(intent);
        } else if (v == uncompleteLayout) {
            showUncompleteTab();
        } else if (v == completeLayout) {
            // Mirrors showUncompleteTab for the completed list: the completed tab and icon are
            // enabled, the uncompleted fragment is hidden, and TaskCompleteFragment is added once
            // and then reused.
            uncompleteTab.setEnabled(false);
            completeTab.setEnabled(true);
            taskIcon.setImageResource(AppResources.DrawableIds.ic_task_grey);
            completeIcon.setImageResource(AppResources.DrawableIds.ic_complete_orange);

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (uncompleteFragment != null) {
                transaction.hide(uncompleteFragment);
            }
            if (completeFragment == null) {
                completeFragment = new TaskCompleteFragment();
                transaction.add(AppResources.ViewIds.fl_container, completeFragment);
            } else {
                transaction.show(completeFragment);
            }
            transaction.commitAllowingStateLoss();
        }
    }
}
