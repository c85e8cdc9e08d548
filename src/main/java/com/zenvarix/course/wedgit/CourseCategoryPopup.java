/*
 * Shows a drop-down popup with a category list and, when showSecondLevel is set, a sub-category
 * list beside it, and reports a category number and name through CategoryListener. The constructor
 * and reset both build the two RecyclerViews from the anchor view, each with a new
 * LinearLayoutManager and adapter. firstIndex and secondIndex are the shared selection: the click
 * handlers update them, and showAsDropDown pushes them into the adapters and scrolls both lists to
 * them. onFirstItemClick either refills the second list or, in one-level mode, reports straight
 * away; onSecondItemClick always reports.
 */
package com.zenvarix.course.wedgit;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.res8.ViewIds;

import com.zenvarix.course.adapter.CourseCateAdapter;
import com.zenvarix.course.adapter.SubCategoryAdapter;
import com.zenvarix.course.model.CourseCateBean;
import com.zenvarix.uicomp.widget.BasePopupWindow;

import java.util.List;
import androidx.camera.core.ScreenCallbackForwarder;

public final class CourseCategoryPopup extends BasePopupWindow implements View.OnClickListener {
    public interface CategoryListener {
        void onCategorySelected(String cateNo, String name);
    }

    /**
     * Tries to bring position to the top of the list. A row at or above the first visible row, or
     * below the last one, goes through scrollToPosition; a row already on screen is scrolled by
     * its child's top offset. Example: first visible 3, last 8, position 5 gives child index 2,
     * and scrolling by that child's top puts row 5 at the top.
     */
    public static void scrollToItem(LinearLayoutManager lm, RecyclerView rv, int position) {
        int firstPosition = lm.findFirstVisibleItemPosition();
        int lastPosition = lm.findLastVisibleItemPosition();
        if (position <= firstPosition) {
            rv.scrollToPosition(position);
        } else if (position <= lastPosition) {
            int top = rv.getChildAt(position - firstPosition).getTop();
            rv.scrollBy(0, top);
        } else {
            rv.scrollToPosition(position);
        }
    }

    private List<CourseCateBean.CateListDTO> categories;
    private Context context;
    private RecyclerView firstRecyclerView;
    private CourseCateAdapter firstAdapter;
    private RecyclerView secondRecyclerView;
    private SubCategoryAdapter secondAdapter;
    private LinearLayoutManager firstLayoutManager;
    private LinearLayoutManager secondLayoutManager;
    /**
     * Selected rows of the two lists; secondIndex indexes the sub-category list of
     * categories[firstIndex].
     */
    private int firstIndex;
    private int secondIndex;
    private boolean showSecondLevel;
    public CategoryListener listener;
    private View placeholderView;
    private View anchorView;

    /**
     * Stores a new selection and rebuilds both lists with fresh layout managers and adapters; it
     * does not show the popup.
     */
    public final void reset(int firstIndex, int secondIndex, int thirdIndex) {
        this.firstIndex = firstIndex;
        this.secondIndex = secondIndex;
        this.initFirstList();
        this.initSecondList();
    }

    @Override
    public void onClick(View v) {
        if (this.placeholderView == v) {
            this.dismiss();
        }

    }

    @Override
    public final void showAsDropDown(View anchor) {
        // The popup is shown first, so an out-of-range firstIndex (for example 4 with three
        // categories) is caught after it is visible and leaves the adapters as they were.
        this.showAsDropDown(anchor, 0, 0);
        CourseCateBean.CateListDTO category;
        try {
            category = this.categories.get(this.firstIndex);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
            return;
        }

        // Re-applies the stored selection to both adapters before scrolling, because clicks may
        // have moved the indices since the lists were built.
        this.firstAdapter.setCates(this.categories, this.firstIndex);
        this.secondAdapter.setSubCates(category.getSubCateList(), this.secondIndex);
        scrollToItem(this.firstLayoutManager, this.firstRecyclerView, this.firstIndex);
        scrollToItem(this.secondLayoutManager, this.secondRecyclerView, this.secondIndex);
    }

    /**
     * Selecting a category resets secondIndex to 0. In two-level mode the sub-list is refilled
     * with -1 as its selection and nothing is reported yet; otherwise the category's number and
     * name go to the listener, which must already be set.
     */
    public static void onFirstItemClick(CourseCategoryPopup popup, int position) {
        popup.firstIndex = position;
        popup.secondIndex = 0;
        if (popup.showSecondLevel) {
            popup.secondAdapter.setSubCates((popup.categories.get(position)).getSubCateList(), -1);
        } else {
            // the listener wraps the category screen that receives the selection
            popup.listener.onCategorySelected((popup.categories.get(position)).getCateNo(),
                    (popup.categories.get(popup.firstIndex)).getCateName());
        }

    }

    /**
     * Reads the sub-category from the list of the currently selected category, so firstIndex must
     * still match the list the second adapter is showing.
     */
    public static void onSecondItemClick(CourseCategoryPopup popup, int position) {
        popup.secondIndex = position;
        String secondName = (popup.categories.get(popup.firstIndex)).getSubCateList().get(popup.secondIndex).getCateName();
        String secondNo = (popup.categories.get(popup.firstIndex)).getSubCateList().get(popup.secondIndex).getCateNo();
        popup.listener.onCategorySelected(secondNo, secondName);
    }

    private void initFirstList() {
        this.firstRecyclerView = this.anchorView.findViewById(ViewIds.first_rv_view);
        this.firstLayoutManager = new LinearLayoutManager(this.context);
        this.firstRecyclerView.setLayoutManager(this.firstLayoutManager);
        this.firstAdapter = new CourseCateAdapter(this.context, this.categories);
        this.firstRecyclerView.setAdapter(this.firstAdapter);
        this.firstAdapter.setListener(new ScreenCallbackForwarder(
                this, 8));
        this.firstAdapter.setCates(this.categories, this.firstIndex);
    }

    private void initSecondList() {
        this.secondRecyclerView = this.anchorView.findViewById(ViewIds.second_rv_view);
        this.secondLayoutManager = new LinearLayoutManager(this.context);
        this.secondRecyclerView.setLayoutManager(this.secondLayoutManager);
        // The adapter starts with the first category's sub-list, or null when there are no
        // categories; the setSubCates call below then switches it to the selected category's list.
        this.secondAdapter = new SubCategoryAdapter(this.context,
                this.categories == null || this.categories.isEmpty() ? null :
                        this.categories.get(0).getSubCateList());
        this.secondRecyclerView.setAdapter(this.secondAdapter);
        this.secondAdapter.setListener(position -> onSecondItemClick(this, position));

        // Only an out-of-range firstIndex is caught; the second list then keeps its initial
        // contents.
        try {
            if (this.categories != null) {
                this.secondAdapter.setSubCates(this.categories.get(this.firstIndex).getSubCateList(), this.secondIndex);
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }

        // In one-level mode the second list is GONE, so only the first list shows.
        this.secondRecyclerView.setVisibility(this.showSecondLevel ? View.VISIBLE : View.GONE);
    }

    public CourseCategoryPopup(View anchorView, Context context, List<CourseCateBean.CateListDTO> categories,
                               boolean showSecondLevel) {
        super(anchorView, -1);
        this.showSecondLevel = showSecondLevel;
        this.context = context;
        this.anchorView = anchorView;
        this.categories = categories;
        // Tapping the placeholder area reaches onClick and dismisses the popup; the lists are
        // built right away from categories with both indices at 0.
        this.placeholderView = anchorView.findViewById(ViewIds.view_placehold_cate);
        this.placeholderView.setOnClickListener(this);
        this.initFirstList();
        this.initSecondList();
    }
}
