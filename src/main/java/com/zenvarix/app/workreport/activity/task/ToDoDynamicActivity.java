/*
 * Shows a read-only list of task dynamic entries, passed in as the parcelable ArrayList extra
 * "extra_data", through TaskDynamicAdapter in a vertical RecyclerView. It reuses the
 * activity_task_record layout, hiding its add-note view and clearing the list's margins.
 */
package com.zenvarix.app.workreport.activity.task;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.workreport.adapter2.TaskDynamicAdapter;
import app.base.BaseActivity;
import com.zenvarix.model.TaskModel;
import resources.LayoutIds;
import app.res5.StringIds;
import app.res5.ViewIds;

import java.util.ArrayList;

public class ToDoDynamicActivity extends BaseActivity implements View.OnClickListener {

    private ArrayList<TaskModel.TaskDynamicModel> dynamicList;

    private TextView backButton;
    private TextView titleView;
    private TextView addNoteView;
    private RecyclerView recyclerView;

    private TaskDynamicAdapter adapter;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_task_record);

        dynamicList = getIntent().getParcelableArrayListExtra("extra_data");

        backButton = findViewById(ViewIds.tv_left);
        titleView = findViewById(ViewIds.tv_middle);
        addNoteView = findViewById(ViewIds.tv_add_note);
        recyclerView = findViewById(ViewIds.comment_recycler_view);

        titleView.setText(StringIds.work_task_dynamic);
        backButton.setOnClickListener(this);
        addNoteView.setVisibility(View.GONE);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The cast requires the RecyclerView's parent in activity_task_record to be a FrameLayout;
        // any other parent type makes it throw ClassCastException.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) recyclerView.getLayoutParams();
        layoutParams.setMargins(0,0,0,0);
        recyclerView.setLayoutParams(layoutParams);

        adapter = new TaskDynamicAdapter();
        recyclerView.setAdapter(adapter);
        // A missing extra yields null, so an empty list is passed instead and the adapter always
        // gets a non-null list.
        if (dynamicList == null) {
            dynamicList = new ArrayList<>();
        }
        adapter.setData(dynamicList);

    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            onBackPressed();
        }
    }
}
