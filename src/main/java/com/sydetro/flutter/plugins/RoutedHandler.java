package com.sydetro.flutter.plugins;

import android.view.View;

import com.zenvarix.app.workreport.activity.ForwardSearchActivity;
import app.calendar.CalendarFragment2;
import app.chat.item.ReplyMessageViewHolder;

import com.calendarview.CalendarView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvarix.customer.ui.CustomerApplyListActivity;
import com.zenvarix.uicomp.widget.autolinktext.AutoLinkMode;
import com.brarofen.abroad.ui.incentive.SaleScanRecordFragment;

import app.autolink.AutoLinkCallback;

import app.workreport.adapter.ForwardUserAdapter;

import io.flutter.plugin.common.BasicMessageChannel;

/**
 * Serves many listener interfaces. Each method casts target to its own expected type, and only
 * onMessage and onItemClick(View, int) look at type.
 *
 * The store pick, the signed-customer search's item click and the IM SDK's network, transform and
 * response callbacks are left out: those screens bind them with their own lambdas in this version,
 * and the IM SDK's internals are not in the tree.
 */
public final class RoutedHandler implements BasicMessageChannel.MessageHandler,
        ForwardUserAdapter.OnUserSelectListener, CalendarView.OnMonthChangeListener, AutoLinkCallback,
        BaseQuickAdapter.RequestLoadMoreListener, app.click.OnItemClickListener {

    // Selects which target type this handler serves.
    public final int type;

    public final Object target;

    public RoutedHandler(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public void onMessage(Object obj, BasicMessageChannel.Reply reply) {
        // Type 0 handles upload messages; the shared-preferences plugin's own handler is not in the
        // tree.
        switch (this.type) {
            case 0:
                UploadImgApiSetup.wrapUploadImageSingle((PigeonUploadImgApi.UploadImgApi) this.target, obj, reply);
                return;
        }
    }

    @Override
    public void onItemClick(View view, int i) {
        switch (this.type) {
            // Type 5 opens the apply detail.
            case 5:
                CustomerApplyListActivity.openApplyDetail((CustomerApplyListActivity) this.target, i);
                return;
        }
    }

    @Override
    public void onMonthChange(int i, int i2) {
        CalendarFragment2.scrollToMonthIfExpanded((CalendarFragment2) this.target, i, i2);
    }

    @Override
    public void onAutoLinkClick(AutoLinkMode mode, String url) {
        ReplyMessageViewHolder.handleReplyBodyLink((ReplyMessageViewHolder) this.target, mode, url);
    }

    @Override
    public void onLoadMoreRequested() {
        SaleScanRecordFragment.loadNextPage((SaleScanRecordFragment) this.target);
    }

    @Override // ForwardUserAdapter.OnUserSelectListener: the forward search picks the user.
    public final void onUserSelected(int position) {
        ForwardSearchActivity.selectUser((ForwardSearchActivity) this.target, position);
    }
}
