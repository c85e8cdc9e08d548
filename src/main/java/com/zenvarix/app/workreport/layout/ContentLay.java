/*
 * Scrollable container for form items: a ScrollView holds only one direct child, so it wraps a
 * vertical LinearLayout with background colour C6, and callers add items to getContentView rather
 * than to this view. It implements FormItem so it can sit among other items, but every value,
 * title, unit, draft and error method returns null or does nothing.
 */
package com.zenvarix.app.workreport.layout;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import app.res5.ColorResourceIds;

import com.zenvarix.app.workreport.model.RelyItem;

import java.util.ArrayList;
import java.util.Observable;

public class ContentLay extends ScrollView implements FormItem{
    private LinearLayout contentLayout;
    public ContentLay(Context context) {
        super(context);
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        contentLayout=new LinearLayout(context);
        contentLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.setBackgroundColor(getResources().getColor(ColorResourceIds.C6));
        addView(contentLayout);
    }

    public ViewGroup getContentView(){
        return contentLayout;
    }

    /**
     * Returns null like the other getters here, whereas BaseLinearLayout returns empty strings for
     * title and unit.
     */
    @Override
    public String getValue() {
        return null;
    }

    @Override
    public String getDraftValue(){
        return null;
    }

    @Override
    public void setValue(String value) {
        
    }

    @Override
    public ViewGroup getViewGroup() {
        return this;
    }

    @Override
    public void setRely(ArrayList<RelyItem> items) {

    }

    @Override
    public String getTitle() {
        return null;
    }

    public void setTitle(String title) {

    }

    @Override
    public String getUnit() {
        return null;
    }

    public void setUnit(String value) {

    }

    /**
     * Ignores observed changes, so setRely dependencies never hide this container.
     */
    @Override
    public final void update(Observable o, Object arg) {

    }

    public void setHint(String value) {

    }

    @Override
    public String getDraft() {
        return null;
    }

    public void setUserVisibleType(String userVisibleType) {

    }

    @Override
    public final void showError() {

    }

    @Override
    public String getErrorToastStr() {
        return null;
    }
}
