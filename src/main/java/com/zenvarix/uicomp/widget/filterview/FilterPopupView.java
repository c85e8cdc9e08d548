/*
 * Lays out a row of equal-width filter blocks from FilterConfig, each with a title and an arrow.
 * Tapping a block opens either a single-line dropdown or a grid popup. Callers fill config through
 * the chained setters and then call applySelection, which rebuilds every block and applies initial
 * selections; the config setters alone change nothing on screen. Per-block state lives in view
 * tags. POS_KEY and TYPE_KEY are fixed at build time, while SELECTED_POS_KEY and COLOR_CHANGED_KEY
 * are changed by selection callbacks and read when popups open or close. currentPosition names the
 * block whose popup was last opened, and every callback acts on that block.
 */
package com.zenvarix.uicomp.widget.filterview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import app.clicklistener2.DismissDispatcher;
import app.resource5.ColorResources;
import app.resource5.DrawableRes;
import app.resource5.LayoutRes;
import app.resource5.ResourceIds;
import app.resource5.StringIds;

public class FilterPopupView extends LinearLayout {

    /**
     * These resource ids serve as tag keys on each block's LinearLayout, because View.setTag(int,
     * Object) needs keys that are resource ids.
     */
    static final int SELECTED_POS_KEY = StringIds.tag_filter_selected_pos;
    private static final int POS_KEY = StringIds.tag_filter_pos;
    static final int COLOR_CHANGED_KEY = StringIds.tag_filter_color_changed;
    private static final int TYPE_KEY = StringIds.tag_filter_type;
    /**
     * Index of the block whose popup was last opened or whose type 2 tap was last handled; reset
     * to 0 on every rebuild.
     */
    int currentPosition = 0;

    /**
     * Parallel lists indexed by block position and filled in rebuildBlocks. blockViews, titleViews
     * and arrowViews are cleared on each rebuild.
     */
    final ArrayList blockViews = new ArrayList<>();
    final ArrayList titleViews = new ArrayList<>();
    private final ArrayList arrowViews = new ArrayList<>();
    /**
     * Unlike the other lists, adapters is not cleared on rebuild; entries are replaced in place by
     * index, so it can keep extra entries from an earlier, larger build.
     */
    private final ArrayList adapters = new ArrayList<>();
    FilterConfig config;
    private SingleLinePopupView dropdownWindow;
    private GridPopupView gridWindow;
    private LinearLayout container;
    private final Context context;

    // 设置标题颜色池
    public final FilterPopupView setColors(List<Integer> colors) {
        // Entries are color resource ids, resolved through ContextCompat.getColor, not raw color
        // values.
        config.colors = colors;
        return this;
    }

    // 设置每项类型：0 单列下拉弹窗，1 网格弹窗，2 仅回调点击事件，缺省为0
    public final FilterPopupView setTypes(HashMap<Integer, Integer> types) {
        config.types = types;
        return this;
    }

    // 设置选中后不标记为已筛选的下标
    public final FilterPopupView setSelectedValues(HashMap<Integer, List<Integer>> selectedValues) {
        this.config.selectedValues = selectedValues;
        return this;
    }

    /**
     * rebuildBlocks may append empty titles to this list, so it must allow additions.
     */
    public final FilterPopupView setTitles(List<String> titles) {
        config.titles = titles;
        return this;
    }

    /**
     * rebuildBlocks may put empty option lists into this map for missing indexes, so it must allow
     * additions.
     */
    public final FilterPopupView setData(HashMap<Integer, List<String>> data) {
        config.data = data;
        return this;
    }

    /**
     * Changes only the displayed text; config.titles is untouched, so a rebuild or an unchecked
     * dropdown option brings back the configured title.
     */
    public final void setBlockText(int pos, String text) {
        ((TextView) titleViews.get(pos)).setText(text);
    }

    /**
     * Unlike config.colors, color here is a resolved color value passed straight to setTextColor,
     * and no block tag changes.
     */
    public final void setBlockTextColor(int pos, int color) {
        ((TextView) titleViews.get(pos)).setTextColor(color);
    }

    // 设置指定位置的图标
    public final void setBlockIcon(int pos, int icon) {
        ((ImageView) arrowViews.get(pos)).setImageResource(icon);
    }

    public final FilterPopupView setListener(FilterPopupView.FilterListener listener) {
        config.listener = listener;
        return this;
    }

    // 根据筛选状态恢复折叠箭头
    public static void refreshArrow(FilterPopupView popupView) {
        // Reads the COLOR_CHANGED_KEY tag of the current block, so it needs blocks already built
        // by applySelection; the tag is a Boolean that rebuildBlocks sets on every block.
        Object o = popupView.blockViews.get(popupView.currentPosition);
        boolean isChanged = (boolean) ((LinearLayout) o).getTag(COLOR_CHANGED_KEY);
        if (isChanged) {
            ((ImageView) popupView.arrowViews.get(popupView.currentPosition)).setImageResource(DrawableRes.ic_fold_down_orange);
        } else {
            ((ImageView) popupView.arrowViews.get(popupView.currentPosition)).setImageResource(DrawableRes.ic_fold_down_black);
        }
    }

    public FilterPopupView(Context context) {
        this(context, null);
    }

    /**
     * Both popups are created once here and reused for every block. config starts as an empty
     * FilterConfig whose lists and maps the setters then replace.
     */
    public FilterPopupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflate(context, LayoutRes.view_popup_filter, this);
        container = findViewById(ResourceIds.layout_filter_container);

        config = new FilterConfig();

        // 初始化 dropdownWindow
        dropdownWindow = new SingleLinePopupView(LayoutInflater.from(context).inflate(LayoutRes.popwindow_filter, null), context);
        // The popups take no focus and ignore outside touches, so closing them on another block
        // tap is left to the block click handler and dismissPopups.
        dropdownWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        dropdownWindow.setOutsideTouchable(false);
        dropdownWindow.setFocusable(false);
        dropdownWindow.setTouchable(true);
        dropdownWindow.setOnDismissListener(new DismissDispatcher(this, 1));
        // Dropdown choices go through FilterItemCallback; grid choices go through
        // PopupSelectionHandler.
        dropdownWindow.setCallback(new FilterItemCallback(this));
        gridWindow = new GridPopupView(LayoutInflater.from(context).inflate(LayoutRes.popwindow_filter, null), context);
        gridWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        // 点击外部是否dismiss
        gridWindow.setOutsideTouchable(false);
        // 是否可获取焦点
        gridWindow.setFocusable(false);
        gridWindow.setTouchable(true);
        // Closing the grid swaps the current block's arrow back to a folded icon chosen by its
        // filtered flag.
        gridWindow.setOnDismissListener(() -> {
            refreshArrow(this);
        });
        gridWindow.setCallback(new PopupSelectionHandler(this));

    }

    /**
     * Discards all block views and recreates one block per index, up to the larger of titles and
     * data. Titles are padded with empty strings, data with empty option lists and types with 0,
     * so every index has an entry. Example: three titles and two data lists give three blocks, the
     * third titled as configured but with no options and type 0 if types had two entries.
     */
    private void rebuildBlocks() {
        if (config.titles == null) {
            throw new IllegalArgumentException("title参数不能为空");
        }
        if (config.data == null) {
            throw new IllegalArgumentException("data参数不能为空");
        }
        if (config.types == null) {
            throw new IllegalArgumentException("type参数不能为空");
        }
        blockViews.clear();
        titleViews.clear();
        arrowViews.clear();
        container.removeAllViews();
        currentPosition = 0;

        int maxSize = Math.max(config.titles.size(), config.data.size());
        for (int i = 0; i < maxSize; i++) {
            if (config.titles.size() <= i) {
                config.titles.add("");
            }
            if (config.data.size() <= i) {
                config.data.put(i, new ArrayList<>());
            }
            if (config.types.size() <= i) {
                config.types.put(i, 0);
            }

            View blockView = LayoutInflater.from(context).inflate(LayoutRes.item_filter_block, null);
            LinearLayout block = blockView.findViewById(ResourceIds.layout_filter);
            TextView titleText = blockView.findViewById(ResourceIds.tv_filter);
            ImageView arrowImage = blockView.findViewById(ResourceIds.iv_filter);
            titleText.setText(config.titles.get(i));
            // Blocks without a configured color keep the text color from the item layout.
            if (config.colors.size() > i) {
                titleText.setTextColor(ContextCompat.getColor(getContext(), config.colors.get(i)));
            }

            // Type 2 blocks open no popup, so they get a different icon instead of the fold arrow.
            if (config.types.get(i) == 2) {
                arrowImage.setImageResource(DrawableRes.icon_filter_normal);
            }


            // Both adapters wrap the same FilterItem list, but only the one matching the block
            // type is kept in adapters.
            List<FilterItem> items = new ArrayList<>();
            // A key whose option list is null makes requireNonNull throw here; missing keys were
            // already padded above.
            for (String s : Objects.requireNonNull(config.data.get(i))) {
                items.add(new FilterItem(s));
            }
            SingleLineAdapter singleLineAdapter = new SingleLineAdapter(items);
            GridAdapter gridAdapter = new GridAdapter(items);
            // Initial tag state is not filtered and no selected option (-1). The click handler
            // reads position and type from these tags rather than from the loop variable.
            block.setTag(POS_KEY, i);
            block.setTag(COLOR_CHANGED_KEY, false);
            block.setTag(SELECTED_POS_KEY, -1);
            block.setTag(TYPE_KEY, config.types.get(i));
            block.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = (int) block.getTag(POS_KEY);
                    int type = (int) block.getTag(TYPE_KEY);
                    boolean needShow = false;

                    // Tapping the current block toggles its popup. Tapping another block closes
                    // whichever popup is showing and opens the new one. A type 2 block reports
                    // every tap.
                    if (currentPosition == pos) {
                        if (type == 0) {
                            if (dropdownWindow == null || !dropdownWindow.isShowing()) {
                                needShow = true;
                            } else {
                                dropdownWindow.dismiss();
                            }
                        } else if (type == 1) {
                            if (gridWindow == null || !gridWindow.isShowing()) {
                                needShow = true;
                            } else {
                                gridWindow.dismiss();
                            }
                        } else if (type == 2) {
                            needShow = true;
                        }
                    } else {
                        // Only one popup is dismissed, with the dropdown checked first, since
                        // opening one block's popup closes the other block's first.
                        if (dropdownWindow != null && dropdownWindow.isShowing()) {
                            dropdownWindow.dismiss();
                        } else if (gridWindow != null && gridWindow.isShowing()) {
                            gridWindow.dismiss();
                        }
                        needShow = true;
                    }
                    if (needShow) {
                        // onOpen fires for every tap that shows something, including type 2
                        // blocks, and always before onOptionClick.
                        if (config.listener != null) {
                            config.listener.onOpen();
                        }

                        if (type == 0) {
                            showDropdown(FilterPopupView.this, pos);
                        } else if (type == 1) {
                            // Restoring the saved grid state drops cell toggles made since the
                            // last saveSelection, so the grid reopens in its last saved state.
                            GridAdapter gridAdapter = (GridAdapter) adapters.get(pos);
                            gridAdapter.restoreSelection();
                            showGrid(FilterPopupView.this, pos);
                        } else if (type == 2) {
                            if (config.listener != null) {
                                config.listener.onOptionClick(pos);
                            }
                        }
                    }


                }
            });
            // Type 2 and any unknown type store the single-line adapter, so adapters holds one
            // entry per block index that showDropdown or showGrid can cast.
            if (config.types.get(i) == 0) {
                if (adapters.size() > i) {
                    adapters.set(i, singleLineAdapter);
                } else {
                    adapters.add(singleLineAdapter);
                }
            } else if (config.types.get(i) == 1) {
                if (adapters.size() > i) {
                    adapters.set(i, gridAdapter);
                } else {
                    adapters.add(gridAdapter);
                }
            } else {
                if (adapters.size() > i) {
                    adapters.set(i, singleLineAdapter);
                } else {
                    adapters.add(singleLineAdapter);
                }
            }

            blockViews.add(block);
            titleViews.add(titleText);
            arrowViews.add(arrowImage);
            // Zero width with weight 1 gives each block an equal share of the row.
            LayoutParams layoutParams = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f);
            blockView.setLayoutParams(layoutParams);
            container.addView(blockView, i);
        }
        dropdownWindow.clearPending();
    }

    /**
     * Sets currentPosition first so FilterItemCallback acts on this block. It then swaps in the
     * block's scroll listener from config.extras and opens the list with the block's stored
     * selected index, where -1 means none.
     */
    static void showDropdown(FilterPopupView v, int position) {
        v.currentPosition = position;
        if (v.dropdownWindow != null) {
            //清除原来的监听
            v.dropdownWindow.clearScrollListener();
            // Blocks without an entry in extras are left with no scroll listener after the clear
            // above.
            if (v.config.extras.containsKey(v.currentPosition)) {
                v.dropdownWindow.setScrollListener(v.config.extras.get(v.currentPosition));
            }
            v.dropdownWindow.showAt(v, (SingleLineAdapter) v.adapters.get(v.currentPosition), (int) ((LinearLayout) v.blockViews.get(v.currentPosition)).getTag(SELECTED_POS_KEY));
            v.updateUnfoldIcon();
        }
    }

    /**
     * Casts the stored adapter to GridAdapter, which only type 1 blocks store.
     */
    static void showGrid(FilterPopupView v, int position) {

        v.currentPosition = position;
        if (v.gridWindow != null) {
            v.gridWindow.showWith(v, (GridAdapter) v.adapters.get(position));
            v.updateUnfoldIcon();
        }
    }

    /* 更新展开时的icon*/
    private void updateUnfoldIcon() {
        // Uses the same COLOR_CHANGED_KEY flag as refreshArrow, but shows the unfolded icon
        // variant while a popup is open.
        boolean isChanged = (boolean) ((LinearLayout) blockViews.get(currentPosition)).getTag(COLOR_CHANGED_KEY);
        if (isChanged) {
            ((ImageView) arrowViews.get(currentPosition)).setImageResource(DrawableRes.ic_unfold_up_orange);
        } else {
            ((ImageView) arrowViews.get(currentPosition)).setImageResource(DrawableRes.ic_unfold_up_black);
        }
    }

    /**
     * Values are option indexes keyed by block position; a negative value leaves that block
     * unselected.
     */
    public final FilterPopupView setSelections(HashMap<Integer, Integer> selections) {
        config.selections = selections;
        return this;
    }

    // 按 selections 同步各项显示，不会回调监听
    public final void applySelection() {
        // With no selections the blocks are only rebuilt in their default, unfiltered state.
        if (config.selections.isEmpty()) {
            rebuildBlocks();
            return;
        }

        rebuildBlocks();
        if (config.selections == null) {
            throw new IllegalArgumentException("select参数不能为空");
        }
        for (int i = 0; i < config.titles.size(); i++) {
            if (config.selections.get(i) == null) {
                continue;
            }
            if (i >= config.data.size()) {
                continue;
            }
            if (config.data.get(i) == null) {
                continue;
            }
            // Example: with selections {1: 2}, data {1: [A, B, C]} and no selectedValues for block
            // 1, block 1 is flagged as filtered, stores 2 as its selected position, and shows
            // title C in C7 with ic_fold_down_orange.
            int position = config.selections.get(i);
            if (position >= 0) {
                //标记筛选框值是否已经改变，用于显示
                ((LinearLayout) blockViews.get(i)).setTag(COLOR_CHANGED_KEY, true);

                ((LinearLayout) blockViews.get(i)).setTag(SELECTED_POS_KEY, position);
                // Example: with selections {1: 0} and selectedValues {1: [0]}, the flag is reset
                // to false. The title then becomes A, and the branch below sets C_333333,
                // overriding the configured color set here.
                if (config.selectedValues.get(i) != null && config.selectedValues.get(i).size() > 0) {
                    for (int j = 0; j < config.selectedValues.get(i).size(); j++) {
                        if (position == config.selectedValues.get(i).get(j)) {
                            ((LinearLayout) blockViews.get(i)).setTag(COLOR_CHANGED_KEY, false);
                            if (config.colors.size() > i) {
                                ((TextView) titleViews.get(i)).setTextColor(ContextCompat.getColor(getContext(), config.colors.get(i)));
                            } else {
                                ((TextView) titleViews.get(i)).setTextColor(ContextCompat.getColor(getContext(), ColorResources.C_333333));
                            }
                            ((ImageView) arrowViews.get(i)).setImageResource(DrawableRes.ic_fold_down_black);
                        }
                    }
                }
                // A position past the block's options skips this block's title update; the blocks
                // after it are still applied.
                if (config.data.get(i) == null || position >= config.data.get(i).size()) {
                    continue;
                }
                String title = config.data.get(i).get(position);
                // Options may hold null strings; a null option leaves the title and arrow as set
                // above.
                if (title != null) {
                    ((TextView) titleViews.get(i)).setText(title);
                    boolean isChanged = (boolean) ((LinearLayout) blockViews.get(i)).getTag(COLOR_CHANGED_KEY);
                    if (isChanged) {
                        ((ImageView) arrowViews.get(i)).setImageResource(DrawableRes.ic_fold_down_orange);
                        ((TextView) titleViews.get(i)).setTextColor(ContextCompat.getColor(getContext(), ColorResources.C7));
                    } else {
                        ((ImageView) arrowViews.get(i)).setImageResource(DrawableRes.ic_fold_down_black);
                        ((TextView) titleViews.get(i)).setTextColor(ContextCompat.getColor(getContext(), ColorResources.C_333333));
                    }
                }
            }
        }
    }

    /**
     * Closes whichever popup is showing, checking the dropdown first; for the grid, its dismiss
     * listener then refreshes the arrow.
     */
    public final void dismissPopups() {
        if (dropdownWindow != null && dropdownWindow.isShowing()) {
            dropdownWindow.dismiss();
        } else if (gridWindow != null && gridWindow.isShowing()) {
            gridWindow.dismiss();
        }
    }

    /**
     * onOpen comes before a popup opens or a type 2 tap is reported, onOptionClick reports type 2
     * taps with the block index, and onOptionSelected reports dropdown choices with the option
     * index.
     */
    public interface FilterListener {

        void onOptionSelected(int pos);

        void onSelectionsChanged(ArrayList<Integer> selections);

        void onOpen();

        void onOptionClick(int pos);
    }
}
