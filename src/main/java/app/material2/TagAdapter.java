/*
 * A RecyclerView adapter for material filter tags that tracks selection in a map keyed by adapter
 * position. TagClickListener toggles entries through toggleTag. After each toggle and on
 * clearSelection, the listener receives slash-joined names, comma-joined numbers and the count.
 * saveSelection snapshots the selection, and setTags restores it when its second argument is
 * positive or wipes both maps otherwise. Because keys are positions, a restored selection follows
 * positions, not tag identity, if the list order changes.
 */
package app.material2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.clicklistener2.ColorResources;
import app.clicklistener2.DimenIds;
import app.clicklistener2.DrawableIds;
import app.clicklistener2.LayoutRes;
import app.clicklistener2.ResourceIds;
import app.material.widget.MaterialFilterPopup;
import app.util.DensityUtil;

import com.brivirel.material.bean.MaterialTagBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Called without a null check by toggleTag and clearSelection, so setListener must come before
     * either.
     */
    OnTagChangeListener listener;
    private final Context context;
    private List<MaterialTagBean> tags;
    /**
     * Key is the adapter position; value is the tag at that position when it was selected.
     */
    private final HashMap<Integer, MaterialTagBean> selectedTags = new HashMap<>();
    /**
     * Snapshot written only by saveSelection and read only by setTags.
     */
    private final HashMap<Integer, MaterialTagBean> savedTags = new HashMap<>();

    /**
     * Adds or removes the tag at this position, then sends the joined names, the joined numbers
     * and the count to the filter popup through the listener.
     */
    public static void toggleTag(TagAdapter adapter, int position) {
        // Toggle example: with tags A (no 1) and B (no 2), clicking positions 0 and 1 reports
        // names "A" and "B" joined by "/", numbers "1" and "2" joined by ",", and count 2.
        // Clicking 0 again reports "B", "2", 1. Join order follows HashMap iteration, not click
        // order.
        if (adapter.selectedTags.get(position) == null) {
            adapter.selectedTags.put(position, adapter.tags.get(position));
        } else {
            adapter.selectedTags.remove(position);
        }
        OnTagChangeListener listener = adapter.listener;
        String tagNames = adapter.buildTagNames();
        String tagNos = adapter.buildTagNos();
                // Works out to selectedTags.size(), which is zero when nothing is selected.
                int count = 0;
        if (adapter.selectedTags.size() > 0) count += adapter.selectedTags.size();
        listener.onTagChange(tagNames, tagNos, count);
        // Rebinds every cell so each one's selected or normal style matches the map.
        adapter.notifyDataSetChanged();
    }

    /**
     * Joins tagNo values with commas; an empty selection yields "".
     */
    private String buildTagNos() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<Integer, MaterialTagBean> entry : selectedTags.entrySet()) {
            MaterialTagBean tb = entry.getValue();
            sb.append(tb.tagNo);
            sb.append(",");
        }

        String s = sb.toString();
        // 去掉末尾的分隔符
        if (s.length() > 0 && ",".equals(s.substring(s.length() - 1))) {
            s = s.substring(0, s.length() - 1);
        }
        return s;
    }

    /**
     * Same joining as buildTagNos but with tagName and "/", so both strings come from one pass
     * order each.
     */
    private String buildTagNames() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<Integer, MaterialTagBean> entry : selectedTags.entrySet()) {
            MaterialTagBean tb = entry.getValue();
            sb.append(tb.tagName);
            sb.append("/");
        }

        String s = sb.toString();
        // 去掉末尾的分隔符
        if (s.length() > 0 && "/".equals(s.substring(s.length() - 1))) {
            s = s.substring(0, s.length() - 1);
        }

        return s;
    }

    /**
     * Clears the current selection but keeps savedTags, then reports "", "" and 0 to the listener.
     */
    public final void clearSelection() {
        selectedTags.clear();
        OnTagChangeListener listener = this.listener;
        String tagNames = buildTagNames();
        String tagNos = buildTagNos();
                int count = 0;
        if (selectedTags.size() > 0) count += selectedTags.size();
        listener.onTagChange(tagNames, tagNos, count);
        notifyDataSetChanged();
    }

    /**
     * Copies the map entries, so later toggles don't change the snapshot, though the tag beans
     * themselves are shared.
     */
    public final void saveSelection() {
        savedTags.clear();
        savedTags.putAll(selectedTags);
    }

    /**
     * For example, setTags(list, 2) brings back the last saved selection, while setTags(list, 0)
     * starts with nothing selected and forgets the snapshot.
     */
    public final void setTags(List<MaterialTagBean> list, int i) {
        tags = list;
        if (i > 0) {
            selectedTags.clear();
            selectedTags.putAll(savedTags);
        } else {
            selectedTags.clear();
            savedTags.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MaterialTagBean data;
        if (viewHolder instanceof TagAdapter.TagViewHolder) {
            // Style depends only on whether this position is a key in selectedTags.
            if (this.selectedTags.get(i) == null) {
                ((TagAdapter.TagViewHolder) viewHolder).tagText.setBackground(ContextCompat.getDrawable(this.context, DrawableIds.tag_normal_corner_bg_c8));
                ((TagAdapter.TagViewHolder) viewHolder).tagText.setTextColor(ContextCompat.getColor(this.context, ColorResources.C_666666));
            } else {
                ((TagAdapter.TagViewHolder) viewHolder).tagText.setBackground(ContextCompat.getDrawable(this.context, DrawableIds.tag_select_corner_bg_c7));
                ((TagAdapter.TagViewHolder) viewHolder).tagText.setTextColor(ContextCompat.getColor(this.context, ColorResources.C7));
            }
            data = this.tags.get(i);
            ((TagAdapter.TagViewHolder) viewHolder).tagText.setText(data.tagName);
            ((TagAdapter.TagViewHolder) viewHolder).tagText.setOnClickListener(new TagClickListener(this, i));
        }
    }

    @Override
    public final int getItemCount() {
        // A null tag list shows no cells.
        return this.tags == null ? 0 : this.tags.size();
    }

    public final void setListener(OnTagChangeListener onTagChangeListener) {
        this.listener = onTagChangeListener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new TagAdapter.TagViewHolder(LayoutInflater.from(this.context).inflate(LayoutRes.material_tag_adapter, viewGroup, false));
    }

    public interface OnTagChangeListener {
        void onTagChange(String tagNames, String tagNos, int count);
    }

    public TagAdapter(Context context, List<MaterialTagBean> list) {
        this.context = context;
        this.tags = list;
    }

    final class TagViewHolder extends RecyclerView.ViewHolder {
        TextView tagText;

        public TagViewHolder(View view) {
            super(view);
            this.tagText = view.findViewById(ResourceIds.tv_tag_name);
            // Width is half of the screen minus four default margins. For example, a 1080px screen
            // with a 30px margin gives (1080 - 120) / 2 = 480px. Height is a fixed 40dp converted
            // to pixels.
            float wd = (((float) DensityUtil.getScreenWidth()) - ((float) TagAdapter.this.context.getResources().getDimensionPixelSize(DimenIds.default_margin)) * 4.0F) / 2.0F;
            float hd = (float) DensityUtil.dp2px(40.0F);
            this.tagText.getLayoutParams().width = (int) wd;
            this.tagText.getLayoutParams().height = (int) hd;
        }
    }
}
