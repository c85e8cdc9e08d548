/*
 * Shows a read-only title and content pair inside a container inflated from a layout. It can be
 * set up from XML attributes when constructed or through setters afterwards. The constructor reads
 * four styled attributes and recycles the TypedArray, then applies each attribute only when it is
 * present, so unset attributes leave the layout's defaults in place. Title setters always make the
 * title visible. Content setters taking a String or CharSequence replace empty text with a
 * placeholder in a light colour and use a darker colour otherwise; the resource-id overload does
 * neither.
 */
package com.zenvarix.uicomp.form.abroad;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.resource5.ColorResources;
import app.resource5.LayoutRes;
import app.resource5.ResourceIds;
import app.resource5.StringIds;
import app.resource5.StyleableRes;

/**
 * 文字展示信息组件，包括一个标题和一个内容文本控件
 */
public class TextInfoDisplayComponentView extends LinearLayout {
    private LinearLayout container;
    private TextView title;
    private TextView content;

    /**
     * Raw attribute values are kept as fields but are only read during construction.
     */
    private Drawable background;
    private String titleVisibility;
    private String titleText;
    private String contentText;

    public TextInfoDisplayComponentView(Context context) {
        this(context, null);
    }

    public TextInfoDisplayComponentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextInfoDisplayComponentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(LayoutRes.view_component_text_info_display, this);
        container = findViewById(ResourceIds.ll_container);
        title = findViewById(ResourceIds.tv_title);
        content = findViewById(ResourceIds.tv_content);

        // All four values are read and the array recycled before any setter runs; the setters
        // touch only the child views, so they never need the array.
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableRes.TextInfoDisplayComponentView);
        if (a != null) {
            background = a.getDrawable(StyleableRes.TextInfoDisplayComponentView_background);
            titleVisibility = a.getString(StyleableRes.TextInfoDisplayComponentView_title_visibility);
            titleText = a.getString(StyleableRes.TextInfoDisplayComponentView_title_text);
            contentText = a.getString(StyleableRes.TextInfoDisplayComponentView_content_text);
            a.recycle();

            if (background != null) {
                setBgDrawable(background);
            }

            if (!TextUtils.isEmpty(titleText)) {
                setTitle(titleText);
            }

            if (!TextUtils.isEmpty(contentText)) {
                setContent(contentText);
            }

            // This runs after setTitle, which forces the title visible, so the attribute has the
            // last word. Any value other than gone or invisible, for example "hidden", falls back
            // to VISIBLE.
            if (!TextUtils.isEmpty(titleVisibility)) {
                if ("gone".equals(titleVisibility)) {
                    setTitleVisibility(View.GONE);
                } else if ("invisible".equals(titleVisibility)) {
                    setTitleVisibility(View.INVISIBLE);
                } else {
                    setTitleVisibility(View.VISIBLE);
                }
            }
        }
    }

    public void setBgDrawable(Drawable bgRes) {
        container.setBackground(bgRes);
    }

    public void setTitle(String title) {
        this.title.setText(title);
        setTitleVisibility(View.VISIBLE);
    }

    public void setTitle(CharSequence title) {
        this.title.setText(title);
        setTitleVisibility(View.VISIBLE);
    }

    public void setTitle(int titleId) {
        title.setText(titleId);
        setTitleVisibility(View.VISIBLE);
    }

    public CharSequence getTitleText() {
        return title.getText();
    }

    /**
     * The text is set first and replaced by the placeholder when empty. For example, null or ""
     * shows common_noedit in C_CCCCCC, so getContentText then returns the placeholder, not the
     * empty value.
     */
    public void setContent(String content) {
        this.content.setText(content);
        if (TextUtils.isEmpty(content)) {
            this.content.setTextColor(ContextCompat.getColor(getContext(), ColorResources.C_CCCCCC));
            this.content.setText(getContext().getString(StringIds.common_noedit));
        } else {
            this.content.setTextColor(ContextCompat.getColor(getContext(), ColorResources.C_333333));
        }
    }

    /**
     * The CharSequence form has the same placeholder and colour rules as the String overload.
     */
    public void setContent(CharSequence content) {
        this.content.setText(content);
        if (TextUtils.isEmpty(content)) {
            this.content.setTextColor(ContextCompat.getColor(getContext(), ColorResources.C_CCCCCC));
            this.content.setText(getContext().getString(StringIds.common_noedit));
        } else {
            this.content.setTextColor(ContextCompat.getColor(getContext(), ColorResources.C_333333));
        }
    }

    /**
     * Unlike the other content setters, this one applies no placeholder and no colour, so the
     * previous text colour remains.
     */
    public void setContent(int contentId) {
        content.setText(contentId);
    }

    public CharSequence getContentText() {
        return content.getText();
    }

    public void setTitleVisibility(int visibility) {
        title.setVisibility(visibility);
    }

    /**
     * This colour lasts only until the next String or CharSequence setContent call, which picks
     * its own colour.
     */
    public void setContentTextColor(int contentTextColor) {
        content.setTextColor(contentTextColor);
    }

    /**
     * Returns TYPE_NULL, the InputType value meaning no editable text.
     */
    public int getDefaultInputType() {
        return InputType.TYPE_NULL;
    }
}
