/*
 * Draws the ranking bar at the bottom of the course detail screen: an entry icon with a close
 * button, a hint shown once per course, and two barrage views that take turns scrolling ranking
 * notices from right to left. updateEntry sets what is visible from the phase and whether the user
 * is the owner. showBarrages starts a chain in which each barrage pops one notice from the
 * callback's ranking queue, and once it has moved far enough it starts the other barrage on the
 * next notice; the chain stops when the queue is empty or no callback is set. Closing clears the
 * queue and slides the icon aside at half opacity, and restoreEnter reverses that.
 */
package com.zenvarix.course.wedgit;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;


import app.clicklistener2.NavigationClickDispatcher2;
import app.clicklistener2.PageClickListener;
import app.res8.DimenAndFontIds;
import app.res8.DrawableResources;
import app.res8.LayoutRes;
import app.res8.ViewIds;
import app.util.DensityUtil;

import com.zalterel.dblib.dclog.DCLogHelper;
import com.zalterel.dblib.sp.SpUtil;
import com.zenvarix.chat.oblatix.imattach.ChatRoomRankingNotifAttachment;
import com.zenvarix.course.ui.ActivityCourseDetail;
import com.twitter.sdk.android.core.models.AppHelper;
import androidx.camera.core.RunnableDispatcher;

public class CourseDetailBottomRankingView extends FrameLayout implements View.OnClickListener {

    private Context context;
    private ImageView closeView;
    private ImageView enterView;
    private TextView hintView;
    private CourseRankingBottomBarrageView firstBarrage;
    private CourseRankingBottomBarrageView secondBarrage;
    /**
     * True from a tap on the close view until restoreEnter runs; while set, showEnter leaves the
     * close button hidden and a tap on the entry icon restores it instead of opening the poster
     * dialog.
     */
    private boolean rankingClosed;
    /**
     * Cast to ActivityCourseDetail wherever it is used, which supplies the ranking queue and the
     * poster dialog; while it is null no barrage is started.
     */
    private RankingCallback callback;
    public CourseDetailBottomRankingView(Context context) {
        this(context,null);
    }

    public CourseDetailBottomRankingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(LayoutRes.course_detail_bottom_ranking, this);
        closeView = findViewById(ViewIds.iv_closeranking);
        // The onClick method below tells the close and entry views apart by identity.
        closeView.setOnClickListener(new NavigationClickDispatcher2(this,13));
        enterView = findViewById(ViewIds.iv_rankingenter);
        enterView.setOnClickListener(new PageClickListener(this, 8));
        hintView = findViewById(ViewIds.tv_ranking_hint);
        firstBarrage = findViewById(ViewIds.barrage_first);
        secondBarrage = findViewById(ViewIds.barrage_second);
    }

    /**
     * Non-owners never see the entry. In phase 2 the hint is shown only when shouldUpdate is false
     * and the per-course flag is unset, e.g. key "sp_rankinghint_show42" for course "42", so it
     * appears once per course. Phase 3 shows the entry with the end icon, and any other phase
     * hides it.
     */
    public final void updateEntry(int phase,boolean owner,String courseNumber,boolean shouldUpdate) {
        if(!owner) {
            hideEnter();
        }else {
            if(phase==2) {
                showEnter();
                if(!shouldUpdate && !SpUtil.getBoolean("sp_rankinghint_show"+ courseNumber,false)) {
                    hintView.setVisibility(VISIBLE);
                    new Handler().postDelayed(new RunnableDispatcher(this, 3), 5000);
                    // The flag is saved at once, not when the 5000 ms task runs, so leaving the
                    // screen early still counts as the hint having been shown.
                    SpUtil.putBoolean("sp_rankinghint_show"+courseNumber, true);
                }
            }else if(phase==3) {
                showEnter();
                enterView.setImageResource(DrawableResources.ic_rank_end);
            }else {
                hideEnter();
            }
        }
    }

    public static void hideHint(CourseDetailBottomRankingView rankingView) {
        // Static, so it needs the view passed in; the null check keeps it from failing if the hint
        // view is missing.
        if(rankingView.hintView!=null) {
            rankingView.hintView.setVisibility(GONE);
        }
    }

    /**
     * Distance the entry icon slides right when closed: menu height plus the ranking right margin,
     * less the close margin, e.g. 48 + 12 - 20 = 40 px.
     */
    private int getCloseMoveX() {
        int width = getResources().getDimensionPixelOffset(DimenAndFontIds.course_home_menu_height_abroad) + getResources().getDimensionPixelOffset(DimenAndFontIds.ranking_marginright);
        return width - getResources().getDimensionPixelOffset(DimenAndFontIds.ranking_close_margin);
    }


    /**
     * Each barrage is set to GONE when its scroll ends, so this is true only while a scroll is
     * running.
     */
    public final boolean isBarrageShowing() {
        return firstBarrage.getVisibility()==VISIBLE || secondBarrage.getVisibility()==VISIBLE;
    }

    public final boolean isClosed() {
        return rankingClosed;
    }

    public final void hideEnter() {
        enterView.setVisibility(GONE);
        closeView.setVisibility(GONE);
    }


    public final void showEnter() {
        enterView.setVisibility(VISIBLE);
        if(!rankingClosed) {
            closeView.setVisibility(VISIBLE);
        }
    }

    public final void showBarrages() {
        showBarrage(firstBarrage,secondBarrage);
    }

    /**
     * Each call uses the queue head for one pass and may start the other view partway through, so
     * at most these two views scroll at the same time.
     */
    private void showBarrage(final CourseRankingBottomBarrageView barrage, final CourseRankingBottomBarrageView other) {
        if(callback == null || ((ActivityCourseDetail)callback).getRankingQueue().isEmpty()) {
            return;
        }
        barrage.clearAnimation();
        barrage.setVisibility(VISIBLE);
        barrage.setData((ChatRoomRankingNotifAttachment)((ActivityCourseDetail)callback).getRankingQueue().pop().getAttachment());
        // The integer halving happens before the subtraction: for a width of 300 and a start
        // margin of 40 the offset is 300 - 20 = 280 px, so the barrage starts to the right of its
        // resting place.
        float moveflyIn = getResources().getDimensionPixelOffset(DimenAndFontIds.barrage_width) -
                getResources().getDimensionPixelOffset(DimenAndFontIds.barrage_start_margin_right)/2;
        // It moves from base + offset to base - getTotalMovedX over 6000 ms at a steady speed.
        ObjectAnimator mAnimator = ObjectAnimator.ofFloat(barrage, "translationX", barrage.getTranslationX()+moveflyIn,barrage.getTranslationX() - getTotalMovedX());
        mAnimator.setDuration(6000);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                AppHelper.logD("CourseDetailBottomRankingView",animation.getAnimatedValue()+"----");
                if (CourseDetailBottomRankingView.this.context != null && !((Activity) CourseDetailBottomRankingView.this.context).isFinishing()) {
                    // Once translationX drops below minus the threshold, e.g. below -34, the idle
                    // view starts on the next notice; the visibility check stops a second start on
                    // the frames that follow.
                    if((float)animation.getAnimatedValue() < -getMoveXToShowBarrageB() && other.getVisibility() != VISIBLE) {
                        showBarrage(other,barrage);
                    }
                }
            }
        });
        mAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (CourseDetailBottomRankingView.this.context != null && !((Activity) CourseDetailBottomRankingView.this.context).isFinishing()) {
                    barrage.clearAnimation();
                    barrage.setVisibility(GONE);
                    // After hiding, a zero-length animator adds the full travel back, which
                    // returns the view to the base it had before the scroll, ready for its next
                    // turn.
                    ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(barrage, "translationX", barrage.getTranslationX(),barrage.getTranslationX() + getTotalMovedX());
                    objectAnimator.setDuration(0);
                    objectAnimator.start();
                }
            }
            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        mAnimator.start();
    }

    /**
     * If the user had closed the ranking, the entry is restored so the end icon can be seen.
     */
    public final void showRankingEnd() {
        enterView.setImageResource(DrawableResources.ic_rank_end);
        if(rankingClosed) {
            restoreEnter();
        }
    }

    /**
     * Full horizontal travel of a barrage: screen width less both right margins, e.g. 1080 - 24 -
     * 16 = 1040 px.
     */
    private int getTotalMovedX() {
        int totalMovedX = DensityUtil.getScreenWidth() - getResources().getDimensionPixelOffset(DimenAndFontIds.ranking_marginright);
        return totalMovedX - getResources().getDimensionPixelOffset(DimenAndFontIds.ranking_barrageparent_marginright);
    }

    /**
     * Half the start margin, minus the parent margin, plus the middle gap, e.g. 20 - 16 + 30 = 34
     * px of leftward travel before the second barrage is started.
     */
    private int getMoveXToShowBarrageB() {
        int startMover = getResources().getDimensionPixelOffset(DimenAndFontIds.barrage_start_margin_right)/2 -
                getResources().getDimensionPixelOffset(DimenAndFontIds.ranking_barrageparent_marginright);
        return startMover + getResources().getDimensionPixelOffset(DimenAndFontIds.barrage_middle_margin);
    }

    /**
     * Reverses the close animation: the icon returns to translationX 0 and fades from 0.5 to full
     * opacity over 100 ms.
     */
    public final void restoreEnter() {
        rankingClosed = false;
        closeView.setVisibility(VISIBLE);
        ObjectAnimator moveX = ObjectAnimator.ofFloat(enterView, "translationX", enterView.getTranslationX(), 0);
        ObjectAnimator fade = ObjectAnimator.ofFloat(enterView, "alpha", 0.5f, 1f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(100);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.playTogether(moveX, fade);
        animatorSet.start();
    }

    @Override
    public void onClick(View v) {
        if(v==closeView) {
            // Clearing the queue makes the next showBarrage call return at once, so the chain ends
            // once the barrages already moving are done.
            rankingClosed = true;
            if(callback != null) {
                ((ActivityCourseDetail)callback).getRankingQueue().clear();
            }
            closeView.setVisibility(GONE);
            ObjectAnimator moveX = ObjectAnimator.ofFloat(enterView, "translationX",
                    enterView.getTranslationX(), getCloseMoveX());
            ObjectAnimator fade = ObjectAnimator.ofFloat(enterView, "alpha", 1f, 0.5f);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.setDuration(100);
            animatorSet.setInterpolator(new LinearInterpolator());
            animatorSet.playTogether(moveX,fade);
            animatorSet.start();
        }else if(v==enterView) {
            // Logged on every tap of the entry icon, whether or not the ranking is closed.
            DCLogHelper.eventLog("150020");
            if(rankingClosed) {
                restoreEnter();
            }else {
                if(callback != null) {
                    ((ActivityCourseDetail)callback).showPosterDialog();
                }
            }
        }
    }

    /**
     * It declares no methods; any instance passed to setCallback is cast to ActivityCourseDetail.
     */
    public interface RankingCallback {
    }

    public void setCallback(RankingCallback callback) {
        this.callback = callback;
    }
}
