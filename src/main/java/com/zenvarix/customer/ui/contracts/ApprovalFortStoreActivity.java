/*
 * Adds a role-selection form to a contract approval screen and submits the reviewer's decision.
 * The reviewer picks one target role, and the form then shows or hides up to four sections for
 * that role: a business licence picture, a town-level address, a superior shop picker and a
 * customer-view check. onCreate requests the approval conditions for the retailSubApplyNo extra.
 * Click listeners, activity results and an EventBus event fill the shared fields imageItems,
 * selectedAddress, firstShopInfo and approvalOptionInfo. Static helpers take the activity as a
 * parameter and act on those fields. submitApproval checks each visible section, compresses a
 * local licence picture when needed, and then submitContractAudit sends a multipart request.
 */
package com.zenvarix.customer.ui.contracts;

import app.approval.AbroadApprovalActivity;
import app.approval.StoreApprovalCallback;
import app.clicklistener2.FlowClickListener;
import app.clicklistener2.GeneralClickDispatcher;
import app.clicklistener2.NavigationClickDispatcher2;
import app.clicklistener2.PageClickListener;
import com.lzy.imagepicker.ImagePicker;
import picture.PicClickListener;
import app.approval.PhotoSourceListener;
import app.res9.StyleRes;
import com.zenvarix.dialog.SelectDialog;
import app.common.NumberFormatUtil;
import app.core.CommonUtils;
import app.core.ImageUtils;
import message.PartnerViewStatusEvent;
import com.zenvarix.event.RefreshEvent;
import app.res9.ColorRes;
import app.res9.DimenIds;
import app.res9.DrawableIds;
import app.res9.LayoutRes;
import app.res9.ResourceIds;
import app.res9.StringResources;
import app.common.CollectionUtil;
import app.util.DensityUtil;
import app.util.ToastUtils;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zalterel.brivirel.networklib.FileUploadManager;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.zalterel.brivirel.networklib.util.MultPartUtil;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.CustomerService;
import com.brivirel.selrevel.webview.ActivityWeb;
import com.zenvarix.baselib.support.ReqHashMap;
import com.zenvarix.common.Address.AddressDialogFragment;
import com.zenvarix.common.Address.AddressLevel;
import com.zenvarix.common.Address.SelectedAddress;
import com.zenvarix.customer.bean.ApprovalOptionInfo;
import com.zenvarix.customer.bean.FirstShopInfo;
import com.zenvarix.customer.constant.PartnerApprovalType;
import com.zenvarix.customer.widget.ApprovalOptionLayout;
import com.zenvarix.uicomp.widget.SelectChoiceView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.zxy.tiny.Tiny;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/approve/approvalfortstore")
public class ApprovalFortStoreActivity extends AbroadApprovalActivity {
    /**
     * Container of the licence picture. Its visibility decides whether submitApproval requires a
     * picture and whether submitContractAudit sends one.
     */
    View licenseLayout;
    LinearLayout optionLayout;
    SimpleDraweeView saleLicenseImage;
    TextView addPicText;
    SelectChoiceView addressSelectView;
    SelectChoiceView customerInfoView;
    SelectChoiceView selectFirstView;

    /**
     * Supplies shopCount, aimRoleList, partnerViewStatus, partnerViewUrl and the contact fields.
     * It must be set before onMessage, updateViewsByType, submitApproval or openPartnerView run,
     * because each of them reads it directly.
     */
    ApprovalOptionInfo approvalOptionInfo;
    /**
     * Preselected in the address dialog each time it opens. When the address section is visible,
     * submission needs a non-empty town code.
     */
    SelectedAddress selectedAddress;
    private LinearLayout addressSelectLayout;
    private TextView streetNumText;
    private LinearLayout streetHintLayout;

    /**
     * Filled from the request-18 result. Its partnerCode is sent as ownerPartnerCode in the extra
     * JSON.
     */
    FirstShopInfo firstShopInfo;
    private TextView repairTitleText;

    /**
     * Licence pictures; only element 0 is ever used. Its path is either an http URL, which is sent
     * as is, or a local file, which is compressed and uploaded.
     */
    ArrayList<ImageItem> imageItems;

    /**
     * Starting value of aimRoleType in submitApproval, which returns early when no option is
     * selected, so this value is never submitted.
     */
    public static final int DEFAULT_FLAG = 0;
    /**
     * Index i here matches index i of approvalOptionInfo.aimRoleList, and submitApproval relies on
     * that.
     */
    ArrayList<ApprovalOptionLayout> optionLayouts = new ArrayList<ApprovalOptionLayout>();

    /**
     * Built once on first use and then reused for every later opening.
     */
    private AddressDialogFragment addressDialog;

    @Override
    protected void initViews() {
        super.initViews();
        // Stays hidden until updateViewsByType shows it for a chosen role.
        inputView.setVisibility(View.GONE);
        inputView.setMaxLength(200);
        // Inflated without a parent, then appended to otherLayout at the end of this method.
        View view = LayoutInflater.from(this).inflate(LayoutRes.approve_fortstore, null);

        licenseLayout = view.findViewById(ResourceIds.lay_license);

        saleLicenseImage = view.findViewById(ResourceIds.sd_sale_license);
        ViewGroup.LayoutParams params = saleLicenseImage.getLayoutParams();
        // The image height follows the screen width. Example: a 1080px screen at density 3 makes
        // 15dp 45px, so the width is 1080 − 4×45 = 900 and the height is (int)(900 × 0.5619048) =
        // 505.
        int bitmapWidth = DensityUtil.getScreenWidth() - DensityUtil.dip2px(getBaseContext(), 15f) * 4;
        params.height = (int) (bitmapWidth * 0.5619048F);
        saleLicenseImage.setLayoutParams(params);
        saleLicenseImage.setOnClickListener(new GeneralClickDispatcher(this, 11));
        addPicText = view.findViewById(ResourceIds.tv_add_pic);
        addPicText.setOnClickListener(new PicClickListener(this, 7));

        optionLayout = view.findViewById(ResourceIds.lay_select_option);

        addressSelectView = view.findViewById(ResourceIds.select_address);
        addressSelectView.setOnClickListener(new NavigationClickDispatcher2(this, 14));

        streetNumText = view.findViewById(ResourceIds.tv_street_num);
        streetHintLayout = view.findViewById(ResourceIds.lay_street_hint);
        this.addressSelectLayout = view.findViewById(ResourceIds.lay_address_select);
        repairTitleText = view.findViewById(ResourceIds.tv_repair_title);

        customerInfoView = view.findViewById(ResourceIds.customer_info);
        customerInfoView.setOnClickListener(new PageClickListener(this, 9));
        selectFirstView = view.findViewById(ResourceIds.select_first);
        // Hidden at first; updateViewsByType shows it for every role type except smart and lock.
        selectFirstView.setVisibility(View.GONE);
        selectFirstView.setOnClickListener(new FlowClickListener(this, 17));
        otherLayout.addView(view);
    }

    @Override
    protected void initImmersionBar() {
        NumberFormatUtil.applyBarColors(ImmersionBar.with(this),
                ColorRes.C1, ColorRes.C1, true, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the superior-shop result, then returns early so it never reaches the image
        // branches.
        if (requestCode == 18 && resultCode == RESULT_OK) {
            firstShopInfo = data.getParcelableExtra("extra_select_data");
            if (firstShopInfo != null) {
                selectFirstView.setText(firstShopInfo.partnerName);
            }
            return;
        }
        // RESULT_CODE_ITEMS with request 19 is a fresh camera or album pick. RESULT_CODE_BACK with
        // request 20 is the return from previewImages, where the list may have shrunk.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data == null) {
                return;
            }
            if (requestCode == 19) {
                imageItems = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                showLicenseImage(imageItems, saleLicenseImage, addPicText, licenseLayout);
            }

        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            if (data == null) {
                return;
            }
            if (requestCode == 20) {
                imageItems = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (imageItems != null && imageItems.size() > 0) {
                    ImageUtils.loadImage(saleLicenseImage, imageItems.get(0).path, getResources().getDimensionPixelOffset(DimenIds.uppic_width), getResources().getDimensionPixelOffset(DimenIds.uppic_height));
                } else {
                    // An empty returned list restores the upload placeholder and shows the
                    // add-picture text again.
                    saleLicenseImage.setImageURI(Uri.parse("res:///" + DrawableIds.rule_ic_upload_certificate));
                    addPicText.setVisibility(View.VISIBLE);
                }
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The retailSubApplyNo extra keys the request, and the loading text is shown while it
        // runs.
        doNetRequest(RetrofitManager.getInstance().createService(ServerUrlConfig.getStorePieApiUrl(), CustomerService.class).getApprovalCondition(getIntent().getStringExtra("retailSubApplyNo")), StringResources.loading, new ApprovalFortStoreInfoCallback(ApprovalFortStoreActivity.this));

        // Paired with unregister in onDestroy, so onMessage only runs while the activity exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(PartnerViewStatusEvent event) {
        // Status 1 is neither 0 nor 2, so submitApproval's customer-view checks pass after this
        // event.
        approvalOptionInfo.partnerViewStatus = 1;
        customerInfoView.setText(getString(StringResources.approval_select_360_yes));
    }

    /**
     * 点击收缩图片，预览原图
     */
    public static void previewImages(ApprovalFortStoreActivity mActivity) {
        // Does nothing without a picture. It previews from position 0 under request 20, and
        // onActivityResult handles that result under RESULT_CODE_BACK.
        if (mActivity.imageItems != null && mActivity.imageItems.size() > 0) {
            ArrayList<ImageItem> items = mActivity.imageItems;
            Intent intent = new Intent(mActivity, ImagePreviewDelActivity.class);
            intent.putExtra("extra_image_items", items);
            intent.putExtra("selected_image_position", 0);
            intent.putExtra("extra_from_items", true);
            mActivity.startActivityForResult(intent, 20);
        }
    }

    public static void openSelectFirstShop(ApprovalFortStoreActivity mActivity) {
        String retailSubApplyNo = mActivity.getIntent().getStringExtra("retailSubApplyNo");
        // Passes the current selection along. onActivityResult reads the chosen shop back under
        // request code 18.
        SelectFirstShopActivity.start(mActivity, retailSubApplyNo, mActivity.firstShopInfo);
    }

    public static void showAddressPicker(ApprovalFortStoreActivity mActivity) {
        if (mActivity.addressDialog == null) {
            AddressDialogFragment.AddressDialogBuilder builder = new AddressDialogFragment.AddressDialogBuilder();
            // Selection goes down to town level, which matches the town-code check in
            // submitApproval.
            builder.setEndLevel(AddressLevel.town);
            builder.setBusinessKey("ADDAuditSuggest");
            builder.setSelectListener(new ApprovalAddressSelectedListener(mActivity));
            mActivity.addressDialog = builder.build();
        }
        // Reapplies the current address on every opening, including the first.
        mActivity.addressDialog.setSelectedAddress(mActivity.selectedAddress);
        mActivity.addressDialog.show(mActivity.getSupportFragmentManager(), "fragment_dialog");
    }

    /**
     * On failure it shows a toast and closes the loading dialog that submitApproval opened. On
     * success the uploaded file path becomes remoteLicencePic.
     */
    public static void handleApprovalResult(ApprovalFortStoreActivity mActivity, int type, boolean isSuccess, String filePath) {
        if (!isSuccess) {
            mActivity.showToastResource(StringResources.str_common_committed_failed, false);
            mActivity.dismissLoadingDialog();
            return;
        }
        mActivity.submitContractAudit(type, filePath);
    }

    /**
     * Shows the remark input and the repair title and enables reject, then sets the sections for
     * the chosen type. Mix and fort store show all four sections; net shows licence and superior
     * shop; personal shows only superior shop; smart shows only the address; lock hides
     * everything, including the title. For mix, fort store and smart, updateStreetShopNum may
     * disable reject again. An unmatched type leaves the section visibility as it was.
     */
    static void updateViewsByType(ApprovalFortStoreActivity mActivity, int type) {
        mActivity.inputView.setVisibility(View.VISIBLE);
        mActivity.repairTitleText.setVisibility(View.VISIBLE);
        mActivity.rejectButton.setEnabled(true);
        if (type == PartnerApprovalType.PARTNER_TYPE_NET.getType()) {
            mActivity.licenseLayout.setVisibility(View.VISIBLE);
            mActivity.addressSelectLayout.setVisibility(View.GONE);
            mActivity.customerInfoView.setVisibility(View.GONE);
            mActivity.selectFirstView.setVisibility(View.VISIBLE);
        } else if (type == PartnerApprovalType.PARTNER_TYPE_PERSONAL.getType()) {
            mActivity.licenseLayout.setVisibility(View.GONE);
            mActivity.addressSelectLayout.setVisibility(View.GONE);
            mActivity.customerInfoView.setVisibility(View.GONE);
            mActivity.selectFirstView.setVisibility(View.VISIBLE);
        } else if (type == PartnerApprovalType.PARTNER_TYPE_MIX.getType() || type == PartnerApprovalType.PARTNER_TYPE_FORTSTORE.getType()) {
            mActivity.licenseLayout.setVisibility(View.VISIBLE);
            mActivity.addressSelectLayout.setVisibility(View.VISIBLE);
            mActivity.updateStreetShopNum(mActivity.approvalOptionInfo.shopCount);
            mActivity.customerInfoView.setVisibility(View.VISIBLE);
            mActivity.selectFirstView.setVisibility(View.VISIBLE);
        } else if (type == PartnerApprovalType.PARTNER_TYPE_SMART.getType()) {
            mActivity.licenseLayout.setVisibility(View.GONE);
            mActivity.addressSelectLayout.setVisibility(View.VISIBLE);
            mActivity.updateStreetShopNum(mActivity.approvalOptionInfo.shopCount);
            mActivity.customerInfoView.setVisibility(View.GONE);
            mActivity.selectFirstView.setVisibility(View.GONE);
        } else if (type == PartnerApprovalType.PARTNER_TYPE_LOCK.getType()) {
            mActivity.repairTitleText.setVisibility(View.GONE);
            mActivity.licenseLayout.setVisibility(View.GONE);
            mActivity.addressSelectLayout.setVisibility(View.GONE);
            mActivity.customerInfoView.setVisibility(View.GONE);
            mActivity.selectFirstView.setVisibility(View.GONE);
        }
    }

    /**
     * The extra JSON carries ownerPartnerCode when a shop is chosen, aimRoleType, the address when
     * that section is visible, and the licence URL when it is already remote. The visibility
     * checks repeat the ones in submitApproval, which already ensured selectedAddress and
     * imageItems are present.
     */
    private void submitContractAudit(int type, String remoteLicencePic) {
        Map<String, String> params = new ReqHashMap<>();
        params.put("workSn", workSn);
        params.put("workNodeId", workNodeId);
        params.put("workDesc", getInputText());
        params.put("engineState", engineState);
        params.put("musterCode", musterCode);
        JSONObject object = new JSONObject();
        if (firstShopInfo != null) {
            object.put("ownerPartnerCode", firstShopInfo.partnerCode);
        }
        object.put("aimRoleType", type);
        if (addressSelectLayout.getVisibility() == View.VISIBLE) {
            object.put("address", selectedAddress.getAddrPostJsonStr());
        }
        if (licenseLayout.getVisibility() == View.VISIBLE) {
            if (CommonUtils.isHttpUrl(imageItems.get(0).path)) {
                object.put("businessLicenseImg", imageItems.get(0).path);
            }
        }
        params.put("extra", object.toJSONString());

        ArrayList<FileUploadManager.FileInfoBean> fileInfoList = new ArrayList<>();
        // An empty string means no file part. submitApproval passes "" when the picture is already
        // a URL or the licence section is hidden.
        if (!TextUtils.isEmpty(remoteLicencePic)) {
            fileInfoList.add(new FileUploadManager.FileInfoBean("businessLicenseImg", remoteLicencePic));
        }
        FileUploadManager.createServiceWithTokenCheck(ServerUrlConfig.getStorePieApiUrl(), CustomerService.class)
                .contractAudit(MultPartUtil.getParts(params, fileInfoList)).enqueue(new OblatixCallBack<JSONObject>() {
            // Posts RefreshEvent, then opens the confirm screen only for smart (isLock false) or
            // lock (isLock true). It finishes in every success case. On failure the screen stays
            // open.
            @Override
            public void onSuccess(JSONObject data) {
                dismissLoadingDialog();
                EventBus.getDefault().post(new RefreshEvent());
                if (type == PartnerApprovalType.PARTNER_TYPE_SMART.getType()) {
                    ApprovalFortStoreConfirmAct.launch(ApprovalFortStoreActivity.this, approvalOptionInfo.contactName, approvalOptionInfo.contactMobile, approvalOptionInfo.traderApplyUrl, false);
                } else if (type == PartnerApprovalType.PARTNER_TYPE_LOCK.getType()) {
                    ApprovalFortStoreConfirmAct.launch(ApprovalFortStoreActivity.this, approvalOptionInfo.contactName, approvalOptionInfo.contactMobile, approvalOptionInfo.traderApplyUrl, true);
                }
                finish();
            }

            @Override
            public void onFail(String errorCode, String msg, JSONObject data) {
                dismissLoadingDialog();
            }
        });

    }

    /**
     * Example: a shopCount of 3 disables reject and shows the formatted count with its hint. A
     * count of 0 or below re-enables reject and hides both.
     */
    final void updateStreetShopNum(int streetShopNum) {
        if (streetShopNum > 0) {
            rejectButton.setEnabled(false);
            streetNumText.setVisibility(View.VISIBLE);
            String strHint = getString(StringResources.approval_street_shop_num, streetShopNum);
            streetNumText.setText(strHint);
            streetHintLayout.setVisibility(View.VISIBLE);
        } else {
            rejectButton.setEnabled(true);
            streetNumText.setVisibility(View.GONE);
            streetHintLayout.setVisibility(View.GONE);
        }

    }

    /**
     * The parameters shadow the fields of the same names. A null or empty list changes nothing.
     * Otherwise only the first picture is loaded, and the add text is hidden.
     */
    final void showLicenseImage(ArrayList<ImageItem> items, SimpleDraweeView saleLicenseImage, TextView addPicText, View licenseLayout) {
        if (items != null && items.size() > 0) {
            ImageUtils.loadImage(saleLicenseImage, items.get(0).path, getResources().getDimensionPixelOffset(DimenIds.uppic_width), getResources().getDimensionPixelOffset(DimenIds.uppic_height));
            licenseLayout.setBackgroundResource(DrawableIds.bg_corner_8_white);
            addPicText.setVisibility(View.GONE);
        }
    }

    /**
     * The first selected option wins, and its index picks the value from aimRoleList. Checks run
     * in this order: option, licence, address town, superior shop, and customer view (status 0
     * means not yet viewed, 2 means it needs an update). A remote licence URL is submitted
     * directly. A local file is compressed asynchronously, and StoreApprovalCallback carries the
     * role type.
     */
    @Override
    protected void submitApproval() {
        int aimRoleType = DEFAULT_FLAG;
        boolean hasSelect = false;
        for (int i = 0; i < optionLayouts.size(); i++) {
            ApprovalOptionLayout optionLayout = optionLayouts.get(i);
            if (optionLayout.isOptionSelected()) {
                hasSelect = true;
                aimRoleType = approvalOptionInfo.aimRoleList.get(i).value;
                break;
            }
        }
        if (!hasSelect) {
            showToastResource(StringResources.approval_select_option_hint, false);
            return;
        }
        //营业执照
        if (licenseLayout.getVisibility() == View.VISIBLE) {
            if (CollectionUtil.isEmpty(imageItems)) {
                showToastResource(StringResources.str_licence_hint, false);
                return;
            }
        }
        if (addressSelectLayout.getVisibility() == View.VISIBLE) {
            if (selectedAddress == null || TextUtils.isEmpty(selectedAddress.getTownCode())) {
                showToastResource(StringResources.approval_select_addr_hint, false);
                return;
            }
        }
        if (selectFirstView.getVisibility() == View.VISIBLE && firstShopInfo == null) {
            ToastUtils.showToastResId(this, StringResources.approval_select_first_hint, false);
            return;
        }
        if (customerInfoView.getVisibility() == View.VISIBLE) {
            if (approvalOptionInfo.partnerViewStatus == 0) {
                ToastUtils.showToastResId(this, StringResources.approval_select_360_hint, false);
                return;
            } else if (approvalOptionInfo.partnerViewStatus == 2) {
                ToastUtils.showToastResId(this, StringResources.approval_select_360_update_hint, false);
                return;
            }
        }

        showMessageDialog(StringResources.loading, false);
        final int aimRoleType2 = aimRoleType;
        if (licenseLayout.getVisibility() == View.VISIBLE) {
            if (CommonUtils.isHttpUrl(imageItems.get(0).path)) {
                submitContractAudit(aimRoleType2, "");
            } else {
                Tiny.getInstance().source(imageItems.get(0).path).asFile()
                        .compress(new StoreApprovalCallback(ApprovalFortStoreActivity.this, aimRoleType2));
            }
        } else {
            submitContractAudit(aimRoleType2, "");
        }
    }

    /**
     * Asks whether the licence picture is taken with the camera or picked from the album; both
     * come back under request code 19.
     */
    public static void showPhotoSource(ApprovalFortStoreActivity mActivity) {
        // Option order is take picture first, then album; PhotoSourceListener receives the choice.
        ArrayList<String> options = new ArrayList<>();
        options.add(mActivity.getString(StringResources.str_take_picture));
        options.add(mActivity.getString(StringResources.str_obtain_from_album));
        new SelectDialog(mActivity, StyleRes.transparentFrameWindowStyle, new PhotoSourceListener(mActivity), options).show();
    }

    public static void openPartnerView(ApprovalFortStoreActivity mActivity) {
        // After this page, the PartnerViewStatusEvent handled in onMessage marks the customer view
        // as done.
        ActivityWeb.start3(mActivity, mActivity.approvalOptionInfo.partnerViewUrl);
    }
}
