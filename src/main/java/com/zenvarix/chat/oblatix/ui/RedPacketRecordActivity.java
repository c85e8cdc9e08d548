/*
 * Shows the signed-in user's red packet history as a paged list under a summary header, in three
 * modes held in recordType: received, sent and recharge. Each load builds a RedPackService request
 * and hands it to doNetRequest. The response is parsed into detail, and bindRecordData fills the
 * header and the list, using page to tell a first page (replace everything) from a later one
 * (append). Mode changes from the filter dialog reset page to 1 before the next load, and so does
 * onYearSelected. Scrolling to the end of the list asks for the next page, and pull-down refresh
 * is off.
 */
package com.zenvarix.chat.oblatix.ui;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.RedPackService;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.chat.oblatix.model.RedPacketRecordDetail;
import com.zenvarix.chat.oblatix.model.RedPacketRecordItem;
import com.zenvarix.dialog.SelectDialog;
import com.zenvarix.uicomp.pullrefresh.PullToRefreshBase;
import com.zenvarix.uicomp.pullrefresh.PullToRefreshListView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gyf.immersionbar.ImmersionBar;

import app.chat.adapter.RedPacketRecordAdapter;
import app.base.BaseActivity;
import app.common.StringUtils;
import app.common.TextJoiner;
import app.core.CommonUtils;
import app.res3.ColorRes;
import app.res3.IdRes;
import app.res3.LayoutRes;
import app.res3.ResStyle;
import app.res3.StringIds;
import app.util.DateFormats;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public final class RedPacketRecordActivity extends BaseActivity implements View.OnClickListener {
   private TextView backButton;
   private TextView titleView;
   private TextView filterButton;
   /**
    * Next page to request, starting at 1. bindRecordData treats 1 as a fresh list and increments
    * page after every successful bind, so after the first page it holds 2.
    */
   int page = 1;
   private PullToRefreshListView pullListView;
   private ListView listView;
   private View headerView;
   private SimpleDraweeView headImageView;
   private TextView yearView;
   private TextView ownerView;
   private TextView moneyView;
   private TextView totalView;
   private TextView redPacketCountView;
   private TextView luckyCountView;
   private LinearLayout countLayout;
   private LinearLayout hintLayout;
   private RedPacketRecordAdapter adapter;
   /**
    * Backing list given to the adapter when the adapter is first created. A first page clears and
    * refills it in place, so the same adapter keeps serving across mode changes.
    */
   private ArrayList<RedPacketRecordItem> items = new ArrayList<>();
   /**
    * Last parsed response. It stays null until a load succeeds, and the year dialog reads its
    * current_year.
    */
   RedPacketRecordDetail detail;
   // "0" received, "1" sent, "2" recharge records
   String recordType = "0";
   /**
    * Year whose records are requested. It starts as the device's calendar year, and a mode change
    * replaces it with currentYear once that is known.
    */
   int selectedYear = Calendar.getInstance().get(Calendar.YEAR);
   /**
    * Year reported by the server, parsed in bindRecordData. It is 0 until then, which is why mode
    * changes keep selectedYear while it is 0.
    */
   int currentYear = 0;
   /**
    * Kept so onDestroy can dismiss a dialog that is still on screen.
    */
   private SelectDialog listDialog;

   @Override
   public void onClick(View paramView) {
      // Three clickable views route here. Back closes the screen, filter opens the mode list, and
      // the header's year label opens the year list.
      if (paramView == backButton) {
         finish();
      } else {
         if (paramView == filterButton) {
            ArrayList<String> localArrayList;
            (localArrayList = new ArrayList<>()).add(this.getString(StringIds.str_total_receive));
            localArrayList.add(this.getString(StringIds.str_total_send));
            localArrayList.add(this.getString(StringIds.str_savein_record));
            this.showListDialog(new SelectDialog.OnItemSelectListener() {
               @Override
               public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long id) {
                  // Picking the active mode again does nothing. A new mode restarts at page 1 in
                  // currentYear, once known, and retitles the screen.
                  if (paramInt == 0) {
                     if (!RedPacketRecordActivity.this.recordType.equals("0")) {
                        RedPacketRecordActivity.this.page = 1;
                        RedPacketRecordActivity.this.selectedYear = RedPacketRecordActivity.this.currentYear > 0 ? RedPacketRecordActivity.this.currentYear : RedPacketRecordActivity.this.selectedYear;
                        RedPacketRecordActivity.this.loadReceivedRecords(false);
                        RedPacketRecordActivity.this.titleView.setText(StringIds.str_total_receive);
                     }

                     RedPacketRecordActivity.this.recordType = "0";
                  } else if (paramInt == 1) {
                     if (!RedPacketRecordActivity.this.recordType.equals("1")) {
                        RedPacketRecordActivity.this.page = 1;
                        RedPacketRecordActivity.this.selectedYear = RedPacketRecordActivity.this.currentYear > 0 ? RedPacketRecordActivity.this.currentYear : RedPacketRecordActivity.this.selectedYear;
                        RedPacketRecordActivity.loadSentRecords(RedPacketRecordActivity.this, false);
                        RedPacketRecordActivity.this.titleView.setText(StringIds.str_total_send);
                     }

                     RedPacketRecordActivity.this.recordType = "1";
                  } else if (paramInt == 2) {
                     if (!RedPacketRecordActivity.this.recordType.equals("2")) {
                        RedPacketRecordActivity.this.page = 1;
                        RedPacketRecordActivity.this.selectedYear = RedPacketRecordActivity.this.currentYear > 0 ? RedPacketRecordActivity.this.currentYear : RedPacketRecordActivity.this.selectedYear;
                        RedPacketRecordActivity.loadSavedRecords(RedPacketRecordActivity.this);
                        RedPacketRecordActivity.this.titleView.setText(StringIds.str_savein_record);
                     }

                     RedPacketRecordActivity.this.recordType = "2";
                  }

               }
            }, localArrayList);
         } else if (paramView == this.yearView) {
            // Until a response has supplied a server year there is nothing to offer, so the tap is
            // ignored.
            if (TextUtils.isEmpty(this.detail.current_year)) {
               return;
            }

            // The current year and at most two years before it, not earlier than 2017
            ArrayList localArrayList = new ArrayList();
            // Worked example: currentYear 2024 gives 2024, 2023 and 2022, then stops at offset 2.
            // currentYear 2018 gives only 2018 and 2017, and a value below 2017 gives an empty
            // list.
            for (int offset = 0; offset <= this.currentYear - 2017; offset++) {
               localArrayList.add((this.currentYear - offset) + "年");
               if (offset == 2) {
                  break;
               }
            }

            this.showListDialog(new OptionItemClickListener(this), localArrayList);
         }
      }

   }

   /**
    * Each call replaces the stored dialog with a new one. The dialog is returned whether or not it
    * was shown.
    */
   private SelectDialog showListDialog(SelectDialog.OnItemSelectListener paramOnItemSelectListener, List<String> paramList) {
      this.listDialog = new SelectDialog(this, ResStyle.transparentFrameWindowStyle, paramOnItemSelectListener, paramList);
      this.getResources().getColor(ColorRes.color_notification);
      // The dialog is not shown over an activity that is already closing.
      if (!this.isFinishing()) {
         this.listDialog.show();
      }

      return this.listDialog;
   }

   @Override
   protected final void onCreate(Bundle paramBundle) {
      super.onCreate(paramBundle);
      this.setContentView(LayoutRes.red_packet_record_activity);
      this.backButton = this.findViewById(IdRes.tv_left);
      this.backButton.setOnClickListener(this);
      this.titleView = this.findViewById(IdRes.tv_middle);
      this.filterButton = this.findViewById(IdRes.tv_right);
      this.filterButton.setOnClickListener(this);
      this.pullListView = this.findViewById(IdRes.pull_view);
      // The summary header is inflated on its own and attached to the list, so it scrolls with the
      // records. It is added before any adapter is set, which older ListView versions require.
      this.headerView = this.getLayoutInflater().inflate(LayoutRes.red_packet_record_title, null);
      this.listView = this.pullListView.getRefreshableView();
      this.listView.addHeaderView(this.headerView);
      this.headImageView = this.headerView.findViewById(IdRes.img_headview);
      this.yearView = this.headerView.findViewById(IdRes.tv_years);
      this.yearView.setOnClickListener(this);
      this.ownerView = this.headerView.findViewById(IdRes.tv_owner);
      this.moneyView = this.headerView.findViewById(IdRes.tv_money);
      this.totalView = this.headerView.findViewById(IdRes.tv_total_numb);
      this.redPacketCountView = this.headerView.findViewById(IdRes.tv_red_packet_numb);
      this.luckyCountView = this.headerView.findViewById(IdRes.tv_lucky_numb);
      // The count and hint rows are looked up on the activity layout, not on the header, and
      // bindRecordData shows or hides them for each mode.
      this.countLayout = this.findViewById(IdRes.lay_numb);
      this.hintLayout = this.findViewById(IdRes.lay_grab_hint);
      // Pull-down refresh is off and scroll loading is on, so new data arrives through
      // onPullUpToRefresh as the next page.
      this.pullListView.setOnRefreshListener(this.refreshListener);
      this.pullListView.setScrollLoadEnabled(true);
      this.pullListView.setPullRefreshEnabled(false);
      // The screen opens in received mode for selectedYear. It shows the loading text because this
      // is not a load-more request.
      this.loadReceivedRecords(false);
   }

   private PullToRefreshBase.OnRefreshListener<ListView> refreshListener = new PullToRefreshBase.OnRefreshListener<ListView>() {
      @Override
      public final void onPullDownToRefresh() {}

      @Override
      public final void onPullUpToRefresh() {
         // Received mode loads its own next page. Every other mode calls loadSentRecords with
         // load-more set.
         if (RedPacketRecordActivity.this.recordType.equals("0")) {
            RedPacketRecordActivity.this.loadReceivedRecords(true);
         } else {
            RedPacketRecordActivity.loadSentRecords(RedPacketRecordActivity.this, true);
         }

      }
   };

   /**
    * Load-more requests pass 0 as the text id to doNetRequest, and first loads pass the loading
    * string. A true argument means load more.
    */
   private int getLoadingText(boolean paramBoolean) {
      int textId;
      if (!paramBoolean) {
         textId = StringIds.loading;
      } else {
         textId = 0;
      }

      return textId;
   }

   /**
    * false marks the list as having no more data after the loading state is reset. true leaves
    * scroll loading open for another page. Either way the last-updated label gets the current
    * time.
    */
   final void finishLoading(boolean paramBoolean) {
      this.pullListView.reset();
      if (!paramBoolean) {
         this.pullListView.setNoMoreData(StringIds.str_no_more);
      }

      this.pullListView.setLastUpdatedLabel(DateFormats.currentDateTime());
   }

   /**
    * A newly picked year starts again at page 1, and the year is shown at once.
    */
   static void onYearSelected(RedPacketRecordActivity activity) {
      activity.page = 1;
      activity.yearView.setText(activity.selectedYear + "年");
   }

   /**
    * A failed load stops the spinners and keeps what is shown; the next pull retries.
    */
   static void showLoadFailed(RedPacketRecordActivity activity) {
      activity.finishLoading(true);
   }

   /**
    * Recharge records send only the username, with no page and no year, and RecordDetailCallback
    * handles the response.
    */
   static void loadSavedRecords(RedPacketRecordActivity redPacketRecordActivity) {
      redPacketRecordActivity.doNetRequest(RetrofitManager.getInstance().createService(ServerUrlConfig.getPocketApiUrl(), RedPackService.class).rechargeRecord(SessionManager.getInstance().getUsername()), redPacketRecordActivity.getLoadingText(false), false, new RecordDetailCallback(redPacketRecordActivity));
   }

   final void loadReceivedRecords(boolean isLoadMore) {
      StringBuilder endBuilder = new StringBuilder();
      // The request window starts from selectedYear and ends at selectedYear + 1, each joined with
      // "-01-01 00:00:00", so for 2023 the helper gets 2023 and 2024. The page number is sent as
      // text, and the page size is "30".
      String endTime = androidx.camera.camera2.internal.TextFieldHelper.append(endBuilder, this.selectedYear + 1, "-01-01 00:00:00");
      RedPackService service = RetrofitManager.getInstance().createService(ServerUrlConfig.getPocketApiUrl(), RedPackService.class);
      String username = SessionManager.getInstance().getUsername();
      this.doNetRequest(service.received(username, androidx.camera.camera2.internal.TextFieldHelper.append(new StringBuilder(), this.page, ""), androidx.camera.camera2.internal.TextFieldHelper.append(new StringBuilder(), this.selectedYear, "-01-01 00:00:00"), endTime, "30"), this.getLoadingText(isLoadMore), false, new OblatixCallBack.IRequestResponse() {
         @Override
         public final void onFail(String code, String message, Object data) {
            JSONObject result = (JSONObject)data;
            // Nothing is done once the activity is closing. Otherwise loading stops with more data
            // still allowed, and page only advances on success, so the next scroll asks for the
            // same page again.
            if (!RedPacketRecordActivity.this.isFinishing()) {
               RedPacketRecordActivity.this.finishLoading(true);
            }

         }

         @Override
         public final void onSuccess(Object data) {
            JSONObject result = (JSONObject)data;
            // A null body is ignored. Otherwise the body is parsed into detail before
            // bindRecordData runs, because bindRecordData reads detail throughout.
            if (!RedPacketRecordActivity.this.isFinishing() && result != null) {
               RedPacketRecordActivity.this.detail = JSON.toJavaObject(result, RedPacketRecordDetail.class);
               RedPacketRecordActivity.bindRecordData(RedPacketRecordActivity.this);
            }

         }
      });
   }

   /**
    * Builds the same request as loadReceivedRecords but against the sent endpoint.
    * RedPacketRecordCallback handles the response and ends in the same bindRecordData.
    */
   static void loadSentRecords(RedPacketRecordActivity redPacketRecordActivity, boolean isLoadMore) {
      StringBuilder endBuilder = new StringBuilder();
      String endTime = androidx.camera.camera2.internal.TextFieldHelper.append(endBuilder, redPacketRecordActivity.selectedYear + 1, "-01-01 00:00:00");
      RedPackService service = RetrofitManager.getInstance().createService(ServerUrlConfig.getPocketApiUrl(), RedPackService.class);
      String username = SessionManager.getInstance().getUsername();
      redPacketRecordActivity.doNetRequest(service.sended(username, androidx.camera.camera2.internal.TextFieldHelper.append(new StringBuilder(), redPacketRecordActivity.page, ""), androidx.camera.camera2.internal.TextFieldHelper.append(new StringBuilder(), redPacketRecordActivity.selectedYear, "-01-01 00:00:00"), endTime, "30"), redPacketRecordActivity.getLoadingText(isLoadMore), false, new RedPacketRecordCallback(redPacketRecordActivity));
   }

   /**
    * Draws detail onto the screen, so it must run only after detail has been set from a successful
    * response.
    */
   static void bindRecordData(RedPacketRecordActivity activity) {
      // Recharge mode always closes scroll loading, since its request carries no page. The other
      // modes stay open only while detail.next is 1.
      if (activity.recordType.equals("2")) {
         activity.finishLoading(false);
      } else if (activity.detail.next == 1) {
         activity.finishLoading(true);
      } else {
         activity.finishLoading(false);
      }

      // Page 1 means a first load or a new mode: page moves to 2, the rows are replaced and the
      // header is redrawn. Any other page only appends rows.
      if (activity.page == 1) {
         ++activity.page;
         activity.items.clear();
         activity.items.addAll(activity.detail.list);
         // The adapter is created once over items and then reused. Later first pages refresh it
         // through items and setMode.
         if (activity.adapter == null) {
            activity.adapter = new RedPacketRecordAdapter(activity, activity.items);
            activity.listView.setAdapter(activity.adapter);
         }

         activity.adapter.setMode(activity.recordType);
         activity.adapter.notifyDataSetChanged();
         // The avatar comes from the session username, not from the response.
         activity.headImageView.setImageURI(CommonUtils.getPersonAvatarUrl(SessionManager.getInstance().getUsername(), false));
         activity.ownerView.setText(activity.detail.nickname);
         activity.moneyView.setText(activity.detail.amount);
         if (activity.recordType.equals("0")) {
            activity.totalView.setText("共收到");
            activity.redPacketCountView.setText(activity.detail.num);
            activity.luckyCountView.setText(activity.detail.lucky_num);
            activity.countLayout.setVisibility(View.VISIBLE);
            activity.hintLayout.setVisibility(View.VISIBLE);
         } else if (activity.recordType.equals("1")) {
            String countText = TextJoiner.join(StringUtils.newBuilder("共发出红包"), activity.detail.num, "个");
            SpannableStringBuilder spannable = new SpannableStringBuilder(countText);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(activity.getResources().getColor(ColorRes.C7));
            // The span starts at index 5, after the five-character prefix, and stops before the
            // last character, so only the count is colored. With num "12" the text has 8
            // characters and the span covers indexes 5 and 6.
            spannable.setSpan(colorSpan, 5, countText.length() - 1, 33);
            activity.totalView.setText(spannable);
            activity.countLayout.setVisibility(View.INVISIBLE);
            activity.hintLayout.setVisibility(View.INVISIBLE);
         } else if (activity.recordType.equals("2")) {
            // Recharge mode hides the year label altogether, and the block below, which shows it
            // again, skips this mode.
            activity.yearView.setVisibility(View.GONE);
            activity.totalView.setText("累积充值");
            activity.countLayout.setVisibility(View.INVISIBLE);
            activity.hintLayout.setVisibility(View.INVISIBLE);
         }

         if (!activity.recordType.equals("2")) {
            activity.yearView.setVisibility(View.VISIBLE);
            // currentYear is taken from the server's current_year on every first page outside
            // recharge mode. Both the year dialog and later mode changes read it.
            int year = Integer.parseInt(activity.detail.current_year);
            activity.currentYear = year;
            // A positive selectedYear keeps the user's choice. 0 falls back to the server's
            // year.
            if (activity.selectedYear > 0) {
               activity.yearView.setText(activity.selectedYear + "年");
            } else {
               activity.selectedYear = year;
               activity.yearView.setText(activity.selectedYear + "年");
            }
         }
      } else {
         // Later pages increase page and append through the adapter without touching the header.
         ++activity.page;
         RedPacketRecordAdapter recordAdapter;
         (recordAdapter = activity.adapter).addAll(activity.detail.list);
         recordAdapter.notifyDataSetChanged();
      }

   }

   @Override
   protected final void onResume() {
      // The status bar color is set again on each resume.
      super.onResume();
      ImmersionBar immersionBar = ImmersionBar.with(this);
      immersionBar.statusBarColor(ColorRes.red_packet_title);
      immersionBar.init();
   }

   @Override
   protected final void onDestroy() {
      super.onDestroy();
      // Dismisses a list dialog that is still showing so it does not outlive the activity.
      if (this.listDialog != null && this.listDialog.isShowing()) {
         this.listDialog.dismiss();
      }

   }
}
