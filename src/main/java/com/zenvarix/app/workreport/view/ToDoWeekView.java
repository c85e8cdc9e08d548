package com.zenvarix.app.workreport.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.workreport.adapter2.DataListAdapter;
import app.core.RouterHelper;
import app.res5.LayoutRes;
import app.res5.ViewIds;

import com.zalterel.dblib.dclog.DCLogHelper;
import com.zenvarix.app.workreport.model.CommonTodoHolder;
import com.zenvarix.exception.RouterPathException;

import java.util.List;

public class ToDoWeekView extends BaseToDoChildView {
    private DataListAdapter adapter;
    private Context context;
    private RecyclerView recyclerView;
    private TextView noDataView;

    public ToDoWeekView(@NonNull Context context) {
        this(context, null);
    }

    public ToDoWeekView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToDoWeekView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        View.inflate(context, LayoutRes.fragment_to_do_child, this);
        recyclerView = findViewById(ViewIds.recycler_view);
        noDataView = findViewById(ViewIds.lay_no_data);
    }

    /**
     * Null lists still reach the adapter but leave the no-data view unchanged; here any non-empty
     * list hides it.
     */
    public final <T> void showItems(List<T> items) {
        adapter.addData(items);
        if (items != null) {
            noDataView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setViewAdapter(DataListAdapter adapter) {
        // A null adapter is ignored and the earlier one stays attached.
        if (adapter == null) {
            return;
        }
        this.adapter = adapter;
        this.adapter.setOnItemClickListener(itemClickListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(this.adapter);
    }

    private DataListAdapter.OnItemClickListener<CommonTodoHolder> itemClickListener = new DataListAdapter.OnItemClickListener<CommonTodoHolder>() {
        @Override
        public void onItemClick(CommonTodoHolder commonTodoHolder) {
            if (commonTodoHolder.todo != null) {
                // Accepted clicks must be more than 500ms apart; only accepted clicks move
                // lastClickTime forward.
                if (System.currentTimeMillis() - lastClickTime > 500) {
                    lastClickTime = System.currentTimeMillis();
                    // An absent goTo yields an empty path, which skips navigation but still logs
                    // the event.
                    String androidPath = commonTodoHolder.todo.goTo != null ? commonTodoHolder.todo.goTo.android : "";
                    if (!TextUtils.isEmpty(androidPath)) {
                        try {
                            RouterHelper.toPostcard(androidPath).navigation();
                        } catch (RouterPathException e) {
                            e.printStackTrace();
                        }
                    }
                    DCLogHelper.eventLog("100056");
                }
            }
        }
    };
    private long lastClickTime = 0;
}
