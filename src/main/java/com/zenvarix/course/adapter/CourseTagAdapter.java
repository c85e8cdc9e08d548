/*
 * Binds a grid of selectable course tags under one header row. Adapter position 0 is the header,
 * and position p shows tag index p-1. Selection is kept as a map from tag index to tag id plus an
 * optional tag name. Each toggle or clear recomputes the joined ids and the count and pushes them
 * to TagSelectionListener before rebinding. saveSelection and restoreSelection keep a snapshot, so
 * a selection can be put back after the tag list is reloaded.
 */
package com.zenvarix.course.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.res8.ColorRes;
import app.res8.DimenAndFontIds;
import app.res8.DrawableResources;
import app.res8.LayoutRes;
import app.res8.ViewIds;
import app.util.DensityUtil;

import com.zenvarix.course.model.CourseTagInfo;
import com.zenvarix.course.wedgit.CourseTagPopup;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class CourseTagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private List<CourseTagInfo> tags;
    /**
     * In this class it is only ever assigned "" or the saved name. When it is non-empty, it adds
     * one to the reported count.
     */
    private String selectedTagName = "";
    /**
     * The keys are tag indexes, one less than the adapter position.
     */
    private final HashMap<Integer, String> selectedTagIds = new HashMap<>();       //list position -> tag id
    private String savedTagName = "";
    /**
     * A snapshot written by saveSelection and read by restoreSelection, kept apart so that edits
     * do not change it.
     */
    private final HashMap<Integer, String> savedTagIds = new HashMap<>();
    TagSelectionListener listener;

    public CourseTagAdapter(Context context, List<CourseTagInfo> tags) {
        this.context = context;
        this.tags = tags;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType only returns 0 or 1, so the null fallback is not reached.
        if (viewType == 0) {
            View itemView = LayoutInflater.from(context).inflate(LayoutRes.abroad_course_tag_header, parent, false);
            return new TagHeaderViewHolder(itemView);
        } else if (viewType == 1) {
            View itemView = LayoutInflater.from(context).inflate(LayoutRes.course_tag_adapter, parent, false);
            return new TagViewHolder(itemView);
        }
        return null;
    }

    /**
     * Takes an adapter position. For example, position 3 toggles key 2 with the id of tags.get(2).
     * An entry with an empty id counts as unselected.
     */
    public static void toggleTag(CourseTagAdapter adapter, int position) {
        if (TextUtils.isEmpty(adapter.selectedTagIds.get(position - 1))) {
            adapter.selectedTagIds.put(position - 1, adapter.tags.get(position - 1).id);
        } else {
            adapter.selectedTagIds.remove(position - 1);
        }

        // A null listener throws.
        adapter.listener.onTagSelectionChanged(adapter.selectedTagName, adapter.joinSelectedIds(), adapter.countSelected());
        adapter.notifyDataSetChanged();
    }

    /**
     * Joins the selected ids with commas in HashMap iteration order, not list order. An empty
     * selection gives an empty string. The trailing comma is cut off.
     */
    private String joinSelectedIds() {
        // For example, ids "12" and "7" build "12,7," and are returned as "12,7".
        StringBuilder ids = new StringBuilder();
        for (Map.Entry<Integer, String> entry : selectedTagIds.entrySet()) {
            ids.append(entry.getValue()).append(",");
        }
        String idStr = ids.toString();
        return idStr.length() > 0 && ",".equals(idStr.substring(idStr.length() - 1)) ? idStr.substring(0, idStr.length() - 1) : idStr;
    }

    private int countSelected() {
        // For example, a non-empty name plus two selected ids gives 3; no name and no ids gives 0.
        return (TextUtils.isEmpty(selectedTagName) ? 0 : 1)
                + (selectedTagIds.size() > 0 ? selectedTagIds.size() : 0);
    }

    /**
     * The listener is told about the empty selection before the rows rebind; it must be set, or
     * this throws.
     */
    public void clearSelection() {
        selectedTagName = "";
        selectedTagIds.clear();
        listener.onTagSelectionChanged(selectedTagName, joinSelectedIds(), countSelected());
        notifyDataSetChanged();
    }

    /**
     * Copies the entries rather than sharing the map, so later toggles leave the snapshot
     * unchanged.
     */
    public void saveSelection() {
        savedTagName = selectedTagName;
        savedTagIds.clear();
        savedTagIds.putAll(selectedTagIds);
    }

    /**
     * The saved keys are indexes, so after a reload they select whichever tags now sit at those
     * indexes. A tagCount of zero or less discards the snapshot too. The listener is not told
     * about the change.
     */
    public void restoreSelection(List<CourseTagInfo> courseTagInfos, int tagCount) {
        this.tags = courseTagInfos;
        if (tagCount > 0) {
            selectedTagName = savedTagName;
            selectedTagIds.clear();
            selectedTagIds.putAll(savedTagIds);
        } else {
            selectedTagName = "";
            selectedTagIds.clear();
            savedTagIds.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The header has no bound state, so only tag rows are styled here.
        if (holder instanceof TagViewHolder) {
            // A tag row counts as selected only when its index maps to a non-empty id.
            if (TextUtils.isEmpty(selectedTagIds.get(position - 1))) {
                ((TagViewHolder) holder).tagView.setBackground(ContextCompat.getDrawable(context, DrawableResources.tag_normal_corner_bg_c8));
                ((TagViewHolder) holder).tagView.setTextColor(ContextCompat.getColor(context, ColorRes.C_666666));
            } else {
                ((TagViewHolder) holder).tagView.setBackground(ContextCompat.getDrawable(context, DrawableResources.tag_select_corner_bg_c8));
                ((TagViewHolder) holder).tagView.setTextColor(ContextCompat.getColor(context, ColorRes.C_3F75FC));
            }
            ((TagViewHolder) holder).tagView.setText(tags.get(position - 1).name);
            ((TagViewHolder) holder).tagView.setOnClickListener(v -> toggleTag(this, position));
        }
    }

    @Override
    public int getItemCount() {
        // The extra row is the header, so the count is at least 1 even with no tags.
        return (tags == null ? 0 : tags.size()) + 1;
    }


    @Override
    public int getItemViewType(int position) {
        int dataSize = tags != null ? tags.size() : 0;
        // Only position 0 is the header; every later position is a tag.
        if (position < 1) {
            return 0;
        }
        return 1;
    }

    public void setListener(TagSelectionListener listener) {
        this.listener = listener;
    }

    /**
     * It is inner, not static, because it reads the adapter's context to size the tag.
     */
    final class TagViewHolder extends RecyclerView.ViewHolder {
        TextView tagView;

        public TagViewHolder(View itemView) {
            super(itemView);
            tagView = itemView.findViewById(ViewIds.tv_tag_name);
            // Half the screen width after four default margins; for example, (1080 - 4 × 30) / 2 =
            // 480 px. The height is a fixed 40 dp converted to pixels.
            float tagWidth = (DensityUtil.getScreenWidth() - context.getResources().getDimensionPixelSize(DimenAndFontIds.default_margin) * 4) / 2f;
            float tagHeight = DensityUtil.dp2px(40.0F);
            tagView.getLayoutParams().width = (int) tagWidth;
            tagView.getLayoutParams().height = (int) tagHeight;


        }

    }

    static final class TagHeaderViewHolder extends RecyclerView.ViewHolder {
        TextView hintView;

        public TagHeaderViewHolder(View itemView) {
            super(itemView);
            hintView = itemView.findViewById(ViewIds.tv_tag_hint);
        }

    }

    public interface TagSelectionListener {
        void onTagSelectionChanged(String tagName, String tagIds, int count);
    }
}
