/*
 * A popup that lists course tags in a three-column grid and keeps two copies of the choice. The
 * "selected" fields hold the pending choice and are written live by TagSelectListener as the
 * adapter reports changes. The "saved" fields hold the last confirmed choice. Confirm copies
 * pending into saved and reports it; tapping the placeholder copies saved back into pending, which
 * discards the change. setTagData only stores the list and mode; the adapter receives them when
 * showAsDropDown(View) runs. The callback must be set before any tag change or confirm.
 */
package com.zenvarix.course.wedgit;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.res8.ViewIds;

import com.zenvarix.course.adapter.CourseTagAdapter2;
import com.zenvarix.course.model.CourseTagInfo;

import java.util.List;

public final class TagFilterPopup extends com.zenvarix.uicomp.widget.BasePopupWindow implements View.OnClickListener {
    /**
     * Package-private because TagSelectListener calls it directly.
     */
    TagFilterCallback callback;
    private Context context;
    private View contentView;
    /**
     * Package-private so TagSpanSizeLookup2 can read the span count, which is 3.
     */
    GridLayoutManager layoutManager;
    private TextView clearView = null;
    private TextView confirmView = null;
    private RecyclerView tagRecyclerView = null;
    private View placeholderView = null;
    /**
     * Last confirmed selection, restored into the selected fields when the popup is dismissed
     * through the placeholder.
     */
    private String savedTagName = "";
    private String savedTagCode = "";
    private int savedTagPosition = 0;
    private int tagMode = 0;
    private List<CourseTagInfo> tagList = null;
    /**
     * Pending selection, written by TagSelectListener and committed only by the confirm button.
     */
    String selectedTagName = "";
    String selectedTagCode = "";
    int selectedTagPosition = 0;
    int selectedTagMode = 0;
    /**
     * Package-private for TagSpanSizeLookup2, which asks it for header and footer positions.
     */
    CourseTagAdapter2 tagAdapter = null;
    public interface TagFilterCallback {
        void onTagModeChanged(int i7);

        void onTagSelected(String str, int i7, String str2, int i11);
    }

    public TagFilterPopup(View view, Context context) {
        super(view, -2);
        this.layoutManager = null;
        this.context = context;
        this.contentView = view;
        this.tagList = null;
        RecyclerView recyclerView = view.findViewById(ViewIds.tag_rv_view);
        this.tagRecyclerView = recyclerView;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this.context, 3);
        this.layoutManager = gridLayoutManager;
        recyclerView.setLayoutManager(gridLayoutManager);
        // Built with a null list; real tags arrive through updateTags in showAsDropDown.
        CourseTagAdapter2 courseTagAdapter2 = new CourseTagAdapter2(this.context, this.tagList);
        this.tagAdapter = courseTagAdapter2;
        this.tagRecyclerView.setAdapter(courseTagAdapter2);
        this.layoutManager.setSpanSizeLookup(new TagSpanSizeLookup2(this));
        this.tagAdapter.setOnFilterChangeListener(new TagSelectListener(this));
        TextView textView = this.contentView.findViewById(ViewIds.tv_clear);
        this.clearView = textView;
        textView.setOnClickListener(this);
        TextView textView2 = this.contentView.findViewById(ViewIds.tv_ok);
        this.confirmView = textView2;
        textView2.setOnClickListener(this);
        this.placeholderView = this.contentView.findViewById(ViewIds.view_placehold_tag);
        this.placeholderView.setOnClickListener(this);
    }

    /**
     * Stores data only; nothing is shown until the next showAsDropDown(View) call.
     */
    public final void setTagData(List<CourseTagInfo> list, int i7) {
        this.tagList = list;
        this.tagMode = i7;
    }

    @Override
    public void onClick(View view) {
        // Clear only resets the adapter; the selected and saved fields are not touched here.
        if (view == this.clearView) {
            this.tagAdapter.reset();
            return;
        }
        // Commits pending values to saved, tells the callback, then calls saveState on the adapter
        // before closing.
        if (view == this.confirmView) {
            this.savedTagName = this.selectedTagName;
            this.savedTagPosition = this.selectedTagPosition;
            String str = this.selectedTagCode;
            this.savedTagCode = str;
            int i7 = this.selectedTagMode;
            this.tagMode = i7;
            this.callback.onTagSelected(this.savedTagName, this.savedTagPosition, str, i7);
            this.tagAdapter.saveState();
            dismiss();
            return;
        }
        // Dismissing through the placeholder rolls the pending values back to the saved ones
        // without calling the callback.
        if (view == this.placeholderView) {
            this.selectedTagName = this.savedTagName;
            this.selectedTagPosition = this.savedTagPosition;
            this.selectedTagCode = this.savedTagCode;
            this.selectedTagMode = this.tagMode;
            dismiss();
        }
    }

    /**
     * Shows the popup at zero offset, then pushes the latest list and mode from setTagData into
     * the adapter.
     */
    @Override
    public final void showAsDropDown(View view) {
        showAsDropDown(view, 0, 0);
        this.tagAdapter.updateTags(this.tagList, this.tagMode);
    }

    public final void resetSelection() {
        this.tagAdapter.reset();
    }

    public final void setCallback(TagFilterCallback tagFilterCallback) {
        this.callback = tagFilterCallback;
    }
}
