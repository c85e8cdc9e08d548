package com.zenvarix.app.workreport.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.workreport.adapter2.DataListAdapter;
import app.core.RouterHelper;
import app.res5.LayoutRes;
import app.res5.ViewIds;

import com.zalterel.dblib.dclog.DCLogHelper;
import com.zenvarix.app.workreport.model.CommonTodoBean;
import com.zenvarix.exception.RouterPathException;

import java.util.List;

public class ToDoMonthView extends BaseToDoChildView {
    private DataListAdapter adapter;
    private Context context;
    private RecyclerView recyclerView;
    private TextView noDataView;

    public ToDoMonthView(@NonNull Context context) {
        this(context, null);
    }

    public ToDoMonthView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToDoMonthView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        View.inflate(context, LayoutRes.fragment_to_do_child, this);
        recyclerView = findViewById(ViewIds.recycler_view);
        noDataView = findViewById(ViewIds.lay_no_data);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) noDataView.getLayoutParams();
        // A vertical bias of 0.3 places the no-data view 30% down the free space rather than
        // centred.
        layoutParams.verticalBias = 0.3f;
        noDataView.setLayoutParams(layoutParams);
    }

    /**
     * Items are handed to the adapter even when null, but the no-data view changes only for a
     * non-null list; for example, a list of size 1 shows it and size 2 hides it.
     */
    public final <T> void showItems(List<T> items) {
        adapter.addData(items);
        if (items != null) {
            // The first row is the day's header, so a list of one row holds no items.
            noDataView.setVisibility(items.size() <= 1 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setViewAdapter(DataListAdapter adapter) {
        // A null adapter is ignored, so any adapter set earlier stays in use.
        if (adapter == null) {
            return;
        }
        this.adapter = adapter;
        // The click listener is attached before the adapter is given to the RecyclerView.
        this.adapter.setOnItemClickListener(itemClickListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(this.adapter);
    }

    private DataListAdapter.OnItemClickListener<CommonTodoBean> itemClickListener = new DataListAdapter.OnItemClickListener<CommonTodoBean>() {
        @Override
        public void onItemClick(CommonTodoBean todo) {
            // Clicks within 500ms of the last accepted one are dropped: accepted at 1000ms, a
            // click at 1400ms is ignored, one at 1600ms is accepted. Only accepted clicks update
            // lastClickTime.
            if (System.currentTimeMillis() - lastClickTime > 500) {
                lastClickTime = System.currentTimeMillis();
                // A missing goTo or empty path skips navigation, but the event below is still
                // logged.
                String androidPath = todo.goTo != null ? todo.goTo.android : "";
                if (!TextUtils.isEmpty(androidPath)) {
                    try {
                        RouterHelper.toPostcard(androidPath).navigation();
                    } catch (RouterPathException e) {
                        e.printStackTrace();
                    }
                }
                DCLogHelper.eventLog("100058");
            }
        }
    };
    /**
     * Read only when a click happens, by which time the field initialiser has run, so declaring it
     * after the listener works.
     */
    private long lastClickTime = 0;
}
