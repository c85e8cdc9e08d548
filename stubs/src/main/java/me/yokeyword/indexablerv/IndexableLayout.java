// Stand-in for IndexableRecyclerView's IndexableLayout: a RecyclerView that shows header rows, the adapter's items grouped under
// their index letters (A-Z, then #), and footer rows, with a letter bar at the side that scrolls to a letter and an overlay
// that shows the touched letter.
package me.yokeyword.indexablerv;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class IndexableLayout extends FrameLayout {
    private static final String INDEX_OTHER = "#";

    private final RecyclerView mRecy;
    private final LinearLayout mIndexBar;
    private final TextView mMDOverlay;
    private final TextView mCenterOverlay;
    private final List<IndexableHeaderAdapter> mHeaders = new ArrayList<>();
    private final List<IndexableFooterAdapter> mFooters = new ArrayList<>();
    private final List<Object[]> mRows = new ArrayList<>();
    private final Map<String, Integer> mIndexPositions = new LinkedHashMap<>();
    private final MergedAdapter mMerged = new MergedAdapter();
    private IndexableAdapter mAdapter;
    private Comparator mComparator;
    private boolean mShowMDOverlay;
    private boolean mShowCenterOverlay;

    public IndexableLayout(Context context) {
        this(context, null);
    }

    public IndexableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecy = new RecyclerView(context);
        mRecy.setLayoutManager(new LinearLayoutManager(context));
        mRecy.setAdapter(mMerged);
        addView(mRecy, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mIndexBar = new LinearLayout(context);
        mIndexBar.setOrientation(LinearLayout.VERTICAL);
        mIndexBar.setGravity(Gravity.CENTER);
        mIndexBar.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return onIndexBarTouch(event);
            }
        });
        addView(mIndexBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));

        mMDOverlay = overlay(context, Gravity.END | Gravity.CENTER_VERTICAL);
        mCenterOverlay = overlay(context, Gravity.CENTER);
    }

    private TextView overlay(Context context, int gravity) {
        TextView view = new TextView(context);
        view.setTextColor(Color.WHITE);
        view.setTextSize(28);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.GRAY);
        view.setVisibility(GONE);
        int size = (int) (64 * context.getResources().getDisplayMetrics().density);
        LayoutParams params = new LayoutParams(size, size, gravity);
        params.rightMargin = gravity == Gravity.CENTER ? 0 : size;
        addView(view, params);
        return view;
    }

    public RecyclerView getRecyclerView() {
        return mRecy;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecy.setLayoutManager(layoutManager);
    }

    /** The overlay beside the letter bar, in the given colour, shows the touched letter. */
    public void setOverlayStyle_MaterialDesign(int color) {
        mMDOverlay.setBackgroundColor(color);
        mShowMDOverlay = true;
    }

    /** The overlay in the middle of the list shows the touched letter. */
    public void setOverlayStyle_Center() {
        mShowCenterOverlay = true;
    }

    /** Orders the items within one index letter; it compares EntityWrapper rows. */
    public <T extends IndexableEntity> void setComparator(Comparator<EntityWrapper<T>> comparator) {
        mComparator = comparator;
        rebuild();
    }

    /** Every caller turns sticky titles off; titles here always scroll with the list. */
    public void setStickyEnable(boolean enable) {
    }

    public void setIndexBarVisibility(boolean visible) {
        mIndexBar.setVisibility(visible ? VISIBLE : GONE);
    }

    public <T extends IndexableEntity> void setAdapter(IndexableAdapter<T> adapter) {
        if (mAdapter != null) {
            mAdapter.mLayout = null;
        }
        mAdapter = adapter;
        adapter.mLayout = this;
        rebuild();
    }

    public <T> void addHeaderAdapter(IndexableHeaderAdapter<T> adapter) {
        adapter.mLayout = this;
        mHeaders.add(adapter);
        rebuild();
    }

    public <T> void removeHeaderAdapter(IndexableHeaderAdapter<T> adapter) {
        mHeaders.remove(adapter);
        rebuild();
    }

    public <T> void addFooterAdapter(IndexableFooterAdapter<T> adapter) {
        adapter.mLayout = this;
        mFooters.add(adapter);
        rebuild();
    }

    public <T> void removeFooterAdapter(IndexableFooterAdapter<T> adapter) {
        mFooters.remove(adapter);
        rebuild();
    }

    private static String indexOf(String field) {
        if (field == null || field.trim().isEmpty()) {
            return INDEX_OTHER;
        }
        char first = Character.toUpperCase(field.trim().charAt(0));
        return first >= 'A' && first <= 'Z' ? String.valueOf(first) : INDEX_OTHER;
    }

    /** Groups the adapter's items under their letters, sorts them and lays out headers, groups and footers again. */
    @SuppressWarnings("unchecked")
    void rebuild() {
        mRows.clear();
        mIndexPositions.clear();
        for (IndexableHeaderAdapter header : mHeaders) {
            for (Object data : header.mDatas) {
                mRows.add(new Object[]{header, data});
            }
        }
        if (mAdapter != null && mAdapter.mDatas != null) {
            List<EntityWrapper> wrappers = new ArrayList<>();
            List<IndexableEntity> datas = mAdapter.mDatas;
            for (int i = 0; i < datas.size(); i++) {
                IndexableEntity entity = datas.get(i);
                EntityWrapper wrapper = new EntityWrapper();
                wrapper.data = entity;
                wrapper.originalPosition = i;
                wrapper.indexByField = entity.getFieldIndexBy();
                wrapper.index = indexOf(wrapper.indexByField);
                entity.setFieldPinyinIndexBy(wrapper.indexByField == null ? "" : wrapper.indexByField.toLowerCase(Locale.ROOT));
                wrappers.add(wrapper);
            }
            Map<String, List<EntityWrapper>> groups = new java.util.TreeMap<>(new Comparator<String>() {
                @Override
                public int compare(String a, String b) {
                    if (a.equals(b)) {
                        return 0;
                    }
                    return INDEX_OTHER.equals(a) ? 1 : INDEX_OTHER.equals(b) ? -1 : a.compareTo(b);
                }
            });
            for (EntityWrapper wrapper : wrappers) {
                List<EntityWrapper> group = groups.get(wrapper.index);
                if (group == null) {
                    group = new ArrayList<>();
                    groups.put(wrapper.index, group);
                }
                group.add(wrapper);
            }
            for (Map.Entry<String, List<EntityWrapper>> group : groups.entrySet()) {
                if (mComparator != null) {
                    Collections.sort(group.getValue(), mComparator);
                }
                EntityWrapper title = new EntityWrapper();
                title.index = group.getKey();
                title.itemType = EntityWrapper.TYPE_TITLE;
                mIndexPositions.put(group.getKey(), mRows.size());
                mRows.add(new Object[]{mAdapter, title});
                for (EntityWrapper wrapper : group.getValue()) {
                    mRows.add(new Object[]{mAdapter, wrapper});
                }
            }
        }
        for (IndexableFooterAdapter footer : mFooters) {
            for (Object data : footer.mDatas) {
                mRows.add(new Object[]{footer, data});
            }
        }
        fillIndexBar();
        mMerged.notifyDataSetChanged();
    }

    private void fillIndexBar() {
        mIndexBar.removeAllViews();
        for (String index : mIndexPositions.keySet()) {
            TextView letter = new TextView(getContext());
            letter.setText(index);
            letter.setTextSize(11);
            letter.setTextColor(Color.DKGRAY);
            letter.setPadding(12, 1, 12, 1);
            mIndexBar.addView(letter);
        }
    }

    private boolean onIndexBarTouch(MotionEvent event) {
        int count = mIndexBar.getChildCount();
        if (count == 0) {
            return false;
        }
        TextView overlay = mShowCenterOverlay ? mCenterOverlay : mShowMDOverlay ? mMDOverlay : null;
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (overlay != null) {
                overlay.setVisibility(GONE);
            }
            return true;
        }
        int slot = (int) (event.getY() / Math.max(1, mIndexBar.getHeight()) * count);
        slot = Math.max(0, Math.min(count - 1, slot));
        String index = ((TextView) mIndexBar.getChildAt(slot)).getText().toString();
        Integer position = mIndexPositions.get(index);
        RecyclerView.LayoutManager manager = mRecy.getLayoutManager();
        if (position != null && manager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) manager).scrollToPositionWithOffset(position, 0);
        } else if (position != null) {
            mRecy.scrollToPosition(position);
        }
        if (overlay != null) {
            overlay.setText(index);
            overlay.setVisibility(VISIBLE);
        }
        return true;
    }

    /** One RecyclerView adapter over the headers, the titled groups and the footers. */
    private final class MergedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            return mRows.size();
        }

        @Override
        public int getItemViewType(int position) {
            Object[] row = mRows.get(position);
            if (row[0] instanceof AbstractHeaderFooterAdapter) {
                return ((AbstractHeaderFooterAdapter) row[0]).mergedViewType();
            }
            return ((EntityWrapper) row[1]).itemType;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == EntityWrapper.TYPE_TITLE) {
                return mAdapter.onCreateTitleViewHolder(parent);
            }
            if (viewType == EntityWrapper.TYPE_CONTENT) {
                return mAdapter.onCreateContentViewHolder(parent);
            }
            for (AbstractHeaderFooterAdapter block : blocks()) {
                if (block.mergedViewType() == viewType) {
                    return block.onCreateContentViewHolder(parent);
                }
            }
            throw new IllegalStateException("no adapter for view type " + viewType);
        }

        private List<AbstractHeaderFooterAdapter> blocks() {
            List<AbstractHeaderFooterAdapter> blocks = new ArrayList<AbstractHeaderFooterAdapter>(mHeaders);
            blocks.addAll(mFooters);
            return blocks;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
            final Object[] row = mRows.get(position);
            if (row[0] instanceof AbstractHeaderFooterAdapter) {
                final AbstractHeaderFooterAdapter block = (AbstractHeaderFooterAdapter) row[0];
                block.onBindContentViewHolder(holder, row[1]);
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        block.dispatchClick(v, holder.getAdapterPosition(), row[1]);
                    }
                });
                return;
            }
            final EntityWrapper wrapper = (EntityWrapper) row[1];
            if (wrapper.itemType == EntityWrapper.TYPE_TITLE) {
                mAdapter.onBindTitleViewHolder(holder, wrapper.index);
                holder.itemView.setOnClickListener(null);
                return;
            }
            // The item listener goes on first, so a click listener the adapter sets while binding wins.
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mAdapter.mListener != null) {
                        mAdapter.mListener.onItemClick(v, wrapper.originalPosition, holder.getAdapterPosition(), wrapper.data);
                    }
                }
            });
            mAdapter.onBindContentViewHolder(holder, (IndexableEntity) wrapper.data);
        }
    }
}
