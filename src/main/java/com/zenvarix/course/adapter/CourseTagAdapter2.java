/*
 * Drives a filter panel in a RecyclerView: position 0 is a header row, then one row per course
 * tag, then one footer row with sort and study-status toggles. Tag selections, the sort choice and
 * the status choice live in adapter fields. Every click handler flips one of them, reports the
 * full filter and a count of active filters through OnFilterChangeListener, and rebinds all rows
 * so the highlights follow the state. saveState copies the current choices aside so that
 * updateTags can restore them after the tag list is replaced; reset clears them and reports the
 * cleared state.
 */
package com.zenvarix.course.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.DensityUtil;

import com.zenvarix.course.R;
import com.zenvarix.course.model.CourseTagInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class CourseTagAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<CourseTagInfo> tags;
    private int statusFilter = 0;  // 学习状态筛选，1=已完成，2=未完成
    private int headerCount = 1;   // RecyclerView 中头部的数量
    private int footerCount = 1;   // RecyclerView 中尾部的数量
    private String sortType = "";  // 排序类型，"new" or "hot"
    private HashMap<Integer, String> selectedTags = new HashMap<>(); // 已选分类标签, key=在标签列表中索引，value=标签id
    /**
     * Snapshot fields, written only by saveState and copied back by updateTags when type > 0.
     */
    private String savedSortType = "";
    private int savedStatusFilter = 0;
    private HashMap<Integer, String> savedSelectedTags = new HashMap<>();
    /**
     * Called on every filter change from clicks and from reset, so it has to be set before the
     * panel is used or reset.
     */
    OnFilterChangeListener listener;

    public CourseTagAdapter2(Context context, List<CourseTagInfo> tags) {
        this.context = context;
        this.tags = tags;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type numbers come from getItemViewType: 0 is the header, 1 a tag row, 2 the footer
        // with sort and status buttons.
        if (viewType == 0) {
            return new HintViewHolder(LayoutInflater.from(context).inflate(R.layout.course_tag_header, parent, false));
        } else if (viewType == 1) {
            return new TagViewHolder(LayoutInflater.from(context).inflate(R.layout.course_tag_adapter, parent, false));
        } else if (viewType == 2) {
            return new FilterViewHolder(LayoutInflater.from(context).inflate(R.layout.course_tag_footer, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof TagViewHolder) {
            // Adapter positions are offset by the header rows, so with headerCount 1, position 3
            // binds tags index 2. A missing or empty id in selectedTags means the tag is drawn
            // unselected.
            if (TextUtils.isEmpty(selectedTags.get(position - headerCount))) {
                ((TagViewHolder) holder).tagView.setBackground(context.getResources().getDrawable(R.drawable.draw_big_corner_bg_c6));
                ((TagViewHolder) holder).tagView.setTextColor(context.getResources().getColor(R.color.C_333333));
            } else {
                ((TagViewHolder) holder).tagView.setBackground(context.getResources().getDrawable(R.drawable.draw_big_corner_bg_c7));
                ((TagViewHolder) holder).tagView.setTextColor(context.getResources().getColor(R.color.C7));
            }
            ((TagViewHolder) holder).tagView.setText(tags.get(position - headerCount).name);
            ((TagViewHolder) holder).tagView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles this tag: stores its id under its list index when absent, otherwise
                    // removes the entry. The index is the one captured when the row was bound.
                    if (TextUtils.isEmpty(selectedTags.get(position - headerCount))) {
                        selectedTags.put(position - headerCount, tags.get(position - headerCount).id);
                    } else {
                        selectedTags.remove(position - headerCount);
                    }
                    // Reports the whole filter, not just this tag, then rebinds every row so tag
                    // highlights and the footer match the new state.
                    listener.onFilterChanged(sortType, statusFilter, getSelectedIds(), getSelectedCount());
                    notifyDataSetChanged();
                }
            });
        } else if (holder instanceof FilterViewHolder) {
            // The two sort buttons act as one choice: "new" highlights newView, "hot" highlights
            // hotView, and any other value, including the empty string, leaves both plain.
            if (sortType.equals("new")) {
                ((FilterViewHolder) holder).newView.setBackground(context.getResources().getDrawable(R.drawable.draw_big_corner_bg_c7));
                ((FilterViewHolder) holder).newView.setTextColor(context.getResources().getColor(R.color.C7));
                ((FilterViewHolder) holder).hotView.setBackground(context.getResources().getDrawable(R.drawable.draw_big_corner_bg_c6));
                ((FilterViewHolder) holder).hotView.setTextColor(context.getResources().getColor(R.color.C_333333));
            } else if (sortType.equals("hot")) {
                ((FilterViewHolder) holder).newView.setBackground(context.getResources().getDrawable(R.drawable.draw_big_corner_bg_c6));
                ((FilterViewHolder) holder).newView.setTextColor(context.getResources().getColor(R.color.C_333333));
                ((FilterViewHolder) holder).hotView.setBackground(context.getResources().getDrawable(R.drawable.draw_big_corner_bg_c7));
                ((FilterViewHolder) holder).hotView.setTextColor(context.getResources().getColor(R.color.C7));

            } else {
                ((FilterViewHolder) holder).newView.setBackground(context.getResources().getDrawable(R.drawable.draw_big_corner_bg_c6));
                ((FilterViewHolder) holder).newView.setTextColor(context.getResources().getColor(R.color.C_333333));
                ((FilterViewHolder) holder).hotView.setBackground(context.getResources().getDrawable(R.drawable.draw_big_corner_bg_c6));
                ((FilterViewHolder) holder).hotView.setTextColor(context.getResources().getColor(R.color.C_333333));
            }
            // Status 1 highlights the finished button, 2 the unfinished one, and 0 or any other
            // value neither.
            if (statusFilter == 1) {
                ((FilterViewHolder) holder).finishView.setBackground(context.getResources().getDrawable(R.drawable.draw_big_corner_bg_c7));
                ((FilterViewHolder) holder).finishView.setTextColor(context.getResources().getColor(R.color.C7));
                ((FilterViewHolder) holder).unfinishedView.setBackground(context.getResources().getDrawable(R.drawable.draw_big_corner_bg_c6));
                ((FilterViewHolder) holder).unfinishedView.setTextColor(context.getResources().getColor(R.color.C_333333));
            } else if (statusFilter == 2) {
                ((FilterViewHolder) holder).finishView.setBackground(context.getResources().getDrawable(R.drawable.draw_big_corner_bg_c6));
                ((FilterViewHolder) holder).finishView.setTextColor(context.getResources().getColor(R.color.C_333333));
                ((FilterViewHolder) holder).unfinishedView.setBackground(context.getResources().getDrawable(R.drawable.draw_big_corner_bg_c7));
                ((FilterViewHolder) holder).unfinishedView.setTextColor(context.getResources().getColor(R.color.C7));
            } else {
                ((FilterViewHolder) holder).finishView.setBackground(context.getResources().getDrawable(R.drawable.draw_big_corner_bg_c6));
                ((FilterViewHolder) holder).finishView.setTextColor(context.getResources().getColor(R.color.C_333333));
                ((FilterViewHolder) holder).unfinishedView.setBackground(context.getResources().getDrawable(R.drawable.draw_big_corner_bg_c6));
                ((FilterViewHolder) holder).unfinishedView.setTextColor(context.getResources().getColor(R.color.C_333333));
            }
            ((FilterViewHolder) holder).newView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the active sort clears it; tapping it while "hot" or no sort is set
                    // switches to "new", so only one of the two sorts can be active.
                    if (sortType.equals("new")) {
                        sortType = "";
                    } else {
                        sortType = "new";
                    }
                    notifyDataSetChanged();
                    listener.onFilterChanged(sortType, statusFilter, getSelectedIds(), getSelectedCount());
                }
            });
            ((FilterViewHolder) holder).hotView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (sortType.equals("hot")) {
                        sortType = "";
                    } else {
                        sortType = "hot";
                    }
                    listener.onFilterChanged(sortType, statusFilter, getSelectedIds(), getSelectedCount());
                    notifyDataSetChanged();
                }
            });
            ((FilterViewHolder) holder).finishView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same toggle pattern for status: tapping finished again returns to 0, and
                    // tapping it while 2 is set switches straight to 1.
                    if (statusFilter == 1) {
                        statusFilter = 0;
                    } else {
                        statusFilter = 1;
                    }
                    listener.onFilterChanged(sortType, statusFilter, getSelectedIds(), getSelectedCount());
                    notifyDataSetChanged();
                }
            });
            ((FilterViewHolder) holder).unfinishedView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (statusFilter == 2) {
                        statusFilter = 0;
                    } else {
                        statusFilter = 2;
                    }
                    listener.onFilterChanged(sortType, statusFilter, getSelectedIds(), getSelectedCount());
                    notifyDataSetChanged();
                }
            });

        }
    }

    // type > 0 时恢复已保存的筛选状态，否则清空
    public void updateTags(List<CourseTagInfo> tags, int type) {
        // Keys in selectedTags are list indices, so restored selections apply to whichever tags
        // sit at those indices in the new list.
        this.tags = tags;
        // Restores whatever saveState last stored; before any saveState call that is an empty
        // sort, status 0 and no tags.
        if (type > 0) {
            sortType = savedSortType;
            statusFilter = savedStatusFilter;
            selectedTags.clear();
            selectedTags.putAll(savedSelectedTags);
        } else {
            sortType = "";
            statusFilter = 0;
            selectedTags.clear();
            // Only the saved tag selections are dropped here; savedSortType and savedStatusFilter
            // keep their last saved values.
            savedSelectedTags.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Joins the selected ids with commas in HashMap iteration order, which need not follow tag
     * order. For ids "a" and "b" the buffer holds "a,b," and the trailing comma is cut to give
     * "a,b"; no selection gives an empty string.
     */
    private String getSelectedIds() {
        StringBuffer stringBuffer = new StringBuffer();
        Iterator iterator = selectedTags.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            stringBuffer.append((String) entry.getValue() + ",");
        }
        String str = stringBuffer.toString();
        if (str.length() > 0 && str.substring(str.length() - 1).equals(",")) {
            str = str.substring(0, str.length() - 1);
        }
        return str;
    }

    /**
     * Counts active filters: one for a status of 1 or 2, one for a non-empty sort, plus one per
     * selected tag. Status 2, sort "hot" and three tags give 5.
     */
    private int getSelectedCount() {
        int count = 0;
        if (statusFilter == 1 || statusFilter == 2) {
            count = 1;
        }
        if (!TextUtils.isEmpty(sortType)) {
            count += 1;
        }
        if (selectedTags.size() > 0) {
            count += selectedTags.size();
        }
        return count;
    }

    /**
     * Clears only the live choices and reports the cleared filter with empty ids and count 0; the
     * saved snapshot stays as it was.
     */
    public void reset() {
        statusFilter = 0;
        sortType = "";
        selectedTags.clear();
        listener.onFilterChanged(sortType, statusFilter, getSelectedIds(), getSelectedCount());
        notifyDataSetChanged();
    }

    /**
     * Copies the live choices into the saved fields; the map entries are copied into the separate
     * saved map, so later toggles do not change the snapshot.
     */
    public void saveState() {
        savedSortType = sortType;
        savedStatusFilter = statusFilter;
        savedSelectedTags.clear();
        savedSelectedTags.putAll(selectedTags);
    }

    /**
     * Footer rows start right after the header and the tags: with one header and 5 tags, position
     * 6 and beyond return true.
     */
    public boolean isFooterPosition(int position) {
        return footerCount != 0 && position >= headerCount + getTagCount();
    }

    public boolean isHeaderPosition(int position) {
        return headerCount != 0 && position < headerCount;
    }

    @Override
    public int getItemViewType(int position) {
        int n = getTagCount();
        // Header rows come first, then tags, then footers; the footer test uses >= so every
        // position past the tags maps to type 2.
        if (headerCount != 0 && position < headerCount) {
            return 0;
        }
        if (footerCount != 0 && position >= (headerCount + n)) {
            return 2;
        }
        return 1;
    }

    @Override
    public int getItemCount() {
        // With 5 tags this gives 7 rows: header at 0, tags at 1 to 5, footer at 6.
        return getTagCount() + headerCount + footerCount;
    }

    public int getTagCount() {
        // Treats a null list as empty, which keeps getItemCount and the position checks working
        // before any tags are set.
        return tags == null ? 0 : tags.size();
    }

    final class HintViewHolder extends RecyclerView.ViewHolder {
        TextView hintView;

        public HintViewHolder(View itemView) {
            super(itemView);
            // Only looks up the hint text view; onBindViewHolder sets nothing on header rows.
            hintView = itemView.findViewById(R.id.tv_tag_hint);
        }
    }

    final class TagViewHolder extends RecyclerView.ViewHolder {
        TextView tagView;

        public TagViewHolder(View itemView) {
            super(itemView);
            tagView = itemView.findViewById(R.id.tv_tag_name);
            // 每行三个标签
            int margin = context.getResources().getDimensionPixelSize(R.dimen.default_margin);
            // Subtracts four default margins from the screen width and splits the rest in three. A
            // 1080 px screen with 30 px margins gives (1080 - 120) / 3 = 320 px per tag.
            float w = (DensityUtil.getScreenWidth() - margin * 4) / 3;
            // Fixed row height of 40 dp, converted to pixels.
            float h = DensityUtil.dip2px(40.0F);
            tagView.getLayoutParams().width = (int) w;
            tagView.getLayoutParams().height = (int) h;
        }
    }

    final class FilterViewHolder extends RecyclerView.ViewHolder {
        TextView newView;
        TextView hotView;
        TextView finishView;
        TextView unfinishedView;

        public FilterViewHolder(View itemView) {
            super(itemView);
            // The footer's four toggle buttons; each gets its highlight and click handler in
            // onBindViewHolder.
            newView = itemView.findViewById(R.id.tv_new);
            hotView = itemView.findViewById(R.id.tv_hot);
            finishView = itemView.findViewById(R.id.tv_finish);
            unfinishedView = itemView.findViewById(R.id.tv_un_finished);
        }
    }

    public void setOnFilterChangeListener(OnFilterChangeListener listener) {
        this.listener = listener;
    }

    // 自定义回调接口
    public interface OnFilterChangeListener {
        /**
         * tags is the comma-joined id string from getSelectedIds, and count is the number from
         * getSelectedCount.
         */
        void onFilterChanged(String sortType, int statusFilter, String tags, int count);
    }
}
