/*
 * A read-only field that shows a title and a content value from its own inflated layout.
 * Construction inflates the layout, looks up the container and two text views, then applies
 * optional title, text and background attributes. The String and CharSequence setText overloads
 * show a grey placeholder string for empty text. setText(int) and the constructor's attribute path
 * set the text directly, without that substitution.
 */
package com.zenvarix.uicomp.form.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.resource5.ColorResources;
import app.resource5.ResourceIds;
import app.resource5.LayoutRes;
import app.resource5.StringIds;
import app.resource5.StyleableRes;

public class TitleTextDisplayView extends LinearLayout {
    private LinearLayout container;
    private TextView titleView;
    private TextView contentView;
    /**
     * Attribute values used only in the constructor; the setters do not update them.
     */
    private String title;
    private String text;
    private Drawable background;

    public TitleTextDisplayView(Context context) {
        this(context, null);
    }

    public void setBgDrawable(int drawableId) {
        container.setBackgroundResource(drawableId);
    }

    /**
     * Resource-id overload with no placeholder or colour handling, unlike the String and
     * CharSequence versions.
     */
    public void setText(int textId) {
        contentView.setText(textId);
    }

    public void setTitleText(int textId) {
        titleView.setText(textId);
    }

    public TitleTextDisplayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public int getDefaultInputType() {
        return 0;
    }

    public void setBgDrawable(Drawable drawable) {
        container.setBackground(drawable);
    }

    /**
     * After setText with empty text this returns the placeholder string, not an empty one.
     */
    public CharSequence getText() {
        return contentView.getText();
    }

    public CharSequence getTitleText() {
        return titleView.getText();
    }

    /**
     * Empty or null text shows the common_noedit string in light grey C_CCCCCC, anything else is
     * shown in C_333333, and either branch replaces a colour set earlier by setTextColor.
     */
    public void setText(String text) {
        contentView.setText(text);
        if (TextUtils.isEmpty(text)) {
            contentView.setTextColor(ContextCompat.getColor(this.getContext(), ColorResources.C_CCCCCC));
            contentView.setText(getContext().getString(StringIds.common_noedit));
        } else {
            contentView.setTextColor(ContextCompat.getColor(this.getContext(), ColorResources.C_333333));
        }
    }

    public void setTextColor(int color) {
        contentView.setTextColor(color);
    }

    public void setTitleText(String text) {
        titleView.setText(text);
    }

    public void setText(CharSequence text) {
        contentView.setText(text);
        if (TextUtils.isEmpty(text)) {
            contentView.setTextColor(ContextCompat.getColor(this.getContext(), ColorResources.C_CCCCCC));
            contentView.setText(getContext().getString(StringIds.common_noedit));
        } else {
            contentView.setTextColor(ContextCompat.getColor(this.getContext(), ColorResources.C_333333));
        }
    }


    public void setTitleText(CharSequence text) {
        titleView.setText(text);
    }

    public TitleTextDisplayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated first, because the attribute block below writes into these views.
        LayoutInflater.from(context).inflate(LayoutRes.view_title_text_display, this);
        container = findViewById(ResourceIds.layout_container);
        titleView = findViewById(ResourceIds.tv_title);
        contentView = findViewById(ResourceIds.tv_content);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableRes.TitleTextDisplayView);
        if (typedArray != null) {
            title = typedArray.getString(StyleableRes.TitleTextDisplayView_title);
            text = typedArray.getString(StyleableRes.TitleTextDisplayView_text);
            // The background attribute is applied to the inner container, not to this
            // LinearLayout.
            background = typedArray.getDrawable(StyleableRes.TitleTextDisplayView_background);
            typedArray.recycle();

            if (!TextUtils.isEmpty(title)) {
                titleView.setText(title);
            }
            // Skips the placeholder logic of setText, so a missing or empty attribute keeps
            // whatever the layout defines.
            if (!TextUtils.isEmpty(text)) {
                contentView.setText(text);
            }
            if (background != null) {
                container.setBackground(background);
            }
        }
    }
}
