/*
 * Pop-up notice for a ranking change: setData picks an icon from the attachment's changeType and
 * fills the description and nickname texts, and playEnterAnimation scales the inner layout in from
 * a small size. The constructor inflates the layout into this view, which is needed before either
 * method can find its views.
 */
package com.zenvarix.course.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvarix.chat.oblatix.imattach.ChatRoomRankingNotifAttachment;
import courseres.AnimRes;
import app.res8.DrawableResources;
import app.res8.LayoutRes;
import app.res8.ViewIds;

public class CourseRankingPopView extends RelativeLayout {

    private FrameLayout animatedLayout;

    private ImageView tipIcon;
    private TextView sortDescText;
    private TextView nickNameText;

    public CourseRankingPopView(Context context) {
        this(context, null);
    }

    public final void playEnterAnimation(Animation.AnimationListener listener) {
        // The layout starts at 0.2 scale on both axes; the loaded animation resource must be a
        // scale animation, or the cast fails.
        animatedLayout.setScaleX(0.2f);
        animatedLayout.setScaleY(0.2f);

        ScaleAnimation anim = (ScaleAnimation) AnimationUtils.loadAnimation(getContext(), AnimRes.pop_scale);
        // The caller's listener receives the animation's start, end and repeat events.
        anim.setAnimationListener(listener);
        animatedLayout.startAnimation(anim);
    }

    public void setData(ChatRoomRankingNotifAttachment attachment) {
        // Types 1, 2 and 3 each set their own icon; any other type keeps the icon the view already
        // shows, while both texts are always replaced.
        switch (attachment.changeType) {
            case 3:
                tipIcon.setImageResource(DrawableResources.ic_tips_quickly);
                break;
            case 2:
                tipIcon.setImageResource(DrawableResources.ic_tips_topten);
                break;
            case 1:
                tipIcon.setImageResource(DrawableResources.ic_tips_chapition);
                break;
        }
        sortDescText.setText(attachment.sortDesc);
        nickNameText.setText(attachment.nickName);
    }

    public CourseRankingPopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(LayoutRes.ranking_popview, this);
        animatedLayout = findViewById(ViewIds.lay_neeedanim);
        tipIcon = findViewById(ViewIds.iv_ranking_changetype);
        sortDescText = findViewById(ViewIds.tv_ranking_change);
        nickNameText = findViewById(ViewIds.tv_rankingchange_nickname);
    }
}
