/*
 * Holds the settings FilterPopupView reads when it builds and updates its filter blocks. Titles
 * and colors are lists indexed by block position. Options, display type, initial selection,
 * selections that don't count as filtered, and scroll listeners are maps keyed by block position.
 * It also holds the listener that receives the view's callbacks.
 */
package com.zenvarix.uicomp.widget.filterview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import scroll.StaggeredScrollListener;

public final class FilterConfig implements Cloneable {


    // 标题
    public List<String> titles = new ArrayList<>(3);

    // 标题颜色
    public List<Integer> colors = new ArrayList<>(3);

    // 每项的选项列表
    public HashMap<Integer, List<String>> data = new HashMap<>(3);

    //0 单列下拉弹窗 1 网格弹窗 2 仅回调点击
    public HashMap<Integer, Integer> types = new HashMap<>(3);

    // 每项初始选中的下标
    public HashMap<Integer, Integer> selections = new HashMap<>(3);

    // 选中后不标记为已筛选的下标
    public HashMap<Integer, List<Integer>> selectedValues = new HashMap<>(3);

    //scrolllistener
    public HashMap<Integer, StaggeredScrollListener> extras = new HashMap<>(3);

    public FilterPopupView.FilterListener listener;

    @Override
    protected final Object clone() throws CloneNotSupportedException {
        FilterConfig config = null;
        try {
            // Object.clone copies fields one by one, so the copy shares these same lists, maps and
            // listener with the source.
            Object clone = super.clone();
            config = (FilterConfig) clone;
        } catch (CloneNotSupportedException ignored) {
        }
        return config;
    }
}
