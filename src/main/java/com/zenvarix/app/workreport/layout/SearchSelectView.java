/*
 * Form field that shows a title and a selected value, and stores the selection as one
 * "&"-separated string. A tap on the row goes to SearchSelectClickListener. The search result is
 * later passed to handleSearchResult, which accepts it only when its tag equals template.name; it
 * then clears the error border, stores and shows the value and notifies the value-change listener.
 * required decides whether an empty selection reads back as null (1) or as "" (any other value),
 * and setRequired(0) also appends an optional marker to the title.
 */
package com.zenvarix.app.workreport.layout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.res5.ColorResourceIds;
import app.res5.DrawableIds;
import app.res5.LayoutRes;
import app.res5.StringIds;
import app.res5.ViewIds;

import com.zenvarix.app.workreport.model.SingleTemplateItem;

@SuppressLint("ViewConstructor")
public class SearchSelectView extends BaseLinearLayout{

    private TextView titleView;

    private TextView valueView;

    private RelativeLayout container;

    /**
     * null means nothing is selected; setValue stores null for any empty input.
     */
    private String value = null;

    /**
     * Defaults to 1, so an empty selection reads as null until setRequired changes it.
     */
    private int required = 1;

    /**
     * Its name is the tag a search result must carry for this field to accept it.
     */
    SingleTemplateItem template;

    private VisibilityChangeListener visibilityChangeListener;

    private OnValueChangedListener valueChangeListener;

    private Context context;

    public SearchSelectView(Context context, SingleTemplateItem template) {
        super(context);
        this.context = context;
        this.template = template;
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(LayoutRes.text_arrow_lay, this);
        container = findViewById(ViewIds.weight_lay);
        valueView = findViewById(ViewIds.tv_value);
        titleView = findViewById(ViewIds.tv_title);
        container.setOnClickListener(new SearchSelectClickListener(this));
        setOnTouchListener(new ConsumeTouchListener());
    }

    /**
     * Returns the accepted value, or "" when the tag does not match or no value came back; in the
     * "" case nothing on the field changes. data must not be null.
     */
    public final String handleSearchResult(Intent data) {
        String searchTag = data.getStringExtra("extra_search_tag");
        // The emptiness check also rules out a null tag before equals is called.
        if (!TextUtils.isEmpty(searchTag) && searchTag.equals(template.name)) {
            String selectValue = data.getStringExtra("extra_search_selectvalue");
            if (!TextUtils.isEmpty(selectValue)) {
                setNormalBackground();
                setValue(selectValue);
                if (valueChangeListener!=null) {
                    valueChangeListener.onValueChanged(true);
                }
                return selectValue;
            }
        }
        return "";
    }

    /**
     * Same rule as getValue: null for an empty required field, otherwise never null.
     */
    @Override
    public String getDraft() {
        if (required==1) {
            return value;
        } else {
            return value == null ? "" : value;
        }
    }

    @Override
    public String getTitle() {
        return com.airbnb.lottie.parser.moshi.FieldText.of(titleView);
    }

    @Override
    public String getValue() {
        if (required==1) {
            return value;
        } else {
            return value == null ? "" : value;
        }
    }

    /**
     * Forwards only the new visibility to the listener, for changes to this view or to one of its
     * ancestors.
     */
    @Override
    protected final void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (this.visibilityChangeListener != null) {
            this.visibilityChangeListener.onVisibilityChanged(visibility);
        }
    }


    /**
     * Only 0 changes the title, by appending the optional-fill text after the current title. Call
     * it once and after setTitle: a second call appends the text again, and a later setTitle
     * removes it.
     */
    public void setRequired(int required) {
        this.required = required;
        if (required == 0) {
            String title = titleView.getText().toString();
            String newTitle = com.alipay.mobile.common.logging.util.monitor.StringHelper.concat(title,
                    getContext().getString(StringIds.str_work_option_fill));
            SpannableStringBuilder builder = new SpannableStringBuilder(newTitle);
            // Both spans cover only the appended part, from title.length() to the end: colour
            // ColorResourceIds.C2 and 12 dp text.
            builder.setSpan(new ForegroundColorSpan(getResources().getColor(ColorResourceIds.C2)), title.length(), newTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new AbsoluteSizeSpan(12, true), title.length(), newTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            titleView.setText(builder);
        }
    }

    /**
     * Empty input sets value to null but leaves the displayed text as it was.
     */
    @Override
    public void setValue(String value) {
        if (TextUtils.isEmpty(value)) {
            this.value = null;
        } else {
            this.value = value;
            // the value is "&"-separated; its second part is the text shown
            String[] split = value.split("&");
            // Only exactly three parts are displayed; "a&b&c" shows "b". Other counts are stored
            // but not shown. String.split drops trailing empty parts, so "a&b&" has two parts and
            // is not shown.
            if (split.length == 3) {
                valueView.setText(split[1]);
                // Switches the text to colour C1 once a selection is displayed; clearing the value
                // does not switch it back.
                valueView.setTextColor(context.getResources().getColor(ColorResourceIds.C1));
            }
        }
    }

    public void setOnVisibilityChangeListener(VisibilityChangeListener visibilityChangeListener) {
        this.visibilityChangeListener = visibilityChangeListener;
    }

    @Override
    public final void setNormalBackground(){
        container.setBackgroundResource(DrawableIds.draw_dynamic_normal);
    }

    @Override
    public final void showError(){
        container.setBackgroundResource(DrawableIds.draw_dynamic_error);
    }

    @Override
    public void setTitle(String title) {
        titleView.setText(title);
    }

    @Override
    public String getErrorToastStr() {
        return context.getString(StringIds.str_select_object_hint);
    }

    public void setValueChangeListener(OnValueChangedListener listener) {
        valueChangeListener = listener;
    }

    /**
     * The hint uses the same TextView as the value, so setHint and setValue overwrite each other's
     * text.
     */
    @Override
    public void setHint(String hint) {
        valueView.setText(hint);
    }

    interface VisibilityChangeListener {
        void onVisibilityChanged(int visibility);
    }
}
