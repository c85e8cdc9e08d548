/*
 * Search row with no search button: it has a text field and a cancel label. SearchNoBtnTextWatcher
 * pushes every edit straight to the listener's onSearch, so the caller filters as the user types.
 * Setup reads the max length and hint from XML attributes like SearchBar does, but adds no
 * keyboard search action and keeps no enabled or disabled state. refreshStyle only repaints
 * colours and drawables.
 */
package com.zenvarix.wedgit;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.res2.AppLayoutRes;
import app.res2.ColorRes;
import app.res2.DrawableIds;
import app.res2.ResourceIds;
import app.res2.StringResources;
import res.StyleableRes;

import com.zenvarix.dialog.widget.InputEditText;

public class SearchBarWithNoSearchBtn extends RelativeLayout implements View.OnClickListener, LifecycleObserver {
    private final Context context;

    private LinearLayout searchLayout;
    private TextView cancelView;
    InputEditText searchEditText;

    SearchNoBtnListener searchListener;
    /**
     * Holds the hint applied at construction; setSearchHint changes the field but leaves this
     * field unchanged.
     */
    private String searchHint;

    public interface SearchNoBtnListener {
        void onSearch(String text);

        void cancel();
    }

    public SearchBarWithNoSearchBtn(Context context) {
        this(context, null);
    }

    public SearchBarWithNoSearchBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        TypedArray ta = context.obtainStyledAttributes(attrs, StyleableRes.brivirelSearchBar);
        // The length cap defaults to 64 characters when the attribute is absent.
        int maxLength = ta.getInteger(StyleableRes.brivirelSearchBar_input_maxlength, 64);
        searchHint = ta.getString(StyleableRes.brivirelSearchBar_search_hint);
        // With no hint attribute, the hint falls back to the customer_search_hint string resource.
        if (null == searchHint) {
            searchHint = getResources().getString(StringResources.customer_search_hint);
        }
        ta.recycle();
        LayoutInflater.from(context).inflate(AppLayoutRes.ezvizsearch_lay_nosearch, this);
        searchLayout = findViewById(ResourceIds.layout_search);
        cancelView = findViewById(ResourceIds.tv_search_cancel);
        cancelView.setOnClickListener(this);
        searchEditText = findViewById(ResourceIds.et_search);
        searchEditText.setHint(searchHint);
        searchEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        // This watcher is the only path to onSearch; no editor-action listener is attached.
        searchEditText.addTextChangedListener(new SearchNoBtnTextWatcher(this));

    }

    public void setSearchFilters(InputFilter[] filters) {
        // This also replaces the constructor's length filter; include a LengthFilter to keep a
        // cap.
        searchEditText.setFilters(filters);
    }

    public void setSearchHint(String searchHint) {
        searchEditText.setHint(searchHint);
    }

    public void setDoSearchListener(SearchNoBtnListener listener) {
        this.searchListener = listener;
    }

    public final void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager)
                context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
        searchEditText.clearFocus();
    }

    /**
     * Invoked on ON_CREATE only once this view is added as a lifecycle observer; focus is
     * requested even when the input method manager is null.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void showKeyboard() {
        InputMethodManager imm = (InputMethodManager)
                context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(searchEditText, 0);
        }
        searchEditText.requestFocus();
    }

    public final void refreshStyle() {
        searchLayout.setBackgroundColor(ContextCompat.getColor(context,ColorRes.C11));

        searchEditText.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(DrawableIds.icons_customer_search),
                null, context.getDrawable(DrawableIds.icons_qingkong), null);
        searchEditText.setBackground(context.getDrawable(DrawableIds.bg_corner_8_f8));
        searchEditText.setTextColor(ContextCompat.getColor(context,ColorRes.C_333333));
        cancelView.setTextColor(ContextCompat.getColor(context,ColorRes.C_333333));
    }

    @Override
    public void onClick(View v) {
        // Clicks from views other than the cancel label are ignored.
        if (v == cancelView) {
            if (searchListener != null) {
                searchListener.cancel();
            }
        }
    }

    /**
     * A null text throws when the cursor is placed. setText also triggers the watcher, so onSearch
     * runs with the new text.
     */
    public void setSearchText(String text) {
        searchEditText.setText(text);
        searchEditText.setSelection(text.length());

    }
}
