/*
 * Form field for a two-level selection. It shows a title, the selected name and, below them, a
 * line for the first-level name, and stores the selection as one "&"-separated string. A tap on
 * the row goes to SecondLevelSearchClickListener. The result arrives through handleSearchResult,
 * which accepts it only when its tag equals template.name; it then clears the error border, stores
 * and shows the value and notifies the listener. required decides whether an empty selection reads
 * back as null (1) or "" (otherwise), and setRequired(0) also marks the title as optional.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.res5.ColorResourceIds;
import app.res5.DrawableIds;
import app.res5.LayoutRes;
import app.res5.StringIds;
import app.res5.ViewIds;

import com.zenvarix.app.workreport.model.SingleTemplateItem;

@SuppressLint("ViewConstructor")
public class SecondLevelSearchSelectView extends BaseLinearLayout{

    private TextView titleView;

    private TextView firstLevelView;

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

    private OnValueChangedListener valueChangeListener;

    private Context context;

    /**
     * Its name is the tag a search result must carry for this field to accept it.
     */
    SingleTemplateItem template;



    public SecondLevelSearchSelectView(Context context, SingleTemplateItem template) {
        super(context);
        this.context = context;
        this.template = template;
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(LayoutRes.lay_second_objselect, this);
        container = findViewById(ViewIds.weight_lay);
        valueView = findViewById(ViewIds.tv_value);
        titleView = findViewById(ViewIds.tv_title);
        container.setOnClickListener(new SecondLevelSearchClickListener(this));
        firstLevelView = findViewById(ViewIds.tv_firstlevel_name);
        setOnTouchListener(new ConsumeTouchListener());
    }

    /**
     * Returns nothing. A result with a missing or different tag, or with an empty value, leaves
     * the field unchanged and fires no listener. data must not be null.
     */
    public final void handleSearchResult(int requestCode, Intent data) {
        String searchTag = data.getStringExtra("extra_search_tag");
        if (!TextUtils.isEmpty(searchTag) && searchTag.equals(template.name)) {
            String selectValue = data.getStringExtra("extra_search_selectvalue");
            if (!TextUtils.isEmpty(selectValue)) {
                setNormalBackground();
                setValue(selectValue);
                if (valueChangeListener!=null) {
                    valueChangeListener.onValueChanged(true);
                }

            }
        }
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
     * Only 0 changes the title, by appending the optional-fill text styled in colour C2 at 12 dp.
     * Call it once and after setTitle: a second call appends the text again, and a later setTitle
     * removes it.
     */
    public void setRequired(int required) {
        this.required = required;
        if (required == 0) {
            String title = titleView.getText().toString();
            String newTitle = com.alipay.mobile.common.logging.util.monitor.StringHelper.concat(title,
                    getContext().getString(StringIds.str_work_option_fill));
            SpannableStringBuilder builder = new SpannableStringBuilder(newTitle);
            builder.setSpan(new ForegroundColorSpan(getResources().getColor(ColorResourceIds.C2)), title.length(), newTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new AbsoluteSizeSpan(12, true), title.length(), newTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            titleView.setText(builder);
        }
    }

    /**
     * Empty input sets value to null but leaves both displayed lines as they were.
     */
    @Override
    public void setValue(String value) {
        if (TextUtils.isEmpty(value)) {
            this.value = null;
        } else {
            this.value = value;
            // the value is "&"-separated: the second part is shown, the third is the first-level name
            String[] split = value.split("&");
            // Exactly four parts are needed; "a&b&c&d" shows "b" and a first-level line built from
            // "c". Other counts are stored but not shown. String.split drops trailing empty parts,
            // so "a&b&c&" has three parts and is not shown.
            if (split.length == 4) {
                valueView.setText(split[1]);
                valueView.setTextColor(context.getResources().getColor(ColorResourceIds.C1));
                // An empty third part, as in "a&b&&d", hides the first-level line, but the main
                // value is still shown.
                if (TextUtils.isEmpty(split[2])) {
                    firstLevelView.setVisibility(GONE);
                } else {
                    firstLevelView.setVisibility(VISIBLE);
                }
                // The text is set even while the line is hidden, using the second_select_first
                // format string with the third part.
                firstLevelView.setText(context.getString(StringIds.second_select_first, split[2]));
            }
        }
    }

    /**
     * The normal and error borders go on the clickable row.
     */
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

}
