/*
 * Shows the current user's row above a ranking list: rank, shared count, distance from the top
 * ten, and a share or login action. It is built from an Activity, which it keeps so the login
 * screen can open with a scene transition. bindRanking picks one of three states: visitor, not
 * joined (rank 0) or ranked.
 */
package com.zenvarix.course.wedgit;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityOptionsCompat;

import app.core.CommonUtils;
import app.router.RouterManager;

import com.zalterel.dblib.dclog.DCLogHelper;
import com.zenvarix.course.R;
import com.zenvarix.course.model.RankingItem;
import com.facebook.drawee.view.SimpleDraweeView;
import com.twitter.sdk.android.core.models.AppHelper;

/**
 * The only constructor takes an Activity, with no Context and AttributeSet pair, so this view
 * cannot be inflated from XML.
 */
@SuppressLint("ViewConstructor")
public class RankingHeadView extends ConstraintLayout {

    public static final int DEFAULT_TYPE = 0;

    private View shareLayout;

    private TextView shareView;

    private SimpleDraweeView avatarView;

    private TextView nicknameView;

    private TextView rankNoView;

    private TextView sharedNumView;

    private TextView topTenView;

    private Activity activity;

    public RankingHeadView(Activity activity) {
        super(activity, null);
        this.activity = activity;
        LayoutInflater.from(activity).inflate(R.layout.header_ranking, this);

        rankNoView = findViewById(R.id.tv_rankingno);
        avatarView = findViewById(R.id.sd_useravatar);
        nicknameView = findViewById(R.id.tv_nickname);
        sharedNumView = findViewById(R.id.tv_sharednum);
        shareView = findViewById(R.id.tv_share);
        shareLayout = findViewById(R.id.lay_share);
        topTenView = findViewById(R.id.tv_from_topten);
    }

    /**
     * The visitor branch ignores self, so a null self is fine there; for a logged-in user a null
     * self returns early and leaves the views as they were. rankingEnd only hides the share area,
     * and nothing here shows it again.
     */
    public final void bindRanking(RankingItem self, boolean rankingEnd) {
        if (AppHelper.isVisitor()) {
            nicknameView.setVisibility(GONE);
            topTenView.setVisibility(GONE);
            rankNoView.setText("-");
            sharedNumView.setText(R.string.ranking_unlogin);
            shareView.setText(R.string.str_login);
            shareView.setOnClickListener(v -> openLogin(this));
        }
        else {
            if (self == null) {
                return;
            }
            avatarView.setImageURI(CommonUtils.getPersonAvatarUrl(self.username, false));
            nicknameView.setText(self.nickName);
            nicknameView.setVisibility(VISIBLE);
            topTenView.setVisibility(GONE);

            // Rank 0 means not joined, which shows "-". Rank 7 shows "7" and the
            // already-in-top-ten text; rank 15 shows the distance text with self.fromTopTen.
            boolean notJoined = self.rank == 0;
            if (notJoined) {
                sharedNumView.setText(R.string.ranking_notjoin);
                shareView.setText(R.string.ranking_share_none);
                rankNoView.setText("-");
            }
            else {
                // Concatenating with "" makes a String, so setText does not treat the rank as a
                // resource id.
                rankNoView.setText("" + self.rank);
                sharedNumView.setText(getContext().getString(R.string.course_ranking_sharednum, self.score));
                shareView.setText(R.string.ranking_share);
                topTenView.setVisibility(VISIBLE);
                if (self.rank <= 10) {
                    topTenView.setText(R.string.ranking_already_intopten);
                }
                else {
                    topTenView.setText(getContext().getString(R.string.ranking_from_topten, self.fromTopTen));
                }
            }

            // This shared listener replaces any login listener set by an earlier visitor bind.
            shareView.setOnClickListener(ReportClickListener.INSTANCE);
            if (rankingEnd) {
                shareLayout.setVisibility(GONE);
            }
        }
    }

    /**
     * Logs the event, then opens the login route with a scene transition from the stored activity.
     */
    public static void openLogin(RankingHeadView rh) {
        DCLogHelper.eventLog("150022");
        RouterManager.getInstance().build("/login/enter").withOptionsCompat(ActivityOptionsCompat.makeSceneTransitionAnimation(rh.activity)).navigation(rh.activity);
    }
}
