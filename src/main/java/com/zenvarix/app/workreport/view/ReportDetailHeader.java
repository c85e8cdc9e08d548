/*
 * Builds the read-only body of a work report detail screen as a vertical stack of child views that
 * is rebuilt on each showDetail call. showDetail adds, in order, an optional meeting link, an
 * optional template title, one ReportDetailView holding a row per template item, the
 * related-reports view, optional customer feedback and the reply header. Each item's numeric type
 * picks which row layout displays it. The reply header is created inside showDetail and kept in a
 * field, so setReplyNum can change its count later.
 */
package com.zenvarix.app.workreport.view;

import app.util.DensityUtil;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.Space;

import com.alibaba.fastjson.JSON;
import com.zenvarix.app.workreport.event.TextInputEvent;
import com.zenvarix.app.workreport.layout.BrandWidgetShowView;
import com.zenvarix.app.workreport.layout.JumpOtherActShowLay;
import com.zenvarix.app.workreport.layout.MaterialInventoryShowLay;
import com.zenvarix.app.workreport.layout.MultiLineShowLay;
import com.zenvarix.app.workreport.layout.SecondLevelTitleLay;
import com.zenvarix.app.workreport.layout.SeparationLay;
import com.zenvarix.app.workreport.layout.SingleLineShowLay;
import com.zenvarix.app.workreport.model.BrandSellModel;
import com.zenvarix.app.workreport.model.DetailFirstLevelItem;
import com.zenvarix.app.workreport.model.DetailSecondLevelItem;
import com.zenvarix.app.workreport.model.DetailThirdLevelItem;
import com.zenvarix.app.workreport.model.MaterailItem;
import com.zenvarix.app.workreport.model.ReportReplyInfo;
import com.zenvarix.app.workreport.model.SingleTemplateItem;
import com.zenvarix.app.workreport.model.WorkReportDetail;
import com.zenvarix.wedgit.PicsShowLay;

import app.res5.StringIds;
import app.common.CollectionUtil;
import app.config.AppConfigUtils;

import java.util.ArrayList;
import java.util.List;

public class ReportDetailHeader extends LinearLayout {
    /**
     * Null until the first showDetail call, then replaced by a new instance on every call.
     */
    ReportReplyHeaderView replyHeaderView;

    public ReportDetailHeader(Context context) {
        this(context, null);
    }

    public ReportDetailHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Updates the header built by the latest showDetail, so showDetail must have run first; before
     * that the field is still null.
     */
    public final void setReplyNum(int num) {
        replyHeaderView.setReplyNum(num);
    }

    /**
     * hasDetail makes empty single-line and multi-line values show a placeholder text; the two
     * listeners only reach the meeting view and the related-reports view, for their clicks.
     */
    public final void showDetail(WorkReportDetail detail, boolean hasDetail, OtherRelateReportView.RelateReportListener clickRelateReportListener, VisitRelateReportView.RelateReportClickListener listener) {
        // Clears the earlier children so a repeated call replaces the whole layout instead of
        // appending a second copy.
        removeAllViews();
        if (detail.meeting != null) {
            VisitRelateReportView visitRelateReportView = new VisitRelateReportView(getContext());
            visitRelateReportView.setData(detail.meeting);
            visitRelateReportView.setRelateReportClicked(listener);
            addView(visitRelateReportView);
        }
        if (!TextUtils.isEmpty(detail.tempName)) {
            SecondLevelTitleLay titleLay = new SecondLevelTitleLay(getContext());
            titleLay.bindData(detail.tempName, "", "");
            addView(titleLay);
        }

        // Collects every template row and is added to this header only after the loops finish,
        // below the meeting view and the template title.
        ReportDetailView view = new ReportDetailView(getContext());

        ArrayList<DetailFirstLevelItem> firstLevelItems = detail.content;
        String customerNo = detail.customerNo;
        if (firstLevelItems != null) {
            for (int i = 0; i < firstLevelItems.size(); i++) {
                DetailFirstLevelItem firstLevelItem = firstLevelItems.get(i);
                ArrayList<DetailSecondLevelItem> lists = firstLevelItem.content;
                if (lists != null) {
                    for (int j = 0; j < lists.size(); j++) {
                        DetailSecondLevelItem itemList = lists.get(j);
                        // The first group of each first-level item gets no title row; each later
                        // group gets one when it has a title.
                        if (j != 0) {
                            if (!TextUtils.isEmpty(itemList.title)) {
                                SecondLevelTitleLay lay = new SecondLevelTitleLay(view.getContext());
                                lay.bindData(itemList.title, itemList.time, itemList.weight);
                                view.addView(lay);
                            } else {
                                // The spacer is created but not added to the layout
                                Space space = new Space(view.getContext());
                                space.setMinimumHeight(DensityUtil.dp2px(view.getContext(), 10.0f));
                            }
                        }
                        ArrayList<DetailThirdLevelItem> arrayList = itemList.content;
                        if (arrayList != null) {
                            for (int k = 0; k < arrayList.size(); k++) {
                                DetailThirdLevelItem item = arrayList.get(k);

                                //需要显示为单列单行的控件
                                if (item.type <= SingleTemplateItem.LAYOUT_TYPE_SINGLE_NUMBER
                                        || item.type == SingleTemplateItem.LAYOUT_TYPE_DATE_PICK
                                        || item.type == SingleTemplateItem.LAYOUT_TYPE_TIME_PICK
                                        || item.type == SingleTemplateItem.LAYOUT_TYPE_SELECT_SEARCHE
                                        || item.type == SingleTemplateItem.LAYOUT_TYPE_SECONDLEVEL_SELECT
                                        || item.type == SingleTemplateItem.LAYOUT_TYPE_SELECT
                                        || item.type == SingleTemplateItem.LAYOUT_TYPE_SELECT_MULTIPLE
                                        || item.type == SingleTemplateItem.LAYOUT_TYPE_CHECK_ITEM
                                        || item.type == SingleTemplateItem.LAYOUT_TYPE_CLOCK) {
                                    // Types are checked in this order, so a type caught by this
                                    // first range check never reaches the multi-line or later
                                    // branches.
                                    SingleLineShowLay singleLineShowLay = new SingleLineShowLay(view.getContext());
                                    // A position item, when the app config allows maps, gets a
                                    // right-hand action carrying the go-to-map text, and its value
                                    // is shown as it is, without the placeholder.
                                    if (item.type == SingleTemplateItem.LAYOUT_TYPE_POSITION && AppConfigUtils.canShowMap()) {
                                        String title = item.title;
                                        String value = item.value;
                                        String s = view.getContext().getString(StringIds.str_go_see_map);
                                        singleLineShowLay.setTitleValueAndRight(title, value, new TextInputEvent(s));
                                        view.addView(singleLineShowLay);;
                                    }else {
                                        // With hasDetail set, an empty or null value shows a fixed
                                        // placeholder text instead of a blank row.
                                        if (hasDetail && TextUtils.isEmpty(item.value)) {
                                            singleLineShowLay.setTitleAndValue(item.title, "无");
                                        } else {
                                            singleLineShowLay.setTitleAndValue(item.title, item.value);
                                        }
                                        view.addView(singleLineShowLay);
                                    }
                                } else if (item.type <= SingleTemplateItem.LAYOUT_TYPE_MULTI_LINE_TEXT
                                        || item.type == SingleTemplateItem.LAYOUT_TYPE_PROBLEM_FEEDBACK
                                        || item.type == SingleTemplateItem.LAYOUT_TYPE_MULTSELECT_MULTIPLE) { //多行多列的控件
                                    MultiLineShowLay multiLineShowLay = new MultiLineShowLay(view.getContext());
                                    if (hasDetail && TextUtils.isEmpty(item.value)) {
                                        multiLineShowLay.setTitleAndValue(item.title, "无");
                                    } else {
                                        multiLineShowLay.setTitleAndValue(item.title, item.value);
                                    }
                                    view.addView(multiLineShowLay);
                                } else if (item.type == SingleTemplateItem.LAYOUT_TYPE_MATERIAL_INVENTORY) { //物料盘点
                                    // The value holds a JSON array that is parsed into the
                                    // material entries handed to the inventory layout.
                                    List<MaterailItem> materailItems = JSON.parseArray(item.value, MaterailItem.class);
                                    MaterialInventoryShowLay materialInventoryShowLay = new MaterialInventoryShowLay(view.getContext());
                                    materialInventoryShowLay.bindMaterials(item.title, materailItems);
                                    view.addView(materialInventoryShowLay);
                                } else if (item.type == SingleTemplateItem.LAYOUT_TYPE_UPLOAD_PIC) {  //上传图片
                                    PicsShowLay picsShowLay = new PicsShowLay(view.getContext(), true);
                                    picsShowLay.setTvTitle(item.title);
                                    // Both image lists are passed straight from the item, the
                                    // second being the large-image list.
                                    picsShowLay.setImages(item.list, item.big_list);
                                    view.addView(picsShowLay);
                                } else if (item.type == SingleTemplateItem.LAYOUT_TYPE_JUMPTO_OTHER_TEMPLATE
                                        || item.type == SingleTemplateItem.LAYOUT_TYPE_JUMPTO_OTHERPAGE
                                        || item.type == SingleTemplateItem.LAYOUT_TYPE_INFO_CELL) {
                                    // An item with an empty or null value produces no row at all.
                                    if (!TextUtils.isEmpty(item.value)) {
                                        // The value is split on a literal pipe, and split drops
                                        // trailing empty strings, so "100009|" yields one element
                                        // and falls through to the jump row, while "100009|abc"
                                        // yields two and shows abc as a plain row.
                                        String[] arrays = item.value.split("\\|");
                                        if (arrays.length >= 2) {
                                            String keyType = arrays[0];
                                            if (keyType.equals("100009")
                                                    || keyType.equals("100010")
                                                    || keyType.equals("100011")
                                                    || keyType.equals("100012")) {
                                                SingleLineShowLay singleLineShowLay = new SingleLineShowLay(view.getContext());
                                                singleLineShowLay.setTitleAndValue(item.title, arrays[1]);
                                                view.addView(singleLineShowLay);
                                                // Moves on to the next item and skips the jump row;
                                                // the group separator below is still added once the
                                                // item loop ends.
                                                continue;
                                            } else if ("100016".equals(keyType)) {
                                                try {
                                                    // Cuts off the prefix and its pipe, so for
                                                    // "100016|{...}" only the JSON part is parsed; any
                                                    // parse or view failure is printed and the item is
                                                    // skipped with no row.
                                                    BrandSellModel brandSellModel = JSON.parseObject(item.value.substring(keyType.length() + 1), BrandSellModel.class);
                                                    BrandWidgetShowView brandWidgetShowView = new BrandWidgetShowView(view.getContext(), item.title, brandSellModel);
                                                    view.addView(brandWidgetShowView);
                                                    continue;
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                    continue;
                                                }
                                            }
                                        }
                                        // 页面跳转
                                        if (!"100017|".equals(item.value)) {
                                            JumpOtherActShowLay jumpOtherActShowLay = new JumpOtherActShowLay(view.getContext());
                                            // The report's customerNo goes with the raw value and
                                            // type, for the jump row to use.
                                            jumpOtherActShowLay.bindData(item.title, item.value, item.type, customerNo);
                                            view.addView(jumpOtherActShowLay);
                                        }
                                    }
                                }
                            }
                            // Separators go between the groups of one first-level item, never
                            // after its last group, and only for groups whose item list is
                            // non-null; three such groups give two separators.
                            if (j != lists.size() - 1) {
                                view.addView(new SeparationLay(view.getContext()));
                            }
                        }
                    }
                }
            }
        }

        // The remaining children follow in this order: template rows, related reports, optional
        // feedback, then the reply header.
        addView(view);
        OtherRelateReportView otherRelateReportView = new OtherRelateReportView(getContext());
        otherRelateReportView.setData(detail);
        otherRelateReportView.setRelateReportClicked(clickRelateReportListener);
        addView(otherRelateReportView);
        // Customer feedback appears only when confirmed content is present.
        if (!CollectionUtil.isEmpty(detail.confirmedContent)) {
            CustomerFeedbackView customerFeedbackView = new CustomerFeedbackView(getContext());
            customerFeedbackView.setData(detail);
            addView(customerFeedbackView);
        }
        replyHeaderView = new ReportReplyHeaderView(getContext());
        ReportReplyInfo comment = detail.comment;
        // A report without comment data shows a count of zero, which also turns on the empty hint.
        replyHeaderView.setReplyNum(comment != null ? comment.total : 0);
        addView(replyHeaderView);
    }
}
