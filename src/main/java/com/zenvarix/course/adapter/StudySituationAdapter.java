/*
 * Shows study statistics as a table: a header row at position 0, then one row per
 * StudySituationInfo. getItemViewType marks position 0 as type 1, onCreateViewHolder inflates the
 * head or item layout from that type, and onBindViewHolder shifts positions by one before reading
 * the list. Data only grows through addData, which appends and then refreshes.
 */
package com.zenvarix.course.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import res.ColorRes;
import res.LayoutRes;
import app.res8.ViewIds;

import com.zenvarix.course.model.StudySituationInfo;

import java.util.ArrayList;
import java.util.List;

public final class StudySituationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Raw list of StudySituationInfo items; it stays null until the first addData, and while it is
     * null the table, header included, is empty.
     */
    private ArrayList items;

    final class HeadViewHolder extends RecyclerView.ViewHolder {
        public HeadViewHolder(View itemView) {
            super(itemView);
        }
    }
    final class StudyItemViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private TextView accountTypeView;
        private TextView studyTimeView;
        private TextView studyScoreView;
        private TextView signScoreView;
        private TextView examCountView;

        public StudyItemViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(ViewIds.item_user_name);
            accountTypeView = itemView.findViewById(ViewIds.item_user_name_type);
            studyTimeView = itemView.findViewById(ViewIds.item_study_total_time);
            studyScoreView = itemView.findViewById(ViewIds.item_study_total_score);
            signScoreView = itemView.findViewById(ViewIds.item_sign_score);
            examCountView = itemView.findViewById(ViewIds.item_exam_count);
        }

        public final void bind(int position) {
            // Here position is already the data index, not the adapter position.
            StudySituationInfo item = (StudySituationInfo)items.get(position);
            nameView.setText(item.username);
            accountTypeView.setText(item.getAccountType());
            // Concatenating with "" turns each number into text, so setText receives a
            // CharSequence.
            studyTimeView.setText(item.study_times + "");
            studyScoreView.setText(item.study_points + "");
            signScoreView.setText(item.login_points + "");
            examCountView.setText(item.exam_times + "");
            // Row colors alternate by data index: the first data row (index 0) gets C6, the next
            // gets C11. Both branches set a color, so recycled rows never keep the wrong one.
            if (position % 2 == 0) {
                itemView.setBackgroundColor(itemView.getContext().getResources().getColor(ColorRes.C6));
            } else {
                itemView.setBackgroundColor(itemView.getContext().getResources().getColor(ColorRes.C11));
            }
        }
    }

    /**
     * Appends instead of replacing, so calling it twice with the same items shows them twice; the
     * list is created on first use, and a null argument throws from addAll.
     */
    public final void addData(List<StudySituationInfo> items) {
        if (this.items == null) {
            this.items = new ArrayList();
        }
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof StudyItemViewHolder) {
            // row 0 is the header, so data rows are shifted by one
            ((StudyItemViewHolder)holder).bind(position - 1);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View head = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.study_situation_head, parent, false);
            return new HeadViewHolder(head);
        } else {
            View item = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.study_situation_item, parent, false);
            return new StudyItemViewHolder(item);
        }
    }

    @Override
    public final int getItemCount() {
        // Adds one row for the header as soon as a list exists, even an empty one: addData with an
        // empty list gives a count of 1.
        return items == null ? 0 : items.size() + 1;
    }

    @Override
    public final int getItemViewType(int position) {
        if (position == 0) {
            return 1;
        } else {
            return 2;
        }
    }
}
