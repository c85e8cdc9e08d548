/*
 * Header for pull-to-refresh showing a hint text, a last-update label, a rotating loading image
 * and four logo pieces laid out as a square. While the user pulls, onPull turns the image by the
 * pull scale and slides the pieces toward the center. On refreshing, all five views run animations
 * loaded from resources. Reset, detach, refresh and every onPull first put the pieces back at
 * their corners and clear animations. initViews runs after the base constructor, so the views it
 * looks up must already be in place by then.
 */
package com.zenvarix.uicomp.pullrefresh;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import app.resource5.AnimRes;
import app.resource5.DimenRes;
import app.resource5.LayoutRes;
import app.resource5.ResourceIds;
import app.resource5.StringIds;

public class RotateLoadingLayout extends LoadingLayout {
    static {
        new LinearInterpolator();
    }

    private TextView hintText;
    private TextView lastUpdateText;
    private TextView timeText;
    
    private Animation rotateAnimation;
    private Animation move1Animation;
    private Animation move2Animation;
    private Animation move3Animation;
    private Animation move4Animation;
    /**
     * Corner offsets for pieces 2 to 4, each set to the same loading_wh dimension in
     * resetLogoPositions.
     */
    private float logoOffsetX;
    private float logoOffsetY;
    private float logoOffsetX2;
    private float logoOffsetY2;
    
    private void initViews(Context context) {
        
        // Looked up once; the state callbacks and setRefreshTextColor use these three text views.
        hintText = this.findViewById(ResourceIds.pull_to_refresh_header_hint_textview);
        timeText = this.findViewById(ResourceIds.pull_to_refresh_header_time);
        lastUpdateText = this.findViewById(ResourceIds.pull_to_refresh_last_update_time_text);
        
        rotateAnimation = AnimationUtils.loadAnimation(context, AnimRes.load_rote);
        // A linear interpolator keeps the spin at constant speed instead of easing at each end.
        rotateAnimation.setInterpolator(new LinearInterpolator());
        
        move1Animation = AnimationUtils.loadAnimation(context, AnimRes.load_move1);
        move2Animation = AnimationUtils.loadAnimation(context, AnimRes.load_move2);
        move3Animation = AnimationUtils.loadAnimation(context, AnimRes.load_move3);
        move4Animation = AnimationUtils.loadAnimation(context, AnimRes.load_move4);
    }
    
    
    private  void  resetLogoPositions(){
        // Pieces sit at the corners of a square: piece 1 at the origin, piece 2 at the right,
        // piece 3 at the bottom and piece 4 at the bottom right.
        logoOffsetX = getResources().getDimension(DimenRes.loading_wh);
        logoOffsetY = getResources().getDimension(DimenRes.loading_wh);
        logoOffsetX2 = getResources().getDimension(DimenRes.loading_wh);
        logoOffsetY2 = getResources().getDimension(DimenRes.loading_wh);
        
        this.findViewById(ResourceIds.logo_loading_1).setX(0);
        this.findViewById(ResourceIds.logo_loading_1).setY(0);
        
        this.findViewById(ResourceIds.logo_loading_2).setX(logoOffsetX);
        this.findViewById(ResourceIds.logo_loading_2).setY(0);
        
        this.findViewById(ResourceIds.logo_loading_3).setX(0);
        this.findViewById(ResourceIds.logo_loading_3).setY(logoOffsetY);
        
        this.findViewById(ResourceIds.logo_loading_4).setX(logoOffsetX2);
        this.findViewById(ResourceIds.logo_loading_4).setY(logoOffsetY2);
        
        // Clearing animations stops any running refresh animation, so the positions set above are
        // what is shown.
        this.findViewById(ResourceIds.loading).clearAnimation();
        this.findViewById(ResourceIds.logo_loading_1).clearAnimation();
        this.findViewById(ResourceIds.logo_loading_2).clearAnimation();
        this.findViewById(ResourceIds.logo_loading_3).clearAnimation();
        this.findViewById(ResourceIds.logo_loading_4).clearAnimation();
    }

    @Override
    protected final void onPullReady() {
        hintText.setText(StringIds.pull_to_refresh_header_hint_ready);
    }

    @Override
    protected final void onPullNormal() {
        hintText.setText(StringIds.pull_to_refresh_header_hint_normal);
    }
    
    @Override
    public final void onPull(float scale) {
        // Each call starts again from the corner layout, so the moves below depend only on the
        // given scale and do not add up across calls. The image turns 180 degrees per unit of
        // scale.
        resetLogoPositions();
        this.findViewById(ResourceIds.loading).setRotation(180.0f*scale);
        
        // Move the four logo pieces towards the center while pulling
        if(scale <= 4.0f &&scale > 0.5f){
            // For scale above 0.5 and up to 4, each piece moves along both axes toward the center
            // by 20 px per 1.5 of scale beyond 0.5. Scale 2 gives 20 px, and scale 4 gives about
            // 46.7 px. Outside that range the pieces stay at their corners.
            this.findViewById(ResourceIds.logo_loading_1).setX(0+20.0f*((scale-0.5f)/1.5f));
            this.findViewById(ResourceIds.logo_loading_1).setY(0+20.0f*((scale-0.5f)/1.5f));

            this.findViewById(ResourceIds.logo_loading_2).setX(logoOffsetX-20.0f*((scale-0.5f)/1.5f));
            this.findViewById(ResourceIds.logo_loading_2).setY(0+20.0f*((scale-0.5f)/1.5f));

            this.findViewById(ResourceIds.logo_loading_3).setX(0+20.0f*((scale-0.5f)/1.5f));
            this.findViewById(ResourceIds.logo_loading_3).setY(logoOffsetY-20.0f*((scale-0.5f)/1.5f));

            this.findViewById(ResourceIds.logo_loading_4).setX(logoOffsetX2-20.0f*((scale-0.5f)/1.5f));
            this.findViewById(ResourceIds.logo_loading_4).setY(logoOffsetY2-20.0f*((scale-0.5f)/1.5f));
        }
    }

    @Override
    protected final void onReset() {
        resetLogoPositions();
        hintText.setText(StringIds.pull_to_refresh_header_hint_normal);
    }

    @Override
    protected final void onRefreshing() {
        // Positions are reset before the animations start, so each refresh begins from the corner
        // layout.
        resetLogoPositions();
        this.findViewById(ResourceIds.loading).startAnimation(rotateAnimation);
        this.findViewById(ResourceIds.logo_loading_1).startAnimation(move1Animation);
        this.findViewById(ResourceIds.logo_loading_2).startAnimation(move2Animation);
        this.findViewById(ResourceIds.logo_loading_3).startAnimation(move3Animation);
        this.findViewById(ResourceIds.logo_loading_4).startAnimation(move4Animation);
        hintText.setText(StringIds.pull_to_refresh_header_hint_loading);
    }

    @Override
    public void setLastUpdatedLabel(CharSequence label) {
        // The label is hidden but keeps its space when the text is null or empty; the time text is
        // set either way.
        lastUpdateText.setVisibility(TextUtils.isEmpty(label) ? View.INVISIBLE : View.VISIBLE);
        timeText.setText(label);
        
    }

    @Override
    public int getContentSize() {
        float density = getResources().getDisplayMetrics().density;
        return (int)(density*70);
    }

    @Override
    protected final void onStateChanged(ILoadingLayout.State curState, ILoadingLayout.State oldState) {
        super.onStateChanged(curState, oldState);
    }

    @Override
    public void setNoMore(int hintResId) {
    }
    
    @Override
    protected final View createHeaderView(Context context) {
        // Inflated without a parent, so layout parameters on the XML root are not applied at this
        // step.
        return LayoutInflater.from(context).inflate(LayoutRes.pull_to_refresh_header_rotate, null);
    }
    
    public RotateLoadingLayout(Context context) {
        super(context);
        initViews(context);
    }
    
    @Override
    public void setRefreshTextColor(int color){
        // After the base applies the colour, the same colour goes to the hint, time and label
        // texts.
        super.setRefreshTextColor(color);
        hintText.setTextColor(color);
        timeText.setTextColor(color);
        lastUpdateText.setTextColor(color);
    }

    @Override
    protected final void onDetachedFromWindow() {
        // Leaves the pieces at their corners with no animation running once the header leaves the
        // window.
        resetLogoPositions();
        super.onDetachedFromWindow();
    }

    public RotateLoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews (context);
    }
    
}
