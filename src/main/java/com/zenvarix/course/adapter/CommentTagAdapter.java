/*
 * Binds comment tags as toggleable text views and keeps selection per tagNo in selectedMap, so the
 * state survives view recycling. convert restores each view's selected state from the map, the
 * shared click listener flips the view and the map together, and getSelectedTags reads the map
 * back.
 */
package com.zenvarix.course.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvarix.course.model.CommentTags;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.res8.LayoutRes;
import app.res8.ViewIds;

public class CommentTagAdapter extends BaseQuickAdapter<CommentTags.ListBean, BaseViewHolder> {

  private HashMap<Integer, Boolean> selectedMap;

  public CommentTagAdapter(List<CommentTags.ListBean> list) {
    super(LayoutRes.item_comment_tag, list);
    selectedMap = new HashMap<>(list.size());
  }

  @Override
  protected void convert(BaseViewHolder baseViewHolder, CommentTags.ListBean listBean) {
    TextView tvTag = baseViewHolder.getView(ViewIds.tv_tag);
    tvTag.setText(listBean.tagName);
    tvTag.setTag(listBean.tagNo);
    // A tag that was never clicked has no entry, which counts as unselected.
    tvTag.setSelected(Boolean.TRUE.equals(selectedMap.get(listBean.tagNo)));
    tvTag.setOnClickListener(clickListener);

  }

  private View.OnClickListener clickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      if (v.getTag() != null) {
        Integer tag = (Integer) v.getTag();
        // A missing entry counts as unselected, so the first click selects the tag.
        if (selectedMap.get(tag) != null && selectedMap.get(tag)) {
          v.setSelected(false);
          selectedMap.put(tag, false);
        } else {
          v.setSelected(true);
          selectedMap.put(tag, true);
        }
      }
    }
  };

  public final List<Integer> getSelectedTags() {
    // Tags toggled off stay in the map as false and are skipped; the result follows HashMap
    // iteration order, not list order.
    ArrayList<Integer> result = new ArrayList<>();
    for (Map.Entry<Integer, Boolean> entry : selectedMap.entrySet()) {
      if (entry.getValue()) {
        result.add(entry.getKey());
      }
    }
    return result;
  }
}
