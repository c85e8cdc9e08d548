/*
 * Overlays the live area, carrying the course title and a ranking hint. It inflates its layout
 * into itself and offers one setter for the title text and one that toggles the hint.
 * BriviRelLiveHeadView drives both setters.
 */
package com.zenvarix.course.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvarix.course.R;

/**
 * Overlay on the live area that carries the course title and a ranking hint mirroring the one in
 * BriviRelLiveHeadView.
 */
public class LivePlayerFrontConver extends RelativeLayout {

    private TextView titleView;

    private TextView rankingHintView;

    public LivePlayerFrontConver(Context context) {
        this(context, null);
    }

    public LivePlayerFrontConver(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        LayoutInflater.from(context).inflate(R.layout.live_front_conver, this);

        titleView = findViewById(R.id.tv_title);
        rankingHintView = findViewById(R.id.tv_ranking_hint);
    }

    public void setCourseTitle(String title) {
        this.titleView.setText(title);
    }

    public void setRankingHintVisible(boolean show) {
        // Switches between VISIBLE and GONE, so a hidden hint takes no space; nothing is stored,
        // so a repeat call just applies the same visibility again.
        if (show) {
            rankingHintView.setVisibility(VISIBLE);
        }
        else {
            rankingHintView.setVisibility(GONE);
        }
    }
}
