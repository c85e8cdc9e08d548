/*
 * Shows one performance check: it decodes the JSON string passed under "extra_perforcheck" into a
 * PerforCheckData, fills a header view with the check status, the manager score, the level and the
 * self score, and shows the check's two-level content in a five-column staggered grid. onCreate
 * turns the content into one flat list, gridItems, that the PerforCheckSectionAdapter is built on.
 * Item clicks go to PerformanceCheckItemClickListener. If the extra is missing, the screen closes
 * without a message. If the payload parses to null, a data-error toast is shown before the screen
 * closes.
 */
package com.zenvarix.app.workreport.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.base.BaseActivity;
import app.res5.ColorResourceIds;
import app.res5.LayoutRes;
import app.res5.StringIds;
import app.res5.ViewIds;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.zenvarix.app.workreport.adapter.PerforCheckSectionAdapter;
import com.zenvarix.app.workreport.model.PerforCheckData;
import com.zenvarix.app.workreport.model.PerforCheckFirstLevelItem;
import com.zenvarix.app.workreport.model.PerforCheckSecondLevelItem;

import java.util.ArrayList;

public class ActivityPerforCheck extends BaseActivity {
    /**
     * Flat backing list for the adapter: each first-level title as a header entry, followed by
     * that entry's second-level items. For example, two first-level entries with 2 and 0 children
     * give [header A, a1, a2, header B].
     */
    ArrayList<GridItemData> gridItems = new ArrayList<>();
    private PerforCheckSectionAdapter mSectionAdapter;
    private PerforCheckData perforCheckData;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ActivityPerformance.loadPerforCheck fills this extra with the whole server response as a
        // JSON string.
        String content = getIntent().getStringExtra("extra_perforcheck");
        if (content == null) {
            finish();
        } else {
            this.perforCheckData = JSON.parseObject(content, PerforCheckData.class);
            PerforCheckData data = this.perforCheckData;
            if (data == null) {
                showToastResource(StringIds.common_data_error, false);
                finish();
                return;
            }
            // The layout is set only after the data has been checked, so both failure paths finish
            // without inflating anything.
            setContentView(LayoutRes.activity_perforcheck);
            ((TextView) findViewById(ViewIds.tv_left)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    ActivityPerforCheck.this.finish();
                }
            });
            ((TextView) findViewById(ViewIds.tv_middle)).setText(data.title);
            // Flatten the two-level content into section headers followed by their items.
            if (data.content != null) {
                for (int i = 0; i < data.content.size(); i++) {
                    PerforCheckFirstLevelItem item1 = data.content.get(i);
                    // A first-level entry with null content still adds its header, followed by no
                    // items.
                    this.gridItems.add(new GridItemData(true, item1.title));
                    if (item1.content != null) {
                        for (int j = 0; j < item1.content.size(); j++) {
                            this.gridItems.add(new GridItemData(item1.content.get(j)));
                        }
                    }
                }
            }
            RecyclerView recyclerView = findViewById(ViewIds.recycler_view);
            // The grid has 5 spans and scrolls vertically.
            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
            this.mSectionAdapter = new PerforCheckSectionAdapter(LayoutRes.perfocheck_list_item_child, LayoutRes.perfocheck_list_item_header, this.gridItems);
            this.mSectionAdapter.setOnItemClickListener(new PerformanceCheckItemClickListener(this));
            PerforCheckSectionAdapter perforCheckSectionAdapter = this.mSectionAdapter;
            // The header is inflated against the RecyclerView with attachToRoot false, so it gets
            // the RecyclerView's layout params while the adapter, not the inflater, adds it to the
            // list.
            View headView = LayoutInflater.from(this).inflate(LayoutRes.perform_check_header, recyclerView, false);
            LinearLayout checkLay = headView.findViewById(ViewIds.lay_check_status);
            TextView checkStatus = headView.findViewById(ViewIds.tv_check_status);
            TextView managerScore = headView.findViewById(ViewIds.tv_manager_score);
            TextView levelText = headView.findViewById(ViewIds.tv_level);
            // Only statuses 5, 7 and 8 change the header; any other value leaves the layout's
            // defaults. Status 5 shows a to-do score and turns the score and level texts C14.
            // Statuses 7 and 8 format evaluate.manager_score into str_work_common_score, and 8
            // also hides the status row.
            switch (this.perforCheckData.status) {
                case 5:
                    checkStatus.setText(StringIds.str_work_perforcheck_status_manager);
                    managerScore.setText(StringIds.str_work_perforcheck_score_todo);
                    managerScore.setTextColor(getResources().getColor(ColorResourceIds.C14));
                    levelText.setTextColor(getResources().getColor(ColorResourceIds.C14));
                    break;
                case 7:
                    checkStatus.setText(StringIds.str_work_perforcheck_status_operation);
                    managerScore.setText(getString(StringIds.str_work_common_score, new Object[]{this.perforCheckData.evaluate.manager_score}));
                    break;
                case 8:
                    checkLay.setVisibility(View.GONE);
                    managerScore.setText(getString(StringIds.str_work_common_score, new Object[]{this.perforCheckData.evaluate.manager_score}));
                    break;
                default:
                    break;
            }
            // Level is a string that is compared with "1" to "4", each mapped to a fixed label.
            // Any other value is shown as it is and turned C14; for example, "A" displays "A".
            if (this.perforCheckData.evaluate.level.equals(Integer.toString(1))) {
                levelText.setText(StringIds.str_work_perfor_excellent);
            } else if (this.perforCheckData.evaluate.level.equals(Integer.toString(2))) {
                levelText.setText(StringIds.str_work_perfor_good);
            } else if (this.perforCheckData.evaluate.level.equals(Integer.toString(3))) {
                levelText.setText(StringIds.str_work_perfor_qualified);
            } else if (this.perforCheckData.evaluate.level.equals(Integer.toString(4))) {
                levelText.setText(StringIds.str_work_perfor_bad);
            } else {
                levelText.setTextColor(getResources().getColor(ColorResourceIds.C14));
                levelText.setText(this.perforCheckData.evaluate.level);
            }
            ((TextView) headView.findViewById(ViewIds.tv_selfscore)).setText(getString(StringIds.str_work_common_score, new Object[]{this.perforCheckData.evaluate.self_score}));
            // The header is added to the adapter before the adapter is set on the RecyclerView.
            perforCheckSectionAdapter.addHeaderView(headView);
            recyclerView.setAdapter(this.mSectionAdapter);
        }
    }

    /**
     * A header entry carries only a title string. An item entry wraps one second-level item, which
     * the adapter binds with the child layout.
     */
    public static class GridItemData extends SectionEntity<PerforCheckSecondLevelItem> {
        public GridItemData(boolean header, String t) {
            super(header, t);
        }

        public GridItemData(PerforCheckSecondLevelItem t) {
            super(t);
        }
    }
}
