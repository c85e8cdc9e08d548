/*
 * Shows a paged, pull-to-refresh list of materials with a sort popup, a tag-filter popup, a card
 * shortcut and a floating share view. A refresh resets pageNo to 1 and calls requestData, and
 * load-more raises pageNo first. Each response goes through appendMaterials, which rebuilds or
 * extends materialList and appends marker beans for the empty and end states. The fields pageNo,
 * totalCount, sortType and category are the request state shared by these methods and the popup
 * callbacks. Event-bus subscribers update counters on list items and redraw single rows with a
 * payload tag.
 */
package com.brivirel.material;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.dblib.sp.SpUtil;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.brivirel.material.bean.MaterialBean;
import com.brivirel.material.bean.MaterialListBean;
import com.brivirel.material.bean.MaterialTagBean;
import com.brivirel.material.wedgit.MaterialFloatingView;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.dialog.CommonTwoButtonDialog;
import com.zenvarix.uicomp.model.MaterialShareConfigBean;
import com.zenvarix.uicomp.utils.MainThreadUtils;
import com.zenvarix.uicomp.utils.ViewHelper;
import com.zenvarix.uicomp.widget.RefreshHeaderHolder;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.material2.MaterialAdapter;
import app.material.MaterialApiClient;
import event.ExposureEvent;
import events.ForwardEvent;
import events.HideFloatingViewEvent;
import app.material.widget.MaterialFilterPopup;
import app.material.widget.SortPopup;
import res.Colors;
import res.Drawables;
import res.Ids;
import res.Layouts;
import res.Strings;
import res.Styles;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/material/all")
public class MaterialListActivity extends MaterialBaseActivity implements View.OnClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {
    public static final int ZERO = 0;
    private TextView backText;
    private TextView titleText;
    private TextView cardText;
    BGARefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private MaterialFloatingView floatingView;
    private LinearLayoutManager layoutManager;

    private ArrayList materialList;
    private MaterialAdapter adapter;
    /**
     * Pages are 1-based: a refresh always resets this to 1, and appendMaterials and
     * finishRefreshing treat 1 as "first page".
     */
    private int pageNo = ZERO + 1;
    private String category;
    private IWXAPI wxApi = null;
    private SortPopup sortTypePopup;
    private MaterialFilterPopup tagPopup;
    /**
     * Sort code sent with each request; setSortType gives labels to 0 (time) and 1 (hot).
     */
    private int sortType = ZERO;
    private TextView sortTypeText;
    private ImageView sortTypeImage;
    private TextView tagText;
    private ImageView tagImage;
    /**
     * True until a first page has loaded once for this user; while true, the adapter is told to
     * show its sort tip.
     */
    private boolean showSortPopHint;
    /**
     * Server total plus pinned total, raised by one once the end marker is appended so load-more
     * stops.
     */
    private int totalCount = ZERO;

    /**
     * Posted with a delay by scheduleRefresh; despite its name it hides the floating share view.
     */
    private final Runnable refreshTask = () -> hideShareButton(this);

    CommonTwoButtonDialog tipDialog;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MaterialListActivity.class));
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layouts.material_list_activity);
        backText = findViewById(Ids.tv_left);
        titleText = findViewById(Ids.tv_middle);
        cardText = findViewById(Ids.tv_right);
        refreshLayout = findViewById(Ids.bga_refresh);
        recyclerView = findViewById(Ids.recycler_view);
        floatingView = findViewById(Ids.material_floating_view);
        sortTypeText = findViewById(Ids.tv_sort_type);
        sortTypeText.setOnClickListener(this);

        sortTypeImage = findViewById(Ids.img_sort_type);
        sortTypeImage.setOnClickListener(this);

        tagText = findViewById(Ids.tv_tag);
        tagText.setOnClickListener(this);

        tagImage = findViewById(Ids.img_tag);
        tagImage.setOnClickListener(this);

        ConstraintLayout consTag = findViewById(Ids.cons_tag);
        consTag.setVisibility(View.GONE);

        titleText.setText(Strings.str_oblatix_dynamics);
        cardText.setCompoundDrawablesWithIntrinsicBounds(Drawables.icons_material_card_black, 0, 0, 0);

        backText.setOnClickListener(this);
        cardText.setOnClickListener(this);
        RefreshHeaderHolder headerHolder = new RefreshHeaderHolder(MaterialListActivity.this, true);
        refreshLayout.setRefreshViewHolder(headerHolder);
        refreshLayout.setPullDownRefreshEnable(true);
        refreshLayout.setDelegate(this);

        // The preference key is prefixed with the user id, so each account keeps its own tip flag.
        showSortPopHint = SpUtil.getBoolean(SessionManager.getInstance().getUserId() + "sp_pop_window_show_view", true);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // The scroll listener receives this activity.
        recyclerView.addOnScrollListener(new MaterialListScrollListener(this));

        //初始化数据
        materialList = new ArrayList<>();

        // The adapter reads this list directly, so every later change must be followed by a notify
        // call.
        adapter = new MaterialAdapter(materialList, showSortPopHint);
        adapter.setCallback(new MaterialListItemListener(this));

        recyclerView.setAdapter(adapter);

        //注册微信分享
        wxApi = WXAPIFactory.createWXAPI(this, null);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        View sortContent = LayoutInflater.from(this).inflate(Layouts.pop_sort_type, null);
        sortTypePopup = new SortPopup(sortContent);
        sortTypePopup.setOutsideTouchable(false);
        sortTypePopup.setFocusable(false);
        sortTypePopup.setTouchable(true);
        sortTypePopup.setOnDismissListener(() -> resetSortIcon(this));
        sortTypePopup.setListener(type -> setSortType(this, type));

        View popContent = LayoutInflater.from(this).inflate(Layouts.popwindow_material_tag, null);
        tagPopup = new MaterialFilterPopup(popContent, this);
        tagPopup.setOutsideTouchable(false);
        tagPopup.setFocusable(false);
        tagPopup.setTouchable(true);
        tagPopup.setOnDismissListener(() -> updateTagState(this));
        tagPopup.setListener((tagName, tagId) -> setCategory(this, tagName, tagId));

        // First visit for this user: the flag is cleared at once so the tip dialog shows only once
        // per account, and on this branch onCreate itself loads neither the card nor the list.
        if (SpUtil.getBoolean(SessionManager.getInstance().getUserId() + "sp_material_first", true)) {
            SpUtil.putBoolean(SessionManager.getInstance().getUserId() + "sp_material_first", Boolean.FALSE);
            if (tipDialog == null) {
                tipDialog = new CommonTwoButtonDialog(this, Styles.dialog_untran);
                tipDialog.setTitle(Strings.customer_material_lib);
                tipDialog.setBodyText(Strings.customer_material_lib_hint);
                tipDialog.setOkOnly(true);
                tipDialog.setOkText(Strings.common_dialog_know);
                tipDialog.setListener(new MaterialListLoginConfirmListener(this));
            }
            // Guards against showing a dialog on an activity that is already closing.
            if (!isFinishing()) {
                tipDialog.show();
            }
        } else {
            loadCardDetail();
            // Through the delegate set above, this reaches onBGARefreshLayoutBeginRefreshing,
            // which loads page 1.
            refreshLayout.beginRefreshing();
        }
    }

    /**
     * Colours the tag control by filter state: black when no category is selected, the C7 accent
     * when one is. It runs when the tag popup is dismissed.
     */
    public static void updateTagState(MaterialListActivity materialListActivity) {
        if (TextUtils.isEmpty(materialListActivity.category)) {
            materialListActivity.tagImage.setImageResource(Drawables.icon_down_black);
            materialListActivity.tagText.setTextColor(ContextCompat.getColor(materialListActivity, Colors.C_2C2C2C));
        } else {
            materialListActivity.tagImage.setImageResource(Drawables.icon_down);
            materialListActivity.tagText.setTextColor(ContextCompat.getColor(materialListActivity, Colors.C7));
        }
    }

    /**
     * Finds the item whose materialNo matches the event and always bumps its downloadedNum. A
     * single-image item then counts only forwarded events, adding exposureNum and redrawing with
     * "forward_tag". Other items ignore forwarded events and items still downloading. For the rest
     * it adds exposureNum and redraws only if the row is on screen, because off-screen rows are
     * rebound from the bean when scrolled back.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ExposureEvent event) {
        if (event == null) {
            return;
        }
        if (isFinishing()) {
            return;
        }
        String materialNo = event.materialNo;
        // -1 means no match; the loop stops at the first match, so a duplicate materialNo updates
        // only the earliest item.
        int position = -1;
        if (materialList != null && !materialList.isEmpty()) {
            for (int i = 0; i < materialList.size(); i++) {
                MaterialBean materialBean = (MaterialBean) materialList.get(i);
                if (materialNo.equals(materialBean.materialNo)) {
                    position = i;
                    //下载埋点
                    materialBean.downloadedNum++;
                    break;
                }
            }
        }
        if (position == -1) {
            return;
        }

        MaterialBean component = (MaterialBean) materialList.get(position);
        if (component.isSingleImg()) {
            if (event.forwarded) {
                MaterialBean component1 = (MaterialBean) materialList.get(position);
                component1.exposureNum++;
                //更新单张图
                refreshItem(position, "forward_tag");
            }
            return;
        }
        if (event.forwarded) {
            return;
        }
        MaterialBean component2 = (MaterialBean) materialList.get(position);
        if (component2.isInDownload()) {
            return;
        }

        if (position != -1) {
            MaterialBean materialBean = (MaterialBean) materialList.get(position);
            materialBean.exposureNum++;

            // Visible range from the layout manager; for example, with rows 3 to 8 visible,
            // position 5 is redrawn and position 12 is left for normal binding.
            int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
            int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            if (position >= firstVisibleItem
                    && position <= lastVisibleItem) {
                refreshItem(position, "download_num_tag");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(HideFloatingViewEvent event) {
        ViewHelper.hide(floatingView);
    }

    /**
     * Uses event.position directly as an index into materialList, so it must match the adapter
     * position and be in range.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ForwardEvent event) {
        final MaterialBean materialBean = (MaterialBean) materialList.get(event.position);
        materialBean.exposureNum++;
        refreshItem(event.position, "forward_tag");
    }

    @Override
    public void onClick(View view) {
        // The sort and tag popups are toggled so that opening one closes the other, and at most
        // one is showing after a click.
        if (view == backText) {
            onBackPressed();
        } else if (view == cardText) {
            Intent intent = new Intent(this, OwnerCardActivity.class);
            this.startActivity(intent);
        } else if (view == sortTypeText || view == sortTypeImage) {
            if (sortTypePopup != null && sortTypePopup.isShowing()) {
                sortTypePopup.dismiss();
            } else {
                if (sortTypePopup != null) {
                    sortTypePopup.showAsDropDown(sortTypeText, ZERO, ZERO);
                    sortTypeImage.setImageResource(Drawables.icon_on);
                }
            }
            if (tagPopup != null && tagPopup.isShowing()) {
                tagPopup.dismiss();
            }
        } else if (view == tagText || view == tagImage) {
            if (tagPopup != null && tagPopup.isShowing()) {
                tagPopup.dismiss();
            } else {
                if (tagPopup != null) {
                    tagPopup.showAsDropDown(tagText);
                    // Tags are fetched again each time the popup opens, so it shows the server's
                    // current set.
                    loadTags();
                    // The arrow colour depends on whether a category filter is active, matching
                    // updateTagState.
                    if (TextUtils.isEmpty(category)) {
                        tagImage.setImageResource(Drawables.icon_on_black);
                    } else {
                        tagImage.setImageResource(Drawables.icon_on);
                    }
                }
            }
            if (sortTypePopup != null && sortTypePopup.isShowing()) {
                sortTypePopup.dismiss();
            }
        }
    }

    /**
     * Requests the next page only while fewer items are held than the total. A leading card item
     * is not counted in totalCount, so one is added for it. Example: with total 25, no card and
     * pages of 10, page 3 brings the list to 25, appendMaterials adds the end marker and raises
     * totalCount to 26, and then 26 < 26 fails, so loading stops.
     */
    @Override
    public final boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout layout) {
        if (materialList.size() < totalCount + (hasCardHeader() ? 1 : 0)) {
            pageNo++;
            requestData();
            return true;
        }
        return false;
    }

    @Override
    public final void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout layout) {
        // Re-reads the flag only while it is still true; after appendMaterials clears it on page
        // 1, the next refresh hides the adapter's tip.
        if (showSortPopHint) {
            showSortPopHint = SpUtil.getBoolean(SessionManager.getInstance().getUserId() + "sp_pop_window_show_view", true);
            adapter.setShowTip(showSortPopHint);
        }

        // A refresh always restarts at page 1 so appendMaterials clears the old list, and the card
        // details are reloaded alongside.
        pageNo = 1;
        requestData();
        loadCardDetail();
    }

    /**
     * Fetches one page of 10 using the current pageNo, sortType and category; changing any of
     * these before a refresh changes what the next page contains.
     */
    private void requestData() {
        doNetRequest(
                MaterialApiClient.getInstance().getService().getListToApp(pageNo, 10, sortType, category), 0,
                new OblatixCallBack.IRequestResponse<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        final MaterialListBean bean = JSON.toJavaObject(jsonObject, MaterialListBean.class);
                        if (bean != null) {
                            // The pinned items count toward the total so the load-more comparison
                            // covers them too.
                            totalCount = bean.total + bean.topTotal;

                            final List<MaterialBean> list = bean.list;
                            if (list != null) {
                                appendMaterials(MaterialListActivity.this, list);
                            }
                        }

                        MaterialShareConfigBean shareConfig;
                        // The floating share view is shown with the configured amount only when
                        // the response carries a share config that enables it; otherwise it is
                        // hidden.
                        if (bean != null && (shareConfig = bean.shareConfig) != null && shareConfig.isShowShareBtn()) {
                            ViewHelper.show(floatingView);
                            floatingView.setData(bean.shareConfig.amount);
                        } else {
                            ViewHelper.hide(floatingView);
                        }

                        // Runs after appendMaterials while pageNo still names the loaded page, so
                        // the matching refresh or load-more indicator is ended.
                        finishRefreshing(MaterialListActivity.this);
                    }

                    @Override
                    public void onFail(String errorCode, String errorMsg, JSONObject jsonObject) {
                        // Ends the indicator before rolling back pageNo. Decrementing first would
                        // turn page 2 into 1 and end the refresh indicator instead of load-more.
                        // The rollback lets the next load-more ask for the same page again.
                        finishRefreshing(MaterialListActivity.this);
                        if (pageNo > 1) {
                            pageNo--;
                        }
                    }
                });
    }

    /**
     * Fills the tag popup with the server's tags. A failure keeps the tags it offers.
     */
    private void loadTags() {
        MaterialApiClient.getInstance().getService().getAllTags().enqueue(new OblatixCallBack<JSONArray>() {
            @Override
            public void onSuccess(JSONArray tags) {
                tagPopup.setItems(tags == null ? null : new ArrayList<>(tags.toJavaList(MaterialTagBean.class)));
            }

            @Override
            public void onFail(String code, String errorMsg, JSONArray tags) {
            }
        });
    }

    /**
     * Builds a two-button dialog about setting up a card and passes the dialog and listener to
     * MaterialListCardDialogListener. The shown flag is stored under a username-keyed preference
     * before the dialog appears.
     */
    static void showSetCardDialog(MaterialListActivity materialListActivity, OnSetCardListener onSetCardListener) {
        final CommonTwoButtonDialog dialog = new CommonTwoButtonDialog(materialListActivity);
        dialog.setBodyText(Strings.set_card_hint_title);
        dialog.setButtonTexts(Strings.set_card_hint_btn, Strings.set_card_hint_btn_left);
        dialog.setListener(new MaterialListCardDialogListener(materialListActivity, dialog, onSetCardListener));
        SpUtil.putBoolean("sp_show_setcard_dialog" + SessionManager.getInstance().getUsername(), Boolean.TRUE);
        dialog.show();
    }

    /**
     * On page 1 it clears the old items and clears the sort-tip preference. An empty first page
     * becomes a single marker with materialType -2 and returns without an end marker. On any page,
     * once the held items minus a card header reach totalCount, a marker with materialType -1 is
     * appended. totalCount is raised by one so onBGARefreshLayoutBeginLoadingMore stops asking for
     * more.
     */
    static void appendMaterials(MaterialListActivity materialListActivity, List list) {
        if (materialListActivity.pageNo == 1) {
            if (materialListActivity.showSortPopHint) {
                SpUtil.putBoolean(SessionManager.getInstance().getUserId() + "sp_pop_window_show_view", Boolean.FALSE);
            }
            if (!materialListActivity.materialList.isEmpty()) {
                materialListActivity.materialList.clear();
            }

            if (list == null || list.isEmpty()) {
                MaterialBean noData = new MaterialBean();
                noData.materialType = -2;
                materialListActivity.materialList.add(noData);
                materialListActivity.adapter.notifyDataSetChanged();
                return;
            }
        }
        final ArrayList materialList = materialListActivity.materialList;
        materialList.addAll(list);
        final int totalCount = materialListActivity.totalCount;
        // Example: totalCount 12 with a card header at index 0 and 13 items held gives 13 - 1 >=
        // 12, so the end marker is added and totalCount becomes 13.
        if (materialList.size() - (materialListActivity.hasCardHeader() ? 1 : 0) >= totalCount) {
            materialListActivity.totalCount = totalCount + 1;
            MaterialBean noMoreData = new MaterialBean();
            noMoreData.materialType = -1;
            materialList.add(noMoreData);
        }

        materialListActivity.adapter.notifyDataSetChanged();
    }

    /**
     * Chooses the indicator from pageNo, so it must be called before pageNo is changed for the
     * next request.
     */
    static void finishRefreshing(MaterialListActivity materialListActivity) {
        if (materialListActivity.pageNo == 1) {
            materialListActivity.refreshLayout.endRefreshing();
        } else {
            materialListActivity.refreshLayout.endLoadingMore();
        }
    }

    /**
     * A first item of card type counts as a header that the server total does not include.
     */
    private boolean hasCardHeader() {
        return materialList.size() > 0
                && ((MaterialBean) materialList.get(0)).isCardType();
    }


    /**
     * str is the label shown, with "分类" used when empty; str2 is the tag id used as the request
     * category. A null id or the current id leaves the filter as it is and starts no refresh.
     */
    public static void setCategory(MaterialListActivity materialListActivity, String str, String str2) {
        if (TextUtils.isEmpty(str)) {
            materialListActivity.tagText.setText("分类");
        } else {
            materialListActivity.tagText.setText(str);
        }
        if (str2 != null && !str2.equals(materialListActivity.category)) {
            materialListActivity.category = str2;
            materialListActivity.refreshLayout.beginRefreshing();
        }
    }

    /**
     * Acts only when the floating view is visible, so a view hidden by share config or event stays
     * hidden.
     */
    static void showShareButton(MaterialListActivity materialListActivity) {
        if (materialListActivity.floatingView != null
                && materialListActivity.floatingView.getVisibility() == View.VISIBLE) {
            materialListActivity.floatingView.show();
        }
    }

    /**
     * Removing any pending task before posting means repeated calls within 200 ms collapse into
     * one hide, which runs 200 ms after the last call.
     */
    static void scheduleRefresh(MaterialListActivity materialListActivity) {
        MainThreadUtils.removeFromMainThread(materialListActivity.refreshTask);
        MainThreadUtils.postToMainThreadDelayed(materialListActivity.refreshTask, 200);
    }

    public static void hideShareButton(MaterialListActivity materialListActivity) {
        if (materialListActivity.floatingView != null
                && materialListActivity.floatingView.getVisibility() == View.VISIBLE) {
            materialListActivity.floatingView.hide();
        }
    }

    /**
     * Same-value selections are ignored, so no refresh runs. Values other than 0 and 1 still
     * change sortType and refresh, but keep the old label.
     */
    public static void setSortType(MaterialListActivity materialListActivity, int num) {
        if (materialListActivity.sortType != num) {
            materialListActivity.sortType = num;
            if (num == ZERO) {
                materialListActivity.sortTypeText.setText(materialListActivity.getString(Strings.str_sort_time));
            } else if (num == 1) {
                materialListActivity.sortTypeText.setText(materialListActivity.getString(Strings.str_sort_hot));
            }
            materialListActivity.refreshLayout.beginRefreshing();
        }
    }

    /**
     * Restores the closed arrow when the sort popup is dismissed; the text keeps the C7 colour.
     */
    public static void resetSortIcon(MaterialListActivity materialListActivity) {
        materialListActivity.sortTypeImage.setImageResource(Drawables.icon_down);
        materialListActivity.sortTypeText.setTextColor(ContextCompat.getColor(materialListActivity, Colors.C7));
    }

    /**
     * The payload tag reaches the adapter through notifyItemChanged, so the row can be partly
     * rebound instead of fully redrawn.
     */
    protected final void refreshItem(final int position, final Object payload) {
        adapter.notifyItemChanged(position, payload);
    }

    /**
     * Carries a list position together with a pending count.
     */
    public static final class PositionEvent {
        public int pending;
        public int position;

        public PositionEvent(int position) {
            this.position = position;
        }
    }

    /**
     * Callback passed to showSetCardDialog and through it to the dialog's listener.
     */
    public interface OnSetCardListener {
        void onConfirm();
    }
}
