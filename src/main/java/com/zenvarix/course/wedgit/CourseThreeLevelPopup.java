/*
 * Shows a drop-down popup with three linked category lists and reports the chosen category id and
 * name through CategorySelectListener. firstIndex, secondIndex and thirdIndex are the shared
 * selection: the constructor and reset build all three RecyclerViews, the click handlers move the
 * indices and refill the lists to their right, and showAsDropDown applies the indices and scrolls
 * each list. A level with more than two children gets an "all" entry inserted at the front of its
 * list when the first child's id differs from the parent's, so the caller's data is changed in
 * place. A second-level row without children, or any third-level row, is reported to the listener.
 */
package com.zenvarix.course.wedgit;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.res8.StringResources;
import app.res8.ViewIds;

import com.zenvarix.course.adapter.FirstCategoryAdapter2;
import com.zenvarix.course.adapter.PopCategoryAdapter;
import com.zenvarix.course.adapter.SecondCategoryAdapter;
import com.zenvarix.course.model.FirstCourseCategory;
import com.zenvarix.course.model.SecondCourseCategory;
import com.zenvarix.uicomp.widget.BasePopupWindow;

import java.util.ArrayList;
import dispatch.PositionDispatcher;

public final class CourseThreeLevelPopup extends BasePopupWindow implements View.OnClickListener {
    public interface CategorySelectListener {
        void onCategorySelected(String id, String name);
    }

    /**
     * Same rule as the category popup: rows above the first visible row or below the last use
     * scrollToPosition, and a visible row is scrolled by its child's top offset so it lands at the
     * top.
     */
    public static void scrollToItem(LinearLayoutManager lm, RecyclerView rv, int position) {
        int firstVisibleItemPosition = lm.findFirstVisibleItemPosition();
        int lastVisibleItemPosition = lm.findLastVisibleItemPosition();
        if (position <= firstVisibleItemPosition) {
            rv.scrollToPosition(position);
        } else if (position <= lastVisibleItemPosition) {
            int top = rv.getChildAt(position - firstVisibleItemPosition).getTop();
            rv.scrollBy(0, top);
        } else {
            rv.scrollToPosition(position);
        }
    }

    /**
     * secondIndex indexes categories[firstIndex].child and thirdIndex that entry's child list;
     * showAsDropDown raises each by one when it inserts an "all" entry ahead of them.
     */
    private int firstIndex;
    private int secondIndex;
    private int thirdIndex;
    private LinearLayoutManager firstLayoutManager;
    private LinearLayoutManager secondLayoutManager;
    private LinearLayoutManager thirdLayoutManager;
    /**
     * Held by reference and changed here: empty child lists are rebuilt and "all" entries are
     * inserted into them.
     */
    private ArrayList<FirstCourseCategory> categories;
    private Context context;
    public CategorySelectListener listener;
    private RecyclerView firstRecyclerView;
    private FirstCategoryAdapter2 firstAdapter;
    private RecyclerView secondRecyclerView;
    private SecondCategoryAdapter secondAdapter;
    private RecyclerView thirdRecyclerView;
    private PopCategoryAdapter thirdAdapter;
    private View placeholderView;
    private View anchorView;


    /**
     * Stores a new selection and rebuilds all three lists; the popup is not shown.
     */
    public final void reset(int firstIndex, int secondIndex, int thirdIndex) {
        this.firstIndex = firstIndex;
        this.secondIndex = secondIndex;
        this.thirdIndex = thirdIndex;
        this.initFirstList();
        this.initSecondList();
        this.initThirdList();
    }

    @Override
    public void onClick(View v) {
        if (this.placeholderView == v) {
            this.dismiss();
        }

    }

    @Override
    public final void showAsDropDown(View anchor) {
        // The popup is shown first; an out-of-range firstIndex or secondIndex is caught and the
        // lists keep their earlier contents.
        this.showAsDropDown(anchor, 0, 0);
        FirstCourseCategory first;
        try {
            first = this.categories.get(this.firstIndex);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
            return;
        }

        // A first-level category without children gets the list from createChildBySelf before
        // secondIndex is used on it.
        if (first.child == null || first.child.size() == 0) {
            first.child = first.createChildBySelf();
        }

        SecondCourseCategory second;
        try {
            second = first.child.get(this.secondIndex);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
            return;
        }

        this.firstAdapter.setCategories(this.categories, this.firstIndex);
        // prepend an "all" entry once; the selection shifts by one
        if (first.child != null && first.child.size() > 2 && first.child.get(0).id != first.id) {
            first.child.add(0, first.createAllSecondItemByFirstCategory());
            // Example: children A, B, C with secondIndex 1 (B) become All, A, B, C and secondIndex
            // becomes 2, still B; second was read before the insert, so it still refers to B.
            ++this.secondIndex;
        }

        this.secondAdapter.setCategories(first.child, this.secondIndex);
        if (first.child != null && first.child.size() > 0) {
            // The third level follows the same rule: more than two children and no "all" entry yet
            // means one is inserted and thirdIndex moves up by one.
            if (second.child != null && second.child.size() > 2 && second.child.get(0).id != second.id) {
                second.child.add(0, second.createAllThirdCateBySelft());
                ++this.thirdIndex;
            }

            this.thirdAdapter.setData(second.child);
        } else {
            this.thirdAdapter.setData(null);
        }

        // Scrolling comes last so it uses the shifted indices.
        scrollToItem(this.firstLayoutManager, this.firstRecyclerView, this.firstIndex);
        scrollToItem(this.secondLayoutManager, this.secondRecyclerView, this.secondIndex);
        scrollToItem(this.thirdLayoutManager, this.thirdRecyclerView, this.thirdIndex);
    }

    /**
     * Selecting a first-level row resets both lower indices, builds or prefixes its children,
     * shows them with -1 as selection and clears the third list; nothing is reported. Unlike
     * showAsDropDown, secondIndex stays 0, which after an insert is the "all" entry.
     */
    public static void onFirstItemClick(CourseThreeLevelPopup popup, int index) {
        popup.firstIndex = index;
        popup.secondIndex = 0;
        popup.thirdIndex = 0;
        if (popup.categories.get(index).child == null || popup.categories.get(popup.firstIndex).child.size() == 0) {
            popup.categories.get(popup.firstIndex).child = popup.categories.get(popup.firstIndex).createChildBySelf();
        }
        if (popup.categories.get(index).child.size() > 2 && popup.categories.get(index).child.get(0).id != popup.categories.get(index).id) {
            popup.categories.get(index).child.add(0, popup.categories.get(index).createAllSecondItemByFirstCategory());
        }

        popup.secondAdapter.setCategories(popup.categories.get(popup.firstIndex).child, -1);
        popup.thirdAdapter.setData(null);
    }

    private void initFirstList() {
        this.firstRecyclerView = this.anchorView.findViewById(ViewIds.first_rv_view);
        this.firstLayoutManager = new LinearLayoutManager(this.context);
        this.firstRecyclerView.setLayoutManager(this.firstLayoutManager);
        this.firstAdapter = new FirstCategoryAdapter2(this.context, this.categories);
        this.firstRecyclerView.setAdapter(this.firstAdapter);
        this.firstAdapter.setListener(new PositionDispatcher(this, 8));
        this.firstAdapter.setCategories(this.categories, this.firstIndex);
    }

    private void initSecondList() {
        this.secondRecyclerView = this.anchorView.findViewById(ViewIds.second_rv_view);
        this.secondLayoutManager = new LinearLayoutManager(this.context);
        this.secondRecyclerView.setLayoutManager(this.secondLayoutManager);
        // Initial data is the first category's children, or null when categories is null or empty.
        this.secondAdapter = new SecondCategoryAdapter(this.context,
                this.categories == null || this.categories.isEmpty() ? null : this.categories.get(0).child);
        this.secondRecyclerView.setAdapter(this.secondAdapter);
        this.secondAdapter.setListener(new SecondCategoryAdapter.SecondCategoryListener() {
            @Override
            public final void onCategorySelected(int position) {
                // Both indices are set before anything else because the code below reads
                // secondIndex.
                secondIndex = position;
                thirdIndex = 0;
                // a second-level entry without children is selected directly
                if (categories.get(firstIndex).child.get(position).child == null
                        || categories.get(firstIndex).child.get(position).child.size() == 0) {
                    // A row named like the str_all string reports the parent category's name
                    // together with that row's id.
                    String name = categories.get(firstIndex).child.get(position).cate_name
                            .equals(context.getResources().getString(StringResources.str_all))
                            ? categories.get(firstIndex).cate_name
                            : categories.get(firstIndex).child.get(position).cate_name;
                    listener.onCategorySelected(categories.get(firstIndex).child.get(position).id, name);
                }

                // The second list is re-marked even after a report, then the third list gets the
                // row's children, prefixed with an "all" entry when there are more than two; a
                // childless row passes its null or empty list.
                secondAdapter.setCategories(categories.get(firstIndex).child, position);
                if (categories.get(firstIndex).child != null && categories.get(firstIndex).child.size() > 0) {
                    if (categories.get(firstIndex).child.get(secondIndex).child != null
                            && categories.get(firstIndex).child.get(secondIndex).child.size() > 2
                            && categories.get(firstIndex).child.get(secondIndex).child.get(0).id
                            != categories.get(firstIndex).child.get(secondIndex).id) {
                        categories.get(firstIndex).child.get(secondIndex).child.add(0,
                                categories.get(firstIndex).child.get(secondIndex).createAllThirdCateBySelft());
                    }

                    thirdAdapter.setData(categories.get(firstIndex).child.get(secondIndex).child);
                } else {
                    thirdAdapter.setData(null);
                }
            }
        });

        // A null list or out-of-range firstIndex is printed and the adapter keeps its initial
        // data.
        try {
            this.secondAdapter.setCategories(this.categories.get(this.firstIndex).child, this.secondIndex);
        } catch (IndexOutOfBoundsException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    private void initThirdList() {
        this.thirdRecyclerView = this.anchorView.findViewById(ViewIds.third_rv_view);
        // The third list starts with the children of the first second-level entry, or null when
        // any level above it is missing or empty.
        if (this.categories == null || this.categories.isEmpty() || this.categories.get(0).child == null || this.categories.get(0).child.size() <= 0) {
            this.thirdAdapter = new PopCategoryAdapter(this.context, null);
        } else {
            this.thirdAdapter = new PopCategoryAdapter(this.context, this.categories.get(0).child.get(0).child);
        }

        this.thirdLayoutManager = new LinearLayoutManager(this.context);
        this.thirdRecyclerView.setLayoutManager(this.thirdLayoutManager);
        this.thirdRecyclerView.setAdapter(this.thirdAdapter);
        this.thirdAdapter.setClickListener(new PopCategoryAdapter.ItemClickListener() {
            @Override
            public final void onItemClick(int position) {
                // Any third-level row is reported; one named like str_all reports its second-level
                // parent's name instead. Every exception, such as an index left stale, is printed
                // and nothing is reported.
                try {
                    String name = categories.get(firstIndex).child.get(secondIndex).child.get(position).cate_name
                            .equals(context.getResources().getString(StringResources.str_all))
                            ? categories.get(firstIndex).child.get(secondIndex).cate_name
                            : categories.get(firstIndex).child.get(secondIndex).child.get(position).cate_name;
                    listener.onCategorySelected(categories.get(firstIndex).child.get(secondIndex).child.get(position).id,
                            name);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // When any level on the way is missing or out of range, the third list is set to null.
        try {
            this.thirdAdapter.setData(this.categories.get(this.firstIndex).child.get(this.secondIndex).child);
        } catch (IndexOutOfBoundsException | NullPointerException e) {
            this.thirdAdapter.setData(null);
        }
    }

    /**
     * Lists are built immediately with all indices at 0; reset supplies other indices later.
     */
    public CourseThreeLevelPopup(View anchorView, Context context, ArrayList<FirstCourseCategory> categories) {
        super(anchorView, -1);
        this.context = context;
        this.anchorView = anchorView;
        this.categories = categories;
        this.placeholderView = anchorView.findViewById(ViewIds.view_placehold_cate);
        this.placeholderView.setOnClickListener(this);
        this.initFirstList();
        this.initSecondList();
        this.initThirdList();
    }
}
