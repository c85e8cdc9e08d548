/*
 * Hands the chosen forward target back to the calling screen rather than sending anything itself.
 * sendForwardMessage wraps the inherited targetAccount in a one-element list under RESULT_DATA,
 * adds the forward_type_group flag and finishes with RESULT_OK.
 */
package com.zenvarix.chat.oblatix.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.ArrayList;

import app.res3.StringIds;

/**
 * 选择转发群组列表
 */
@Route(path = "/chat/grouplist")
public class ForwardGroupListAct extends ForwardTargetSelectAct {

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void setupHeaderViews() {
        middleView.setText(StringIds.chat_forward);
    }

    @Override
    public final void sendForwardMessage(boolean isGroupChat) {
        ArrayList<String> result = new ArrayList<>();
        result.add(targetAccount);
        Intent intent = new Intent();
        intent.putStringArrayListExtra("RESULT_DATA", result);
        // The flag is written in both branches, so the caller can always read it; its value simply
        // mirrors isGroupChat.
        if (isGroupChat) {
            intent.putExtra("forward_type_group", true);
        } else {
            intent.putExtra("forward_type_group", false);
        }
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
