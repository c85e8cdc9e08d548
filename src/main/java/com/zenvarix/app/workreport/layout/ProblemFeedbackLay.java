/*
 * Form field that keeps a list of problem feedback entries, each holding a category name and
 * number, text content and a list of responsible people, and shows them as numbered rows in a
 * RecyclerView that does not scroll. onAddProblemClick and openProblemEditor start
 * ReportProblemFeedbackActivity and first record in editingIndex which entry is being edited, or
 * -1 for a new one. The host must later pass that activity's result to handleActivityResult, which
 * reads editingIndex to delete, update or append an entry and then notifies the value-change
 * listener. The layout and its adapter share one items list, so each change to it is followed by a
 * matching adapter notify call. getValue and setValue convert the entries to and from a JSON array
 * string with fastjson.
 */
package com.zenvarix.app.workreport.layout;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.zenvarix.app.workreport.activity.ReportProblemFeedbackActivity;
import com.zenvarix.app.workreport.model.ForwardToUserBean;

import app.res5.DrawableIds;
import app.res5.LayoutRes;
import app.res5.StringIds;
import app.res5.ViewIds;
import app.util.ToastUtils;
import app.common.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class ProblemFeedbackLay extends BaseLinearLayout{

    /**
     * Backing list, shared by reference with the adapter. It is always changed in place (clear,
     * addAll, add, remove) and never reassigned, because a new list would leave the adapter
     * showing the old one.
     */
    private ArrayList <ProblemItem> items = new ArrayList <>();

    /**
     * The "add problem" row. It also carries the field's normal or error border, set by
     * setNormalBackground and showError.
     */
    private LinearLayout addProblemLayout;

    private final View contentLayout;

    private ProblemFeedAdapter adapter;

    private RecyclerView problemRecycler;

    /**
     * When 1, getValue returns null while there are no entries. Any other value, including the
     * default 0, always produces a JSON array.
     */
    private int required;
    private OnValueChangedListener valueChangeListener;
    /**
     * Index of the entry the editor was opened for, or -1 when it was opened to add one. The
     * openers set it before starting the editor and handleActivityResult reads it when the result
     * comes back. It is 0 until one of the openers has run.
     */
    private int editingIndex;

    public ProblemFeedbackLay(Context context){
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(LayoutRes.widget_problem_feedback, this);
        contentLayout = view.findViewById(ViewIds.layout_content);
        problemRecycler = view.findViewById(ViewIds.rv_problem);
        // The adapter gets this same list instance, so later in-place edits to items show once the
        // adapter is notified.
        adapter = new ProblemFeedAdapter(items);
        problemRecycler.setAdapter(adapter);
        addProblemLayout = findViewById(ViewIds.layout_add_problem);
        addProblemLayout.setOnClickListener(v -> onAddProblemClick(this, context));
        // Vertical scrolling is turned off, so the rows are not scrolled by the RecyclerView
        // itself.
        problemRecycler.setLayoutManager(new NonScrollLayoutManager(context));
        // With no item animator, removals and changes are redrawn without animation.
        problemRecycler.setItemAnimator(null);
        setOnTouchListener(new ConsumeTouchListener());
        adapter.setClickListener(new ProblemFeedbackItemListener(this, context));
    }

    /**
     * Opens the editor filled with entry i's content, category name, category number and people,
     * and remembers i in editingIndex. If context is not an Activity, nothing starts and
     * editingIndex keeps its old value. i must be a valid index or items.get throws. The
     * (ArrayList) cast needs principalList to be an ArrayList or null.
     */
    public static void openProblemEditor(ProblemFeedbackLay lay, Context context, int i) {
        ProblemItem problemItem = lay.items.get(i);
        if (context instanceof Activity) {
            lay.editingIndex = i;
            ReportProblemFeedbackActivity.start((Activity)context, problemItem.content,
                    problemItem.problemCategoryName, problemItem.problemCategoryNo, (ArrayList)problemItem.principalList);

        }
    }

    /**
     * Adding is refused once 10 entries exist: a toast is shown and no editor opens, so 9 entries
     * still allow one more. Otherwise, from an Activity, editingIndex becomes -1 so the result is
     * appended, and the editor starts with no data.
     */
    public static void onAddProblemClick(ProblemFeedbackLay lay, Context context) {
        if (lay.items.size() >= 10) {
            ToastUtils.showToastResId(context, StringIds.str_add_problem_max_tip, false);
        } else if (context instanceof Activity) {
            lay.editingIndex = -1;
            ReportProblemFeedbackActivity.start((Activity) context, null, null, null,null);
        }
    }

    /**
     * Only entries with non-empty content are written. Example: two entries, one with blank
     * content, give a one-element array. null is returned only when required is 1 and items itself
     * is empty.
     */
    @Override
    public String getValue() {
        ArrayList <ProblemItem> list = new ArrayList();
        for (ProblemItem problemItem : items) {
            if (!TextUtils.isEmpty(problemItem.content)) {
                list.add(problemItem);
            }
        }
        if (required==1 && CollectionUtil.isEmpty(items)) {
            return null;
        } else {
            return JSON.toJSONString(list);
        }
    }

    /**
     * Only request code 201 is handled; any other code returns at once. For 201, data must not be
     * null. A delete result removes the entry at editingIndex. Otherwise the result overwrites the
     * entry at editingIndex, or is appended when editingIndex is -1.
     */
    public final void handleActivityResult(int requestCode, Intent data) {
        if (requestCode == 201) {
            boolean isDelete = data.getBooleanExtra("result_data_is_delete", false);
            if (isDelete) {
                // Range check, so a delete while editingIndex is -1, or at an index past the end,
                // changes nothing.
                if (editingIndex >= 0 && editingIndex < items.size()) {
                    items.remove(editingIndex);
                    adapter.notifyItemRemoved(editingIndex);
                    // The rows after the removed one are rebound so their numbered titles move
                    // down. Example: removing index 1 of 4 leaves 3 items and rebinds 3 - 1 = 2
                    // rows from position 1.
                    adapter.notifyItemRangeChanged(editingIndex, items.size() - editingIndex);
                }
            } else {
                String content = data.getStringExtra("result_data_content");
                String counterpartsno = data.getStringExtra("result_data_category_second_no");
                String ename = data.getStringExtra("result_data_category_first_name");
                // People chosen in the editor; this may be null or empty.
                ArrayList <ForwardToUserBean.UserBean> selectLeaders = data.getParcelableArrayListExtra("result_data_feed_people");
                // A new list is built for each result, so an edited entry's people are replaced,
                // not merged. With no selection the entry ends up with an empty list.
                ArrayList <ProblemFeedItem> principalList = new ArrayList <>();
                if (editingIndex >= 0) {
                    // An index at or past the end of items is ignored here, but the listener below
                    // is still notified.
                    if (editingIndex < items.size()) {
                        ProblemItem problemItem = items.get(editingIndex);
                        problemItem.content = content;
                        problemItem.problemCategoryNo = counterpartsno;
                        problemItem.problemCategoryName = ename;
                        if (selectLeaders != null && selectLeaders.size() > 0) {
                            // Only oaUsername and nickname are copied into each person; username
                            // is left null.
                            for (ForwardToUserBean.UserBean workUserBean : selectLeaders) {
                                ProblemFeedItem problemFeedItem = new ProblemFeedItem();
                                problemFeedItem.oaname = workUserBean.oaUsername;
                                problemFeedItem.nickname = workUserBean.nickname;
                                principalList.add(problemFeedItem);
                            }
                        }
                        problemItem.principalList = principalList;
                        adapter.notifyItemChanged(editingIndex);
                    }
                } else {
                    // editingIndex is -1, so the result becomes a new entry at the end.
                    ProblemItem problemItem = new ProblemItem();
                    problemItem.content = content;
                    problemItem.problemCategoryNo = counterpartsno;
                    problemItem.problemCategoryName = ename;
                    if (selectLeaders != null && selectLeaders.size() > 0) {
                        for (ForwardToUserBean.UserBean workUserBean : selectLeaders) {
                            ProblemFeedItem problemFeedItem = new ProblemFeedItem();
                            problemFeedItem.oaname = workUserBean.oaUsername;
                            problemFeedItem.nickname = workUserBean.nickname;
                            principalList.add(problemFeedItem);
                        }
                    }
                    problemItem.principalList = principalList;
                    items.add(problemItem);
                    // Full refresh after appending. setNormalBackground then removes any error
                    // border the empty field may have shown.
                    adapter.notifyDataSetChanged();
                    setNormalBackground();
                }
            }
            // Runs after every handled 201 result, including deletes and ignored indexes, and
            // always passes true.
            if (valueChangeListener!=null) {
                getValue();
                valueChangeListener.onValueChanged(true);
            }
        }
    }

    /**
     * Replaces all entries with those parsed from a JSON array, such as the output of getValue. If
     * parsing gives null, the field ends up empty. items is cleared and refilled in place so the
     * adapter keeps the same list. editingIndex is not reset.
     */
    @Override
    public void setValue(String value) {

        List <ProblemItem> list = JSON.parseArray(value, ProblemItem.class);

        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }





    /**
     * Renders one row per entry of the list it was given, with a 1-based number in the title. Row
     * taps go to clickListener.
     */
    static final class ProblemFeedAdapter extends RecyclerView.Adapter {
        private List <ProblemItem> items;

        private ProblemItemClickCallback clickListener;

        public ProblemFeedAdapter(List <ProblemItem> items) {
            this.items = items;
        }

        static final class ProblemFeedHolder extends RecyclerView.ViewHolder {

            TextView titleView;

            TextView categoryView;

            TextView contentView;


            public ProblemFeedHolder(View itemView) {
                super(itemView);
                titleView = itemView.findViewById(ViewIds.tv_problem_title);
                categoryView = itemView.findViewById(ViewIds.tv_problem_categroy);
                contentView = itemView.findViewById(ViewIds.tv_problem_content);
            }
        }

        /**
         * Uses the holder's current adapter position, read at tap time, so after removals the
         * callback gets the row's present index. Does nothing when no listener is set.
         */
        public static void onItemClick(ProblemFeedAdapter adapter, ProblemFeedHolder holder) {
            if (adapter.clickListener!=null) {
                int index = holder.getAdapterPosition();
                ProblemItemClickCallback callback = adapter.clickListener;
                String categoryName = adapter.items.get(index).problemCategoryName;
                String content = adapter.items.get(index).content;
                callback.onItemClick(index);
            }
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(LayoutRes.widget_item_problem_feedback, parent,false);
            return new ProblemFeedHolder(view);
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ProblemFeedHolder newHolder = (ProblemFeedHolder)holder;
            Context context = newHolder.itemView.getContext();
            // Title is the feedback label followed by position + 1; position 0 shows the label
            // with "1". Because of this, removals must rebind the rows that follow.
            newHolder.titleView.setText(context.getString(StringIds.str_problem_feedback) + (position + 1));
            newHolder.categoryView.setText(items.get(position).problemCategoryName);
            newHolder.contentView.setText(items.get(position).content);
            // The tap listener is set again on each bind and reads the position only when tapped.
            newHolder.itemView.setOnClickListener(v -> onItemClick(this, newHolder));
        }

        @Override
        public final int getItemCount() {
            // A null list counts as zero rows.
            return items == null ? 0 : items.size();
        }

        public final void setClickListener(ProblemItemClickCallback callback) {
            clickListener = callback;
        }
    }

    /**
     * Responsible person of an entry, parcelled as three strings in the order oaname, username,
     * nickname. The Parcel constructor, readFromParcel and writeToParcel must keep that same
     * order.
     */
    public static class ProblemFeedItem implements Parcelable {
        public String oaname;

        public String username;

        public String nickname;

        public ProblemFeedItem(){

        }

        protected ProblemFeedItem(Parcel in) {
            oaname = in.readString();
            username = in.readString();
            nickname = in.readString();
        }

        public static final Creator <ProblemFeedItem> CREATOR = new Creator <ProblemFeedItem>() {
            @Override
            public ProblemFeedItem createFromParcel(Parcel in) {
                return new ProblemFeedItem(in);
            }

            @Override
            public ProblemFeedItem[] newArray(int size) {
                return new ProblemFeedItem[size];
            }
        };

        /**
         * Refills an existing instance from a parcel in the same field order as writeToParcel.
         */
        public void readFromParcel(Parcel source) {
            oaname = source.readString();
            username = source.readString();
            nickname = source.readString();
        }



        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(oaname);
            dest.writeString(username);
            dest.writeString(nickname);
        }
    }


    /**
     * One feedback entry. fastjson maps this type to and from JSON in getValue and setValue. Its
     * parcel order is category name, category number, content, then the people list read back with
     * ProblemFeedItem.CREATOR.
     */
    static class ProblemItem implements Parcelable {
        public String problemCategoryName;

        public String problemCategoryNo;

        public String content;

        public List <ProblemFeedItem> principalList;

        public ProblemItem() {
        }

        protected ProblemItem(Parcel in) {
            problemCategoryName = in.readString();
            problemCategoryNo = in.readString();
            content = in.readString();
            principalList = in.createTypedArrayList(ProblemFeedItem.CREATOR);
        }

        public static final Creator <ProblemItem> CREATOR = new Creator <ProblemItem>() {
            @Override
            public ProblemItem createFromParcel(Parcel in) {
                return new ProblemItem(in);
            }

            @Override
            public ProblemItem[] newArray(int size) {
                return new ProblemItem[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(problemCategoryName);
            dest.writeString(problemCategoryNo);
            dest.writeString(content);
            // A null list is written as a marker that createTypedArrayList reads back as null, so
            // a missing list stays missing.
            dest.writeTypedList(principalList);
        }
    }

    interface ProblemItemClickCallback {
        void onItemClick(int index);
    }

    /**
     * The normal and error borders go on the add row, not on the list of entries.
     */
    @Override
    public final void setNormalBackground(){
        addProblemLayout.setBackgroundResource(DrawableIds.draw_dynamic_normal);
    }

    @Override
    public String getDraft() {
        return getValue();
    }

    /**
     * Returns the live list, not a copy. Changing it without notifying the adapter leaves the rows
     * out of date.
     */
    public List <ProblemItem> getDataList(){
        return items;
    }

    @Override
    public final void showError(){
        addProblemLayout.setBackgroundResource(DrawableIds.draw_dynamic_error);
    }

    @Override
    public String getErrorToastStr() {
        // Message shown for the error state.
        return getContext().getString(StringIds.str_work_problem_atleast_one);
    }

    /**
     * Only the value 1 makes getValue return null when there are no entries.
     */
    public void setRequired(int required) {
        this.required = required;
    }

    public void setValueChangeListener(OnValueChangedListener listener) {
        valueChangeListener = listener;
    }
}
