/*
 * Shows the detail page of one red packet from a RedPacketSingleDetail passed in the launching
 * intent. onCreate reads the detail, the packet type and the chat-room flag. It inflates a header
 * that sits above the list of receivers and fills the header's texts and visibilities according to
 * the type: types 0 and 1 each have their own record, hint and return rules, and any other type
 * closes the screen. The back view finishes the screen, the record view opens
 * RedPacketRecordActivity, and onResume recolours the status bar.
 */
package com.zenvarix.chat.oblatix.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.base.BaseActivity;
import app.chat.adapter.RedPacketSingleAdapter;
import app.common.TextJoiner;
import app.core.CommonUtils;
import app.res3.ColorRes;
import app.res3.DimenIds;
import app.res3.IdRes;
import app.res3.LayoutRes;
import app.res3.StringIds;
import com.zenvarix.chat.oblatix.model.RedPacketSingleDetail;
import com.zenvarix.uicomp.widget.CharacterImageView;
import com.gyf.immersionbar.ImmersionBar;

public final class RedPacketDetailAct extends BaseActivity implements View.OnClickListener {
    /**
     * Same value as the default used when the intent has no packet type, which selects the type 0
     * layout.
     */
    public static final int DEFAULT_PACKET_TYPE = 0;
    private TextView myRedPacketView;
    private TextView backView;
    private TextView returnText;
    private TextView descriptionText;
    private TextView moneyText;
    private TextView wishesText;
    private TextView ownerText;
    private TextView recordText;
    private TextView ownerHintText;
    private CharacterImageView avatarView;
    private ListView detailList;
    private RedPacketSingleAdapter detailAdapter;
    private View headerView;
    /**
     * Read from "intent_red_packet_type"; only 0 and 1 are handled, and any other value closes the
     * activity.
     */
    private int packetType;
    private RedPacketSingleDetail packetDetail;
    /**
     * Read from "intent_is_chatroom" and passed to the adapter's setShowLuckyAlways.
     */
    protected boolean isChatRoom;

    public RedPacketDetailAct() {
        packetType = 0;
        isChatRoom = false;
    }

    @Override
    public void onClick(View view) {
        // Clicks are matched by identity against the two views this activity registered itself on.
        if (view == this.backView) {
            finish();
        } else if (view == this.myRedPacketView) {
            startActivity(new Intent(this, RedPacketRecordActivity.class));
        }
    }

    @Override
    protected final void onCreate(Bundle bundle) {
        SpannableString spannableString;
        super.onCreate(bundle);
        setContentView(LayoutRes.red_packet_detail_activity);
        // Precondition: the intent must carry the detail, otherwise packetDetail is null and
        // building the adapter below throws. The string flags is_open, is_self, is_return and
        // is_expire are compared by calling equals on the field, so each one must be non-null on
        // any branch that reads it.
        this.packetDetail = (RedPacketSingleDetail) getIntent().getParcelableExtra("intent_red_packet_detail");
        this.packetType = getIntent().getIntExtra("intent_red_packet_type", 0);
        this.isChatRoom = getIntent().getBooleanExtra("intent_is_chatroom", false);
        this.backView = findViewById(IdRes.tv_left);
        this.backView.setOnClickListener(this);
        this.myRedPacketView = findViewById(IdRes.tv_my_red_packet);
        this.myRedPacketView.setOnClickListener(this);
        this.ownerHintText = findViewById(IdRes.tv_owner_hint);
        // The header is inflated without a parent and then added to the list, so the owner,
        // wishes, money, record, description and return views are looked up in the header, not in
        // the activity layout.
        this.headerView = getLayoutInflater().inflate(LayoutRes.red_packet_detail_list_title, null);
        this.detailList = findViewById(IdRes.list_view);
        this.detailList.addHeaderView(this.headerView);
        this.avatarView = this.headerView.findViewById(IdRes.img_headview);
        this.ownerText = this.headerView.findViewById(IdRes.tv_owner);
        this.wishesText = this.headerView.findViewById(IdRes.tv_wishes);
        this.moneyText = this.headerView.findViewById(IdRes.tv_money);
        this.recordText = this.headerView.findViewById(IdRes.tv_record_detail);
        this.descriptionText = this.headerView.findViewById(IdRes.tv_description);
        this.returnText = this.headerView.findViewById(IdRes.tv_return);
        this.detailAdapter = new RedPacketSingleAdapter(this, this.packetDetail.list);
        this.detailAdapter.setDetail(this.packetDetail);
        this.detailAdapter.setShowLuckyAlways(this.isChatRoom);
        this.detailList.setAdapter(this.detailAdapter);
        // Both known types share the avatar, name, wishes and opened-amount steps. They differ in
        // the lucky flag passed to the adapter, the record text and the hint and return rules.
        if (this.packetType == 0) {
            this.detailAdapter.setLuckyHidden(false);
            this.avatarView.showAvatar(CommonUtils.getPersonAvatarUrl(this.packetDetail.username, false), this.packetDetail.nickname);
            this.ownerText.setText(this.packetDetail.nickname);
            this.wishesText.setText(this.packetDetail.slogan);
            if (this.packetDetail.is_open.equals("1")) {
                // Example: open_amount "5.20" joined with 元 gives "5.20元". The span runs from
                // index 4 to 5, so it covers only the 元 suffix and gives it the F7 dimension size;
                // 33 is SPAN_EXCLUSIVE_EXCLUSIVE. The offsets assume the amount comes directly
                // before 元.
                spannableString = new SpannableString(TextJoiner.join(new StringBuilder(), this.packetDetail.open_amount, "元"));
                spannableString.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(DimenIds.F7)), this.packetDetail.open_amount.length(), this.packetDetail.open_amount.length() + 1, 33);
                this.moneyText.setText(spannableString);
                this.moneyText.setVisibility(View.VISIBLE);
                this.descriptionText.setVisibility(View.VISIBLE);
            } else {
                this.moneyText.setVisibility(View.GONE);
                this.descriptionText.setVisibility(View.GONE);
            }
            // For the sender's own packet, the record line shows count, total and duration once
            // remain_num is 0, and otherwise shows received count of total count and received
            // amount of total amount. Other users see only counts, with duration added when
            // nothing remains.
            if (this.packetDetail.is_self.equals("1")) {
                if (this.packetDetail.remain_num == 0) {
                    this.recordText.setText(getString(StringIds.str_get_recode_finish_self, new Object[]{this.packetDetail.num, this.packetDetail.amount, this.packetDetail.duration}));
                } else {
                    this.recordText.setText(getString(StringIds.str_get_recode_self, new Object[]{this.packetDetail.rcv_num, this.packetDetail.num, this.packetDetail.rcv_amount, this.packetDetail.amount}));
                }
                // On this branch returnText is only ever made visible, never hidden, so it keeps
                // its layout visibility unless the sender's packet was returned.
                if (this.packetDetail.is_return.equals("1")) {
                    this.returnText.setText(getString(StringIds.str_red_packet_refund, new Object[]{this.packetDetail.return_amount}));
                    this.returnText.setVisibility(View.VISIBLE);
                }
            } else {
                if (this.packetDetail.remain_num == 0) {
                    this.recordText.setText(getString(StringIds.str_get_record_finish, new Object[]{this.packetDetail.rcv_num, this.packetDetail.duration}));
                } else {
                    this.recordText.setText(getString(StringIds.str_get_record, new Object[]{this.packetDetail.rcv_num, this.packetDetail.num}));
                }
            }
            // The owner hint appears only for the sender's own packet that is not expired and
            // still has remain_num above 0.
            if (this.packetDetail.is_self.equals("1")) {
                if (this.packetDetail.is_expire.equals("1")) {
                    this.ownerHintText.setVisibility(View.GONE);
                } else if (this.packetDetail.remain_num > 0) {
                    this.ownerHintText.setVisibility(View.VISIBLE);
                } else {
                    this.ownerHintText.setVisibility(View.GONE);
                }
            } else {
                this.ownerHintText.setVisibility(View.GONE);
            }
        } else if (this.packetType == 1) {
            this.detailAdapter.setLuckyHidden(true);
            this.avatarView.showAvatar(CommonUtils.getPersonAvatarUrl(this.packetDetail.username, false), this.packetDetail.nickname);
            this.ownerText.setText(this.packetDetail.nickname);
            this.wishesText.setText(this.packetDetail.slogan);
            if (this.packetDetail.is_open.equals("1")) {
                spannableString = new SpannableString(TextJoiner.join(new StringBuilder(), this.packetDetail.open_amount, "元"));
                spannableString.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(DimenIds.F7)), this.packetDetail.open_amount.length(), this.packetDetail.open_amount.length() + 1, 33);
                this.moneyText.setText(spannableString);
                this.moneyText.setVisibility(View.VISIBLE);
                this.descriptionText.setVisibility(View.VISIBLE);
            } else {
                this.moneyText.setVisibility(View.GONE);
                this.descriptionText.setVisibility(View.GONE);
            }
            // The record line shows num and amount whatever has already been received.
            this.recordText.setText(getString(StringIds.str_single_packet_record, new Object[]{this.packetDetail.num, this.packetDetail.amount}));
            // Order matters. An emptied packet hides both views before expiry is checked. An
            // expired packet shows the refund amount if it was returned, and otherwise shows only
            // the hint. An unexpired packet with items left shows the hint and "待领取" (to be
            // claimed) only to the sender. In any other case, such as another user's open packet,
            // both views keep their layout state.
            if (this.packetDetail.remain_num == 0) {
                this.ownerHintText.setVisibility(View.GONE);
                this.returnText.setVisibility(View.GONE);
            } else if (this.packetDetail.is_expire.equals("1")) {
                if (this.packetDetail.is_return.equals("1")) {
                    this.ownerHintText.setVisibility(View.GONE);
                    this.returnText.setVisibility(View.VISIBLE);
                    this.returnText.setText(getString(StringIds.str_red_packet_refund, new Object[]{this.packetDetail.return_amount}));
                } else {
                    this.ownerHintText.setVisibility(View.VISIBLE);
                    this.returnText.setVisibility(View.GONE);
                }
            } else if (this.packetDetail.remain_num > 0 && this.packetDetail.is_self.equals("1")) {
                this.ownerHintText.setVisibility(View.VISIBLE);
                this.returnText.setVisibility(View.VISIBLE);
                this.returnText.setText("待领取");
            }
        } else {
            // Unknown type: the screen shows the toast "unknown error, please retry" and closes
            // without showing any data.
            showToast(this, "未知错误，请重试", false);
            finish();
        }
    }

    @Override
    protected final void onResume() {
        super.onResume();
        // The status bar colour is applied again on every resume, not only at creation.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarColor(ColorRes.red_packet_title);
        immersionBar.init();
    }
}
