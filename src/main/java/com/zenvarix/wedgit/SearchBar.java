/*
 * Builds a search row with a text field, a cancel label and a search label, and forwards the
 * user's actions to one SearchListener. The constructor reads the max length and hint from XML
 * attributes. It also wires a text watcher that greys out or enables the search label as the
 * trimmed text empties or fills, and a listener for the keyboard's search key. Both the label
 * click and the keyboard key hand the trimmed text to onSearch. refreshStyle swaps in another
 * palette and re-applies the button state so the new colours show at once.
 */
package com.zenvarix.wedgit;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import res.StyleableRes;

import com.zenvarix.dialog.widget.InputEditText;

public class SearchBar extends RelativeLayout implements View.OnClickListener, LifecycleObserver {
    private final Context context;

    private View searchLayout;
    private TextView cancelView;
    private TextView searchView;
    InputEditText searchEditText;

    SearchListener searchListener;
    /**
     * These are colour resource ids, not resolved colours; refreshStyle replaces both, and the
     * enable and disable methods resolve whichever ids are current.
     */
    private int disabledTextColor = ColorRes.im_bottom_text_disable;
    private int enabledTextColor = ColorRes.common_top_bar_right_string_color;

    public interface SearchListener {
        void cancel();

        void onSearch(String text);

        void onTextEmpty();
    }

    public SearchBar(Context context) {
        this(context, null);
    }

    public SearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        TypedArray ta = context.obtainStyledAttributes(attrs, StyleableRes.brivirelSearchBar);
        // The length cap defaults to 32 characters when the attribute is absent.
        int maxLength = ta.getInteger(StyleableRes.brivirelSearchBar_input_maxlength, 32);
        String searchHint = ta.getString(StyleableRes.brivirelSearchBar_search_hint);
        // The TypedArray is recycled once both values are read and cannot be used afterwards.
        ta.recycle();

        LayoutInflater.from(context).inflate(AppLayoutRes.ezvizsearch_lay, this);
        searchLayout = findViewById(ResourceIds.layout_search);
        cancelView = findViewById(ResourceIds.im_add_member_cancel);
        cancelView.setOnClickListener(this);
        searchView = findViewById(ResourceIds.im_add_member_search);
        searchView.setOnClickListener(this);
        searchEditText = findViewById(ResourceIds.im_search_et);
        searchEditText.setHint(searchHint);
        searchEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        searchEditText.addTextChangedListener(new SearchBarTextWatcher(this));
        searchEditText.setOnSearchListener(new SearchBarEditorActionListener(this));

        // This must follow setOnClickListener, which makes the search label clickable; starting
        // disabled matches the empty field.
        disableSearchButton();

    }

    public void setSearchFilters(InputFilter[] filters) {
        // This replaces every filter, including the constructor's max-length one, so pass a
        // LengthFilter again to keep the cap.
        searchEditText.setFilters(filters);
    }

    public void setSearchHint(String searchHint) {
        searchEditText.setHint(searchHint);
    }

    public void setDoSearchListener(SearchListener listener) {
        this.searchListener = listener;
    }

    final void disableSearchButton() {
        searchView.setTextColor(getResources().getColor(disabledTextColor));
        searchView.setClickable(false);
    }

    final void enableSearchButton() {
        searchView.setTextColor(getResources().getColor(enabledTextColor));
        searchView.setClickable(true);
    }

    public final void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager)
                context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
        searchEditText.clearFocus();
    }

    /**
     * Runs on ON_CREATE only once this view is registered as a lifecycle observer; focus is
     * requested even when no input method manager is available.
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
        searchLayout.setBackgroundColor(ContextCompat.getColor(context, ColorRes.C11));

        searchEditText.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(DrawableIds.icons_customer_search),
                null, context.getDrawable(DrawableIds.icons_qingkong), null);
        searchEditText.setBackground(context.getDrawable(DrawableIds.bg_corner_8_f8));
        searchEditText.setTextColor(ContextCompat.getColor(context, ColorRes.C_333333));
        cancelView.setTextColor(ContextCompat.getColor(context, ColorRes.C_333333));

        disabledTextColor = ColorRes.C_999999;
        enabledTextColor = ColorRes.C_333333;

        // Re-evaluates the empty state so the label picks up the colour just assigned;
        // whitespace-only text counts as empty.
        if (searchEditText.getText().toString().trim().length() == 0) {
            disableSearchButton();
        } else {
            enableSearchButton();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == cancelView) {
            if (searchListener != null) {
                searchListener.cancel();
            }
        } else if (v == searchView) {
            if (searchListener != null) {
                searchListener.onSearch(searchEditText.getText().toString().trim());
            }
        }
    }

    /**
     * text must be non-null, since its length places the cursor at the end.
     */
    public void setSearchText(String text) {
        searchEditText.setText(text);
        searchEditText.setSelection(text.length());
    }
}
