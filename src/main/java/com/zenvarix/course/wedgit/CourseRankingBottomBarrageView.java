/*
 * One barrage line for a ranking change: the constructor inflates a layout with two text views,
 * and setData copies the attachment's sortDesc and nickName into them.
 */
package com.zenvarix.course.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvarix.chat.oblatix.imattach.ChatRoomRankingNotifAttachment;
import app.res8.LayoutRes;
import app.res8.ViewIds;

public class CourseRankingBottomBarrageView extends RelativeLayout {

    private TextView sortDescText;
    private TextView nickNameText;

    public CourseRankingBottomBarrageView(Context context) {
        this(context, null);
    }

    /**
     * Can be called again for each new attachment, overwriting both texts; the attachment must not
     * be null.
     */
    public void setData(ChatRoomRankingNotifAttachment attachment) {
        sortDescText.setText(attachment.sortDesc);
        nickNameText.setText(attachment.nickName);
    }

    public CourseRankingBottomBarrageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(LayoutRes.ranking_barrageview, this);

        sortDescText = findViewById(ViewIds.tv_ranking_change);
        nickNameText = findViewById(ViewIds.tv_nickname);
    }
}
