/*
 * Opens ActivityPerforCheckDetail for a tapped grid cell in ActivityPerforCheck and passes the
 * cell's content as a Parcelable. Taps on section headers do nothing.
 */
package com.zenvarix.app.workreport.activity;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.SectionEntity;

final class PerformanceCheckItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final ActivityPerforCheck activity;

    PerformanceCheckItemClickListener(ActivityPerforCheck activityPerforCheck) {
        this.activity = activityPerforCheck;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // The position indexes gridItems, which holds header and content entries in one list.
        SectionEntity sectionEntity = (ActivityPerforCheck.GridItemData) this.activity.gridItems.get(position);
        if (!sectionEntity.isHeader) {
            Intent intent = new Intent(this.activity, ActivityPerforCheckDetail.class);
            // The payload t must be Parcelable or this cast throws. The detail screen must read it
            // back under the same key, detatil_content.
            intent.putExtra("detatil_content", (Parcelable) sectionEntity.t);
            this.activity.startActivity(intent);
        }
    }
}
