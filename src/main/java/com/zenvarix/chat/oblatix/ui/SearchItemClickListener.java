/*
 * Opens a one-to-one red packet screen for the search result tapped in SpecialRedPacketSearchAct.
 * It passes the user's user_name, a display name and the activity's chatRoomId.
 */
package com.zenvarix.chat.oblatix.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import app.common.StringUtils;
import app.common.TextJoiner;

final class SearchItemClickListener implements AdapterView.OnItemClickListener {

    @Override
    public final void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // Ignores the tap when act.users is null or has no entry at this position.
        if (act.users == null || position >= act.users.size()) {
            return;
        }

        // The display name is the bracketed shop name when shop_name is set, followed by
        // nick_name, or by user_name when nick_name is empty.
        String targetNickname = StringUtils.newBuilder(!TextUtils.isEmpty(act.users.get(position).shop_name)
                ? TextJoiner.join(StringUtils.newBuilder("["), act.users.get(position).shop_name, "]") : "")
                .append(TextUtils.isEmpty(act.users.get(position).nick_name)
                        ? act.users.get(position).user_name : act.users.get(position).nick_name).toString();

        RedPacketP2pActivity.launch(act, act.users.get(position).user_name, targetNickname, act.chatRoomId);
    }

    SearchItemClickListener(final SpecialRedPacketSearchAct act) {
        this.act = act;
    }

    final SpecialRedPacketSearchAct act;

}
