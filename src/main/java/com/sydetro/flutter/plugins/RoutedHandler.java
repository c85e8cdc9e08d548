package com.sydetro.flutter.plugins;

import android.view.View;

import app.calendar.CalendarFragment2;
import app.chat.item.ReplyMessageViewHolder;
import click.ItemClickCallback;

import com.calendarview.CalendarView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvarix.dorlerex.ui.StoreManageActivity;
import com.zenvarix.customer.ui.CustomerApplyListActivity;
import com.zenvarix.customer.ui.contracts.search.SingedCustomerSearchActivity;
import com.zenvarix.uicomp.widget.autolinktext.AutoLinkMode;
import com.netease.nimlib.n.j_2;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.brarofen.abroad.ui.incentive.SaleScanRecordFragment;

import app.autolink.AutoLinkCallback;

import app.workreport.adapter.ForwardUserAdapter;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.sharedpreferences.Messages;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Serves many listener interfaces. Each method casts target to its own expected type, and only
 * onMessage and onItemViewClick look at type.
 */
public final class RoutedHandler implements BasicMessageChannel.MessageHandler, BaseQuickAdapter.OnItemClickListener,
        ForwardUserAdapter.OnUserSelectListener, CalendarView.OnMonthChangeListener, AutoLinkCallback, ItemClickCallback,
        com.netease.nimlib.push.b.a_2.a_3, com.netease.nimlib.net.a.d.b_2.a_2, com.netease.nimlib.s.e_2.a_2,
        BaseQuickAdapter.RequestLoadMoreListener {

    // Selects which target type this handler serves.
    public final int type;

    public final Object target;

    public RoutedHandler(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public void onMessage(Object obj, BasicMessageChannel.Reply reply) {
        // Type 0 handles upload messages. Any other type treats target as a SharedPreferencesApi
        // and passes the message on.
        switch (this.type) {
            case 0:
                UploadImgApiSetup.wrapUploadImageSingle((PigeonUploadImgApi.UploadImgApi) this.target, obj, reply);
                return;
            default:
                io.flutter.plugins.sharedpreferences.a_2.f((Messages.SharedPreferencesApi) this.target, obj, reply);
                return;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        StoreManageActivity.returnSelectedStore((StoreManageActivity) this.target, i);
    }

    @Override
    public void onItemViewClick(View view, int i) {
        switch (this.type) {
            // Type 5 opens the apply detail. Every other type goes to
            // SingedCustomerSearchActivity.
            case 5:
                CustomerApplyListActivity.openApplyDetail((CustomerApplyListActivity) this.target, i);
                return;
            default:
                SingedCustomerSearchActivity.showItemOptions((SingedCustomerSearchActivity) this.target, i);
                return;
        }
    }

    @Override
    public void onMonthChange(int i, int i2) {
        CalendarFragment2.handleMonthChange((CalendarFragment2) this.target, i, i2);
    }

    @Override
    public void onNetworkEvent(com.netease.nimlib.push.b.b_2.a_2 networkEvent) {
        com.netease.nimlib.chatroom.d_2.c((com.netease.nimlib.chatroom.d_2) this.target, networkEvent);
    }

    @Override
    public void onAutoLinkClick(AutoLinkMode mode, String url) {
        ReplyMessageViewHolder.handleReplyBodyLink((ReplyMessageViewHolder) this.target, mode, url);
    }

    @Override
    public Object transform(Object obj) {
        // Here target is a List that is passed along with the message.
        return j_2.d((List) this.target, (IMMessage) obj);
    }

    @Override
    public void onLoadMoreRequested() {
        SaleScanRecordFragment.loadNextPage((SaleScanRecordFragment) this.target);
    }

    @Override
    public void onResponse(String requestUrl, int statusCode, Throwable error) {
        com.netease.nimlib.d.g.a_2.c((com.netease.nimlib.d.g.a_2) this.target, requestUrl, statusCode, error);
    }
}
