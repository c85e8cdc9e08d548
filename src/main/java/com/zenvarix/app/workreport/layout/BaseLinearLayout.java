/*
 * Base view for form items that stay hidden until every dependency is met and the user type allows
 * them. It observes option views: each update checks whether the observed view's value matches a
 * RelyItem, records the outcome as one bit in currentMask, and shows this layout only when
 * currentMask equals relyMask and isUserVisible holds. Subclasses override the FormItem value,
 * title, draft and error methods, which here return null or empty strings or do nothing.
 */
package com.zenvarix.app.workreport.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zenvarix.app.workreport.model.RelyItem;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.login.UserType;

import java.util.ArrayList;
import java.util.Observable;

import app.res5.DrawableIds;

public class BaseLinearLayout extends LinearLayout implements FormItem {
    /**
     * Dependencies set through setRely; bit i of both masks belongs to relyItems.get(i).
     */
    protected ArrayList<RelyItem> relyItems;
    protected String userVisibleType = "0";

    protected int relyMask=0;
    protected int currentMask = 0;

    public BaseLinearLayout(Context context) {
        super(context);
    }

    public BaseLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Type "0" and any unknown value are visible. "1" is visible only when the shop type is 5. "2"
     * is visible only when AppHelper.getUserType() returns AREA_MANAGER.
     */
    public final boolean isUserVisible(){
        boolean isVisible =true;
        if(userVisibleType.equals("0")){
            isVisible = true;
        }else if(userVisibleType.equals("1")){
            //仅门店类型为5时可见
            if(SessionManager.getInstance().getShopType()!= 5){
                isVisible=false;
            }
        }else if(userVisibleType.equals("2")){
            if(com.twitter.sdk.android.core.models.AppHelper.getUserType()!= UserType.AREA_MANAGER){
                isVisible=false;
            }
        }
        return isVisible;
    }

    @Override
    public ViewGroup getViewGroup(){
        return this;
    }

    @Override
    public final void update(Observable o, Object arg) {
        // Only items whose name equals the observed view's rely name change their bit. An item
        // counts as met when its value equals arg and the observed view is itself visible, so a
        // hidden parent option also turns dependents off.
        for (int i = 0; i < relyItems.size(); i++) {
            String name = relyItems.get(i).name;
            SingleOptionView singleOptionView = (SingleOptionView) o;
            if (name.equals(singleOptionView.getRelyName())) {
                if (relyItems.get(i).value == (int) arg&&singleOptionView.getViewGroup().getVisibility()==VISIBLE) {
                    updateRelyBit(i,true);
                } else {
                    updateRelyBit(i,false);
                }
            }
        }
    }
    /**
     * Example: with three items relyMask is 7; after items 0 and 2 are met currentMask is 5 and
     * the view stays GONE, and once item 1 is met it reaches 7 and the view shows if isUserVisible
     * is true.
     */
    public final void updateRelyBit(int index,boolean isSolve){
        if(isSolve){
            currentMask |=(1<<index);
        }else{
            currentMask &=~(1<<index);
        }
        if(currentMask==relyMask&&isUserVisible()){
            setVisibility(VISIBLE);
        }else {
            setVisibility(GONE);
        }
    }

    public void setHint(String hint) {
    }

    @Override
    public void setRely(ArrayList<RelyItem> items) {
        relyItems = items;
        // One bit per item: two items give (1<<2)-1 = 3, and an empty list gives 0.
        relyMask=(1<<relyItems.size())-1;
    }

    public void setUserVisibleType(String userVisibleType){
        this.userVisibleType =userVisibleType;
        // Visibility here depends only on the user type; the dependency masks count again at the
        // next updateRelyBit call.
        if(isUserVisible()){
            setVisibility(VISIBLE);
        }else{
            setVisibility(GONE);
        }
    }
    @Override
    public String getValue() {
        return null;
    }

    @Override
    public void setValue(String value) {
    }

    public void setTitle(String title) {
    }

    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public String getDraftValue(){
        return null;
    }

    public void setUnit(String value) {
    }

    @Override
    public String getUnit() {
        return "";
    }

    @Override
    public void showError() {
        this.setBackgroundResource(DrawableIds.draw_dynamic_error);
    }

    @Override
    public String getDraft() {
        return null;
    }

    @Override
    public String getErrorToastStr() {
        return null;
    }

    public void setNormalBackground() {
        this.setBackgroundResource(DrawableIds.draw_dynamic_normal);
    }
}
