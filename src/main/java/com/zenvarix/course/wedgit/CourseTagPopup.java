/*
 * Shows a two-column grid of course tags in a drop-down popup and reports a choice only when the
 * OK button is pressed. The adapter's selections land in pending fields through onTagSelected; OK
 * copies them into the confirmed fields, calls TagSelectListener and has the adapter save its
 * selection, while tapping the placeholder copies the confirmed values back over the pending ones.
 * showAsDropDown restores the adapter from tags and selectedIndex, so setTags should run before
 * showing.
 */
package com.zenvarix.course.wedgit;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.res8.ViewIds;

import com.zenvarix.course.adapter.CourseTagAdapter;
import com.zenvarix.course.model.CourseTagInfo;
import com.zenvarix.uicomp.widget.BasePopupWindow;

import java.util.List;
import java.util.Objects;

public final class CourseTagPopup extends BasePopupWindow implements View.OnClickListener {
    public interface TagSelectListener {

        void onTagConfirmed(String tagName, int index, String tagNo, int selected);
    }

    /**
     * Confirmed values are what the listener last received; pending values follow the adapter
     * until OK or the placeholder resolves them.
     */
    private String confirmedTagNo;
    private String confirmedTagName;
    private int confirmedIndex;
    private String pendingTagNo;
    private String pendingTagName;
    private int pendingIndex;
    private TagSelectListener listener;
    private final View root;
    private List<CourseTagInfo> tags;
    private TextView clearButton;
    private TextView okButton;
    private int selectedIndex;
    private int pendingSelected;
    CourseTagAdapter tagAdapter;
    GridLayoutManager tagLayoutManager;
    private View placeholderView;

    /**
     * Only stores the list and selection; the adapter receives them at the next showAsDropDown.
     */
    public final void setTags(List<CourseTagInfo> tags, int selectedIndex) {
        this.tags = tags;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public void onClick(View v) {
        // Clear only calls clearSelection on the adapter; the popup stays open.
        if (v == this.clearButton) {
            this.tagAdapter.clearSelection();
        } else if (v == this.okButton) {
            this.confirmedTagName = this.pendingTagName;
            this.confirmedIndex = this.pendingIndex;
            this.confirmedTagNo = this.pendingTagNo;
            this.selectedIndex = this.pendingSelected;
            // The listener must be set through setListener before OK is pressed; it is called
            // before the adapter saves its selection and the popup closes.
            this.listener.onTagConfirmed(this.confirmedTagName, this.confirmedIndex, this.confirmedTagNo,
                    this.selectedIndex);
            this.tagAdapter.saveSelection();
            this.dismiss();
        } else if (v == this.placeholderView) {
            // dismissed without confirming: drop the pending choice
            this.pendingTagName = this.confirmedTagName;
            this.pendingIndex = this.confirmedIndex;
            this.pendingTagNo = this.confirmedTagNo;
            this.pendingSelected = this.selectedIndex;
            this.dismiss();
        }
    }

    @Override
    public final void showAsDropDown(View anchor) {
        this.showAsDropDown(anchor, 0, 0);
        // The adapter is reset to the stored tags and confirmed selection, so any choice left
        // unconfirmed is not shown again.
        this.tagAdapter.restoreSelection(this.tags, this.selectedIndex);
    }

    /**
     * Records the adapter's choice as pending without notifying anyone; pendingIndex is always set
     * to 0 here.
     */
    public static void onTagSelected(CourseTagPopup popup, String tagName, String tagNo, int selected) {
        popup.pendingTagName = tagName;
        popup.pendingIndex = 0;
        popup.pendingTagNo = tagNo;
        popup.pendingSelected = selected;
        Objects.requireNonNull(popup.listener);
    }

    public CourseTagPopup(View view, Context context) {
        super(view, -2);
        this.confirmedTagName = "";
        this.confirmedTagNo = "";
        this.confirmedIndex = 0;
        this.selectedIndex = 0;
        this.pendingTagName = "";
        this.pendingTagNo = "";
        this.pendingIndex = 0;
        this.pendingSelected = 0;
        this.root = view;
        this.tags = null;
        this.tagLayoutManager = null;
        // The adapter is created while tags is still null; setTags and showAsDropDown supply the
        // list later.
        RecyclerView tagRecyclerView = view.findViewById(ViewIds.tag_rv_view);
        this.tagLayoutManager = new GridLayoutManager(context, 2);
        tagRecyclerView.setLayoutManager(this.tagLayoutManager);
        this.tagAdapter = new CourseTagAdapter(context, this.tags);
        tagRecyclerView.setAdapter(this.tagAdapter);
        // TagSpanSizeLookup reads tagAdapter and tagLayoutManager back through this popup, and
        // both are assigned before the grid lays out any items.
        this.tagLayoutManager.setSpanSizeLookup(new TagSpanSizeLookup(
                this));
        this.tagAdapter.setListener((name, ids, count) -> onTagSelected(this, name, ids, count));
        this.clearButton = view.findViewById(ViewIds.tv_clear);
        this.clearButton.setOnClickListener(this);
        this.okButton = view.findViewById(ViewIds.tv_ok);
        this.okButton.setOnClickListener(this);
        this.placeholderView = view.findViewById(ViewIds.view_placehold_tag);
        this.placeholderView.setOnClickListener(this);
    }

    public final void setListener(TagSelectListener listener) {
        this.listener = listener;
    }
}
