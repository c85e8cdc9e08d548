/*
 * Shows one second-level check item received as a Parcelable under "detatil_content". It shows the
 * item's title in the bar, the weight with a percent sign, the self score and the manager score,
 * and then appends one MultiLineShowLay per third-level entry to the root layout. If the extra is
 * missing, the screen finishes before any layout is set.
 */
package com.zenvarix.app.workreport.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.BaseActivity;
import app.res5.LayoutRes;
import app.res5.ViewIds;

import com.zenvarix.app.workreport.layout.MultiLineShowLay;
import com.zenvarix.app.workreport.model.PerforCheckSecondLevelItem;
import com.zenvarix.app.workreport.model.PerforCheckThirdLevelItem;

import java.util.Iterator;

public class ActivityPerforCheckDetail extends BaseActivity {
    private PerforCheckSecondLevelItem item;
    private TextView mManagerScoreView;
    private TextView mSelfscoreView;
    private TextView mTvBack;
    private TextView mTvTitle;
    private TextView mWeigthView;
    private LinearLayout rootLay;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.item = (PerforCheckSecondLevelItem) getIntent().getParcelableExtra("detatil_content");
        if (this.item == null) {
            finish();
            return;
        }
        setContentView(LayoutRes.activity_perfor_check_detail);
        this.rootLay = findViewById(ViewIds.lay_root);
        this.mTvBack = findViewById(ViewIds.tv_left);
        this.mTvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                ActivityPerforCheckDetail.this.finish();
            }
        });
        this.mTvTitle = findViewById(ViewIds.tv_middle);
        this.mTvTitle.setText(this.item.title);
        this.mWeigthView = findViewById(ViewIds.tv_weight_value);
        this.mSelfscoreView = findViewById(ViewIds.tv_selfscore);
        this.mManagerScoreView = findViewById(ViewIds.tv_manager_score);
        // The weight is joined with "%" by string concatenation; for example, a weight of 30 reads
        // "30%".
        this.mWeigthView.setText(this.item.weight + "%");
        this.mSelfscoreView.setText(this.item.self_score);
        this.mManagerScoreView.setText(this.item.manager_score);
        // With null content only the fixed rows appear. Otherwise rows are appended in list order
        // after the root layout's existing children, each with a bold title and its value.
        if (this.item.content != null) {
            Iterator<PerforCheckThirdLevelItem> it = this.item.content.iterator();
            while (it.hasNext()) {
                PerforCheckThirdLevelItem levelItem = it.next();
                MultiLineShowLay textLayout = new MultiLineShowLay(this);
                textLayout.setBoldTitleAndValue(levelItem.title, levelItem.value);
                this.rootLay.addView(textLayout);
            }
        }
    }
}
