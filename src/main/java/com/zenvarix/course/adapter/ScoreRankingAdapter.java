/*
 * Binds RankingItem rows of a score ranking: a medal or number by rank, the name, score and
 * avatar, the packet text for the top ten, and either movement arrows or a send-red-packet button.
 * updateRanking keeps two username-to-rank snapshots; convert compares each row's rank with the
 * older one to choose a rise or drop arrow. The refreshing flag passed to updateRanking decides
 * which extra is offered: arrows when false, the send button when true.
 */
package com.zenvarix.course.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.course.model.RankingItem;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.HashMap;
import java.util.List;

import app.core.CommonUtils;
import app.res8.DrawableResources;
import app.res8.LayoutRes;
import app.res8.StringResources;
import app.res8.ViewIds;

public class ScoreRankingAdapter extends BaseQuickAdapter<RankingItem, BaseViewHolder> {
    /**
     * One of three conditions for the send button, along with rank at most 10 and the session's
     * send right.
     */
    private boolean showSendRedPacket;
    /**
     * Holds the ranks from the update before the latest. It stays empty until updateRanking has
     * run twice, and while it is empty no arrows appear.
     */
    private HashMap<String, Integer> lastRankMap = new HashMap<>();
    /**
     * Holds the ranks from the latest list; if a username repeats, the later entry's rank wins.
     */
    private HashMap<String, Integer> currentRankMap = new HashMap<>();
    private RankingListener rankingListener;
    /**
     * True hides the arrows and allows the send button.
     */
    private boolean refreshing;

    public ScoreRankingAdapter(List<RankingItem> list, boolean showSendRedPacket) {
        super(LayoutRes.item_ranking, list);
        this.showSendRedPacket = showSendRedPacket;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RankingItem rankingItem) {
        // Every optional view is hidden first because holders are recycled; each is shown again
        // below only when its condition holds.
        baseViewHolder.setVisible(ViewIds.iv_rankingno, false);
        baseViewHolder.setVisible(ViewIds.iv_updown, false);
        baseViewHolder.setVisible(ViewIds.tv_rankingno, false);
        baseViewHolder.setGone(ViewIds.tv_sendpacket, false);
        baseViewHolder.setVisible(ViewIds.tv_moneynum, false);
        SimpleDraweeView userAvatar = baseViewHolder.getView(ViewIds.sd_useravatar);
        baseViewHolder.setText(ViewIds.tv_nickname, rankingItem.nickName);
        baseViewHolder.setText(ViewIds.tv_sharednum, mContext.getString(StringResources.course_ranking_sharednum, rankingItem.score));
        userAvatar.setImageURI(CommonUtils.getPersonAvatarUrl(rankingItem.username, false));
        // Ranks 1 to 3 use a medal image; rank 4 and above show the number as text.
        if (rankingItem.rank < 4) {
            baseViewHolder.setVisible(ViewIds.iv_rankingno, true);
            if (rankingItem.rank == 1) {
                baseViewHolder.setImageResource(ViewIds.iv_rankingno, DrawableResources.ic_ranking_one);
            } else if (rankingItem.rank == 2) {
                baseViewHolder.setImageResource(ViewIds.iv_rankingno, DrawableResources.ic_ranking_two);
            } else if (rankingItem.rank == 3) {
                baseViewHolder.setImageResource(ViewIds.iv_rankingno, DrawableResources.ic_ranking_three);
            }

        } else {
            baseViewHolder.setVisible(ViewIds.tv_rankingno, true);
            baseViewHolder.setText(ViewIds.tv_rankingno, rankingItem.rank + "");
        }
        // Example: if a user was 5th last time, rank 3 now shows the rise arrow, rank 7 the drop
        // arrow and rank 5 no arrow; a username missing from lastRankMap counts as a rise.
        if (!lastRankMap.isEmpty() && !refreshing) {
            Integer lastRank = lastRankMap.get(rankingItem.username);
            if (lastRank == null) {
                baseViewHolder.setVisible(ViewIds.iv_updown, true);
                baseViewHolder.setImageResource(ViewIds.iv_updown, DrawableResources.ic_ranking_rise);
            } else {
                if (rankingItem.rank < lastRank) {
                    baseViewHolder.setVisible(ViewIds.iv_updown, true);
                    baseViewHolder.setImageResource(ViewIds.iv_updown, DrawableResources.ic_ranking_rise);
                } else if (rankingItem.rank > lastRank) {
                    baseViewHolder.setVisible(ViewIds.iv_updown, true);
                    baseViewHolder.setImageResource(ViewIds.iv_updown, DrawableResources.ic_ranking_drop);
                } else {
                    baseViewHolder.setVisible(ViewIds.iv_updown, false);
                }
            }
        }

        if (rankingItem.rank <= 10) {
            baseViewHolder.setVisible(ViewIds.tv_moneynum, true);
            baseViewHolder.setText(ViewIds.tv_moneynum, rankingItem.packet);
        }
        // The button needs a refreshing update, a rank of 10 or better, showSendRedPacket and the
        // send right from the session's init info; its listener is built with this adapter, the
        // item and 0.
        if (refreshing){
        if (showSendRedPacket && rankingItem.rank <= 10
                && SessionManager.getInstance().getInitInfo().hasSendRedPacketRight()) {
            TextView tvSendpacket = baseViewHolder.getView(ViewIds.tv_sendpacket);
            tvSendpacket.setVisibility(View.VISIBLE);
            tvSendpacket.setOnClickListener(new AdapterClickListener(this, rankingItem, 0));
        }
        }

    }

    /**
     * Does nothing without a listener.
     */
    public static void notifyItemClick(ScoreRankingAdapter adapter, RankingItem item) {
        RankingListener listener = adapter.rankingListener;
        if (listener != null) {
            listener.openChat(item);
        }
    }

    /**
     * Order matters: the previous current snapshot is copied into lastRankMap before
     * currentRankMap is cleared, or the previous ranks would be lost. The list is read only for
     * usernames and ranks; the rows shown still come from the adapter's data.
     */
    public final void updateRanking(List<RankingItem> list, boolean refreshing) {
        this.refreshing = refreshing;
        lastRankMap.clear();
        lastRankMap.putAll(currentRankMap);
        notifyDataSetChanged();
        currentRankMap.clear();
        for (RankingItem item : list) {
            currentRankMap.put(item.username, item.rank);
        }
    }

    public interface RankingListener {
        void openChat(RankingItem rankingItem);
    }

    public final void setRankingListener(RankingListener rankingListener) {
        this.rankingListener = rankingListener;
    }

    /**
     * Affects only rows bound after the call, because it triggers no redraw itself.
     */
    public final void setSendRedPacketEnabled(boolean enabled) {
        showSendRedPacket = enabled;
    }
}
