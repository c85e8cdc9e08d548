/*
 * Shows a red packet pop-up and drives it from open to close. onCreate reads the session id,
 * packet id and the go-to-detail flag from the intent, then asks the subclass either to grab the
 * packet or to fetch its detail. Subclasses send the network requests and pass the parsed JSON
 * back to handleGrabResult or handleDetailResult. Those methods store it in detail and use its
 * status field to reveal the card with the slogan or with the wishes, or to move on to the detail
 * screen. Reveal and close are scale animations chained through end listeners, and the close chain
 * ends in finish.
 */
package com.zenvarix.chat.oblatix.ui;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenvarix.chat.oblatix.model.RedPacketSingleDetail;
import com.facebook.drawee.view.SimpleDraweeView;

import anim.Animator;
import anim.AnimatorAdapter;
import anim.ScaleAnimator;
import app.base.BaseActivity;
import app.core.CommonUtils;
import app.res3.ColorRes;
import app.res3.IdRes;
import app.res3.LayoutRes;

public abstract class BaseRedPacketActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Parsed from the latest grab or detail response and null until one arrives; showSlogan,
     * showWishes and the subclass hooks all read it, so it must be set before they run.
     */
    protected RedPacketSingleDetail detail;
    protected String redPacketId;
    /**
     * When true, onCreate skips the grab and requests detail at once; subclasses also read it to
     * decide whether a failed detail request closes the screen.
     */
    protected boolean gotoDetail = false;
    /**
     * Starts as an empty string, but getStringExtra returns null when the intent lacks the extra,
     * so it can be null after onCreate.
     */
    protected String sessionId = "";

    protected TextView detailButton;
    private Button closeButton;
    private FrameLayout redPacketLayout;
    private LinearLayout contentRoot;
    private ImageView openImage;
    private SimpleDraweeView headView;
    protected TextView ownerView;
    protected TextView descriptionView;
    protected TextView wishesView;

    /**
     * Stays null until the open image is tapped, which is why handleDetailResult checks it before
     * stopping it.
     */
    protected AnimationDrawable openAnimation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.red_packet_dialog);
        // initConfig runs before the intent is read and before any view is looked up, so a
        // subclass's setup cannot use those yet.
        initConfig();
        sessionId = getIntent().getStringExtra("intent_session_id");
        contentRoot = findViewById(IdRes.lay_root);
        redPacketLayout = findViewById(IdRes.lay_red_packet);
        // The matching branch in onClick is empty, so a tap on the card is consumed and has no
        // further effect.
        redPacketLayout.setOnClickListener(this);

        redPacketId = getIntent().getStringExtra("intent_red_packet");
        gotoDetail = getIntent().getBooleanExtra("intent_goto_detail", false);
        // Views must be bound before a request starts, because the result handlers write into
        // them.
        bindViews();
        if(!gotoDetail){
            requestGrab();
        }
        else{
            requestDetail();
        }
    }

    @Override
    protected final void onDestroy(){
        super.onDestroy();
    }

    /**
     * Each frame it puts the pivot at the view's current centre before scaling; integer division
     * rounds odd sizes down by half a pixel.
     */
    final class CenterScaleCloseListener implements ScaleAnimator.UpdateListener{
        final View view;
        CenterScaleCloseListener(View view){
            this.view = view;
        }

        @Override
        public final void onUpdate(ScaleAnimator animationScale){
            float scale = (float)animationScale.getAnimatedValue();
            view.setPivotX(view.getWidth()/2);
            view.setPivotY(view.getHeight()/2);
            view.setScaleX(scale);
            view.setScaleY(scale);
        }
    }

    /**
     * With loopAnimation true, a second run starts from end to 0 over 300 ms without looping, and
     * its end calls finish. The close button gives 0.95 to 1 in 100 ms, then 1 to 0 in 300 ms,
     * then the screen closes.
     */
    public final void playCloseAnimation(View view, float start, float end, int duration, boolean loopAnimation){
        ScaleAnimator animatorScale = ScaleAnimator.of(start, end);
        animatorScale.setDuration(duration);
        animatorScale.addUpdateListener(new CenterScaleCloseListener(view));
        animatorScale.addEndListener(new AnimatorAdapter(){
            @Override
            public final void onAnimationEnd(Animator animator){
                // after the short grow, shrink the view away, then close the screen
                if(loopAnimation){
                    float newStart = end;
                    float newEnd = 0;
                    int newDuration = 300;
                    BaseRedPacketActivity.this.playCloseAnimation(view, newStart, newEnd, newDuration, false);
                }
                else{
                    BaseRedPacketActivity.this.finish();
                }
            }
        });
        animatorScale.start();
    }

    @Override
    public final void finish() {
        // The zero resource ids turn off the window exit transition, so only the scale animation
        // is seen.
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onClick(View view){
        if (view == closeButton){
            // It starts at 0.95 because scaleView leaves the card at that scale after it appears.
            float start = 0.95f;
            float end = 1f;
            int duration = 100;

            playCloseAnimation(redPacketLayout, start, end, duration, true);
        }
        else if(view==redPacketLayout){

        }
        else if(view==openImage){
            // Clearing the foreground image shows the background; the background must be an
            // AnimationDrawable, or the cast throws ClassCastException.
            openImage.setImageDrawable(null);
            openAnimation = (AnimationDrawable)openImage.getBackground();
            openAnimation.start();
            // The frame animation keeps running until the open result or its failure stops it.
            requestOpen();
        }
        else if(view==detailButton){
            requestDetail();
        }
    }
    /**
     * These hooks are package-private, so only subclasses in this package can implement them.
     */
    abstract void initConfig();
    abstract void jumpToDetail();
    abstract void sendUnpackNotice();
    protected abstract void requestOpen();

    public abstract void requestGrab();
    protected abstract void requestDetail();

    final class CenterScaleListener implements ScaleAnimator.UpdateListener{
        final View view;
        CenterScaleListener(View view){
            this.view = view;
        }

        @Override
        public final void onUpdate(ScaleAnimator animationScale){
            float scale = (float)animationScale.getAnimatedValue();
            view.setPivotX(view.getWidth()/2);
            view.setPivotY(view.getHeight()/2);
            view.setScaleX(scale);
            view.setScaleY(scale);
        }
    }

    /**
     * It sets the dimmed root background before the card grows. With loopAnimation true it chains
     * one more run from end to 0.95 over 100 ms. showWishes therefore gives 0 to 1 in 300 ms, then
     * 1 to 0.95 in 100 ms.
     */
    private void scaleView(View view, float start, float end, int duration, boolean loopAnimation){
        contentRoot.setBackgroundColor(getResources().getColor(ColorRes.red_packet_bg));
        ScaleAnimator animatorScale = ScaleAnimator.of(start, end);
        animatorScale.setDuration(duration);
        animatorScale.addUpdateListener(new CenterScaleListener(view));
        animatorScale.addEndListener(new AnimatorAdapter(){
            @Override
            public final void onAnimationEnd(Animator animator){
                // settle with a short second scale once the view has appeared
                if(loopAnimation){
                    float newStart = end;
                    float newEnd = 0.95f;
                    int newDuration = 100;
                    BaseRedPacketActivity.this.scaleView(view, newStart, newEnd, newDuration, false);
                }
            }
        });
        animatorScale.start();
    }

    /**
     * Protected so that subclasses can look up more views. It must run before any show method or
     * click is handled, because those use the fields it fills.
     */
    protected void bindViews(){
        detailButton = findViewById(IdRes.tv_get_detail);
        detailButton.setOnClickListener(this);
        ownerView = findViewById(IdRes.tv_owner);
        descriptionView = findViewById(IdRes.tv_description);
        wishesView = findViewById(IdRes.tv_wishes);
        closeButton = findViewById(IdRes.btn_close);
        closeButton.setOnClickListener(this);
        openImage = findViewById(IdRes.img_open);
        openImage.setOnClickListener(this);
        headView = findViewById(IdRes.img_headview);
    }

    /**
     * Hides the description and the open button, so a card showing wishes cannot be opened; detail
     * must already be set.
     */
    protected final void showWishes(){
        int start = 0;
        int end = 1;
        int duration = 300;
        headView.setImageURI(CommonUtils.getPersonAvatarUrl(detail.username, false));
        ownerView.setText(detail.nickname);
        wishesView.setText(detail.msg);
        descriptionView.setVisibility(View.INVISIBLE);
        openImage.setVisibility(View.INVISIBLE);
        redPacketLayout.setVisibility(View.VISIBLE);
        scaleView(redPacketLayout, start, end, duration, true);
    }

    /**
     * Unlike showWishes, it leaves the description and open button as the layout sets them, so the
     * user can still tap to open.
     */
    protected final void showSlogan(){
        int start = 0;
        int end = 1;
        int duration = 300;

        headView.setImageURI(CommonUtils.getPersonAvatarUrl(detail.username, false));
        ownerView.setText(detail.nickname);
        wishesView.setText(detail.slogan);
        redPacketLayout.setVisibility(View.VISIBLE);
        scaleView(redPacketLayout, start, end, duration, true);
    }

    /**
     * Status "1" shows the slogan, "0" shows the wishes and "2" goes to the detail screen. Any
     * other value leaves the screen unchanged, and the response must carry a status because equals
     * is called on it.
     */
    protected final void handleGrabResult(JSONObject response){
        detail = JSON.toJavaObject(response, RedPacketSingleDetail.class);
        if(detail.status.equals("1")){
            showSlogan();
        }
        else if(detail.status.equals("0")){
            showWishes();
        }
        else if(detail.status.equals("2")){
            jumpToDetail();
        }
    }

    /**
     * A null response is ignored. Status "2" also posts the unpack notice after the jump, and any
     * unmatched status stops the opening animation if one was started.
     */
    protected final void handleDetailResult(JSONObject response){
        if(response==null){
            return;
        }
        detail = JSON.toJavaObject(response, RedPacketSingleDetail.class);
        if(detail.status.equals("1")){
            showSlogan();
        }
        else if(detail.status.equals("0")){
            showWishes();
        }
        else if(detail.status.equals("2")){
            jumpToDetail();
            sendUnpackNotice();
        }
        else if(openAnimation!=null){
            openAnimation.stop();
        }
    }
}
