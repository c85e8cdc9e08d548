/*
 * Row view with an icon, a title, a value text and a bottom divider, plus a generic data slot for
 * the item the row stands for. The constructor inflates one of two row layouts depending on
 * AppConfigUtils.isAbroad, and both layouts must contain the four ids looked up here. The setters
 * return the row so calls can be chained.
 */
package com.zenvarix.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import app.res2.AppLayoutRes;
import app.res2.ResourceIds;

import app.config.AppConfigUtils;

public class TextEnterLay<T> extends FrameLayout {

    private Context context;
    private SimpleDraweeView iconView;
    private TextView titleView;
    private TextView valueView;
    private View bottomLine;
    private T data;

    public TextEnterLay(Context context) {
        this(context, null);
    }

    public TextEnterLay(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        if (AppConfigUtils.isAbroad()) {
            LayoutInflater.from(this.context).inflate(AppLayoutRes.lay_mine_row_abroad, this);
        } else {
            LayoutInflater.from(this.context).inflate(AppLayoutRes.lay_mine_row, this);
        }
        iconView = findViewById(ResourceIds.sd_titleleft);
        titleView = findViewById(ResourceIds.tv_title);
        valueView = findViewById(ResourceIds.tv_value);
        bottomLine = findViewById(ResourceIds.bottom_line);
    }

    /**
     * GONE also removes the divider's space from the layout.
     */
    public final TextEnterLay hideBottomLine() {
        bottomLine.setVisibility(View.GONE);
        return this;
    }

    public final TextEnterLay setIconUri(String uri) {
        iconView.setImageURI(uri);
        return this;
    }

    public final TextEnterLay setTitle(String title) {
        titleView.setText(title);
        return this;
    }

    public final TextEnterLay setValue(String value) {
        valueView.setText(value);
        return this;
    }


    /**
     * Returns whatever setData last stored, or null if nothing was set; the view itself never
     * reads it.
     */
    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
