/*
 * Screen where an approver chooses a sales org and five parameters, types a trade location,
 * employee code and name, adds a contract photo, then submits the approval. All option lists come
 * from one sapOrgParams request, made on the first selector tap and cached in sapOrgParam. Each
 * parameter pick stores its name in a TextView and its code in selectedCodes, while the org is
 * kept in selectedSalesOrg. Submit checks every field, uploads the photo through FileUploader, and
 * ContractUploadCallback then posts the form. Photos return in onActivityResult under request 17,
 * and preview or delete returns under 18.
 */
package com.brarofen.abroad.ui.approve;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zalterel.brivirel.networklib.FileUploadManager;
import app.base.BaseActivity;
import com.zenvarix.common.saleorg.OnSelectListener;
import com.zenvarix.common.saleorg.SalOrgDialogFragment;
import com.zenvarix.common.saleorg.SelectOrganization;
import app.util.DensityUtil;
import com.zenvarix.dialog.ItemListDialog;
import com.zenvarix.dialog.ParamsSelectDialog;
import com.zenvarix.network.ApiClient;
import com.zenvarix.upload.FileUploader;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.brarofen.abroad.R;
import com.brarofen.abroad.event.ApproveCloseEvent;
import com.brarofen.abroad.event.ApproveSubmitEvent;
import com.brarofen.abroad.model.ParamsBean;
import com.brarofen.abroad.model.SapOrgParamModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CountryApproveActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Workflow ids, copied from the launch Intent in onCreate and sent unchanged in the submit
     * form. A missing extra overwrites the default with null, because getStringExtra returns null
     * for an absent key.
     */
    private String partnerCode = "", nodeId = "", workSn = "", nodeLevel = "";

    private TextView leftTitle, middleTitle;

    // select sales org.
    private TextView salesOrgText;
    /**
     * Built once, on first use, from the cached org tree. Later opens reuse it and only pass in
     * the current selection.
     */
    private SalOrgDialogFragment salesOrgDialog;
    /**
     * Last org picked in the dialog. Its main, department and group codes fill three form fields,
     * and those fields are left out while it is null.
     */
    private SelectOrganization selectedSalesOrg;
    /**
     * Option lists from the sapOrgParams request. While this is null, selectType fetches the lists
     * before it shows any selector.
     */
    private SapOrgParamModel sapOrgParam;

    // select ship condition.
    private TextView shipConditionText, deliveryFactoryText, customerLevelText,
            interTradeTermText, orderCurrencyText;
    /**
     * Last confirmed list position for each selector, all 0 at first. Each is handed back to the
     * shared dialog when that selector is opened again.
     */
    private int shipConditionIndex, deliveryFactoryIndex, customerLevelIndex, tradeTermIndex, currencyIndex;
    /**
     * One dialog serves all five parameter selectors. Its single confirm listener uses
     * selectedType to decide which field a pick belongs to.
     */
    private ParamsSelectDialog<ParamsBean> paramsDialog;

    /**
     * Package-visible so the text watchers in this package can reset these fields' error
     * backgrounds.
     */
    EditText tradeLocationEdit, employeeCodeEdit1, employeeNameEdit;
    private LinearLayout contractLayout;
    private TextView uploadContractText;
    private ImageView contractPicView;

    private Button submitButton;
    private ScrollView parentScrollView;
    private InputMethodManager inputMethodManager;

    /**
     * The single contract image. While it is null, submit fails validation and a tap on the
     * contract layout opens the source chooser instead of the preview.
     */
    private ImageItem selectedImage;
    /**
     * Single-item list passed to the preview screen. It is built from selectedImage on the first
     * preview and reset to null when the preview comes back empty.
     */
    private ArrayList<ImageItem> selectedImageItems;
    /**
     * Camera or album chooser, created once and then reused.
     */
    private ItemListDialog imagePickDialog;

    /**
     * Selector ids stored in selectedType. Only TYPE_SALES_ORG has its own dialog; the other five
     * share paramsDialog.
     */
    private final int TYPE_SALES_ORG=1,TYPE_SHIP_CONDITION=2,TYPE_DELIVERY_FACTORY=3,TYPE_CUSTOMER_LEVEL=4,
            TYPE_TRADE_TERM=5,TYPE_CURRENCY=6;
    /**
     * The selector tapped last. It outlives the async sapOrgParams request, so the right dialog
     * opens when that request returns.
     */
    private int selectedType;

    private static final String KEY_PARTNER_CODE = "partner_code";
    private static final String KEY_NODE_ID = "node_id";
    private static final String KEY_WORK_SN = "work_sn";
    private static final String KEY_NODE_LEVEL = "node_level";

    /**
     * Launches the screen with the four workflow ids under the keys that onCreate reads back.
     */
    public static void start(Context context, String partnerCode, String nodeId, String workSn, String level) {
        Intent intent = new Intent(context, CountryApproveActivity.class);
        intent.putExtra(KEY_PARTNER_CODE, partnerCode);
        intent.putExtra(KEY_NODE_ID, nodeId);
        intent.putExtra(KEY_WORK_SN, workSn);
        intent.putExtra(KEY_NODE_LEVEL, level);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.abroad_country_approve_activity);
        Intent intent = getIntent();
        // A null Intent keeps the empty-string defaults.
        if (intent != null) {
            partnerCode = intent.getStringExtra(KEY_PARTNER_CODE);
            nodeId = intent.getStringExtra(KEY_NODE_ID);
            workSn = intent.getStringExtra(KEY_WORK_SN);
            nodeLevel = intent.getStringExtra(KEY_NODE_LEVEL);
        }
        leftTitle = findViewById(R.id.tv_left);
        middleTitle = findViewById(R.id.tv_middle);
        salesOrgText = findViewById(R.id.tv_sales_org);
        shipConditionText = findViewById(R.id.tv_ship_con);
        deliveryFactoryText = findViewById(R.id.tv_delivery_fac);
        customerLevelText = findViewById(R.id.tv_customer_level);
        interTradeTermText = findViewById(R.id.tv_inter_trade_term);
        tradeLocationEdit = findViewById(R.id.edt_inter_trade_loc);
        orderCurrencyText = findViewById(R.id.tv_order_currency);
        employeeCodeEdit1 = findViewById(R.id.edt_employee_code);
        employeeNameEdit = findViewById(R.id.edt_employee_name);
        contractLayout = findViewById(R.id.lay_contract);
        uploadContractText = findViewById(R.id.tv_upload_contract);
        contractPicView = findViewById(R.id.iv_contract_pic);
        submitButton = findViewById(R.id.btn_submit);
        parentScrollView = findViewById(R.id.sv_parent);

        leftTitle.setOnClickListener(this);
        middleTitle.setText(R.string.abroad_approve_success);

        contractLayout.setOnClickListener(this);
        // configure the shared image picker
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new com.lzy.imagepicker.loader.GlideImageLoader());
        imagePicker.setShowCamera(true);
        imagePicker.setMultiMode(false);
        imagePicker.setCrop(false);
        // The picker is a shared instance, so selections left over from earlier use are cleared
        // before this screen's single-image setup.
        imagePicker.clearSelectedImages();
        imagePicker.setSelectLimit(1);
        imagePicker.setFocusWidth(DensityUtil.getScreenWidth(this));
        imagePicker.setFocusHeight(DensityUtil.getScreenWidth(this));
        // Kept for hideKeyboard.
        inputMethodManager = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        submitButton.setOnClickListener(this);

        salesOrgText.setOnClickListener(this);
        shipConditionText.setOnClickListener(this);
        deliveryFactoryText.setOnClickListener(this);
        customerLevelText.setOnClickListener(this);
        interTradeTermText.setOnClickListener(this);
        orderCurrencyText.setOnClickListener(this);

        // Each watcher restores the normal background once its field has text again, undoing the
        // error mark set on submit.
        employeeNameEdit.addTextChangedListener(new EmployeeNameWatcher(this));
        employeeCodeEdit1.addTextChangedListener(new EmployeeCodeWatcher(this));
        tradeLocationEdit.addTextChangedListener(new TradeLocationWatcher(this));
    }

    @Override
    protected void initImmersionBar() {
        // Status and navigation bars use color C1 with dark icons, and fitsSystemWindows keeps the
        // content out from under them.
        ImmersionBar.with(this).statusBarColor(R.color.C1).navigationBarColor(R.color.C1)
                .statusBarDarkFont(true).navigationBarDarkIcon(true).fitsSystemWindows(true).init();
    }

    /**
     * Single click handler for every listened view, dispatched by reference comparison. Back hides
     * the keyboard and closes the screen.
     */
    @Override
    public void onClick(View v) {
        if (v == leftTitle) {
            hideKeyboard();
            finish();
        } else if (v == submitButton) {
            hideKeyboard();
            // Every field is checked rather than stopping at the first failure, so each invalid
            // field gets the error background. msg and focus keep only the first failure in
            // top-to-bottom order.
            String msg = "";
            boolean valid = true;
            View focus = null;
            // Empty label text stands for a missing choice, since only the selector confirm
            // listeners set these labels.
            if (TextUtils.isEmpty(salesOrgText.getText().toString())) {
                valid = false;
                focus = salesOrgText;
                msg = getString(R.string.abroad_select_sales_org);
                salesOrgText.setBackgroundResource(R.drawable.draw_lay_common_error);
            }
            if (TextUtils.isEmpty(shipConditionText.getText().toString())) {
                valid = false;
                if (focus == null){
                    focus = shipConditionText;
                }
                if (TextUtils.isEmpty(msg)) {
                    msg = getString(R.string.abroad_select_shipping);
                }
                shipConditionText.setBackgroundResource(R.drawable.draw_lay_common_error);
            }

            if (TextUtils.isEmpty(deliveryFactoryText.getText().toString())) {
                valid = false;
                if (focus == null){
                    focus = deliveryFactoryText;
                }
                if (TextUtils.isEmpty(msg)) {
                    msg = getString(R.string.abroad_select_delivery);
                }
                deliveryFactoryText.setBackgroundResource(R.drawable.draw_lay_common_error);
            }

            if (TextUtils.isEmpty(customerLevelText.getText().toString())) {
                valid = false;
                if (focus == null){
                    focus = customerLevelText;
                }
                if (TextUtils.isEmpty(msg)) {
                    msg = getString(R.string.abroad_select_customer_level);
                }
                customerLevelText.setBackgroundResource(R.drawable.draw_lay_common_error);
            }
            if (TextUtils.isEmpty(interTradeTermText.getText().toString())) {
                valid = false;
                if (focus == null){
                    focus = interTradeTermText;
                }
                if (TextUtils.isEmpty(msg)) {
                    msg = getString(R.string.abroad_select_inter_term);
                }
                interTradeTermText.setBackgroundResource(R.drawable.draw_lay_common_error);
            }
            // The text is trimmed, so input made only of spaces also fails.
            if (TextUtils.isEmpty(tradeLocationEdit.getText().toString().trim())) {
                valid = false;
                if (focus == null){
                    focus = tradeLocationEdit;
                }
                if (TextUtils.isEmpty(msg)) {
                    msg = getString(R.string.abroad_select_inter_loc);
                }
                tradeLocationEdit.setBackgroundResource(R.drawable.draw_lay_common_error);
            }
            if (TextUtils.isEmpty(orderCurrencyText.getText().toString())) {
                valid = false;
                if (focus == null){
                    focus = orderCurrencyText;
                }
                if (TextUtils.isEmpty(msg)) {
                    msg = getString(R.string.abroad_select_currency);
                }
                orderCurrencyText.setBackgroundResource(R.drawable.draw_lay_common_error);
            }
            // The code must be 5 characters after trimming and start with 8 or 9. For example,
            // 81234 passes, while 71234 fails on the first digit and 8123 fails on length.
            if (employeeCodeEdit1.getText().toString().trim().length()!=5 || !(employeeCodeEdit1.getText().toString().startsWith("8")
            || employeeCodeEdit1.getText().toString().startsWith("9"))) {
                valid = false;
                if (focus == null){
                    focus = employeeCodeEdit1;
                }
                if (TextUtils.isEmpty(msg)){
                    // An empty code gets its own message; any other rejected code gets the format
                    // message.
                    if(employeeCodeEdit1.getText().toString().trim().length()==0){
                        msg = getString(R.string.abroad_select_empoyee_code_empty);
                    }else{
                        msg = getString(R.string.abroad_select_employee_code);
                    }
                }
                employeeCodeEdit1.setBackgroundResource(R.drawable.draw_lay_common_error);
            }
            if (TextUtils.isEmpty(employeeNameEdit.getText().toString().trim())) {
                valid = false;
                if (focus == null){
                    focus = employeeNameEdit;
                }
                if (TextUtils.isEmpty(msg)) {
                    msg = getString(R.string.abroad_select_employee_name);
                }
                employeeNameEdit.setBackgroundResource(R.drawable.draw_lay_common_error);
            }
            // The contract is checked through selectedImage, not through the thumbnail's
            // visibility.
            if (selectedImage == null) {
                valid = false;
                if (focus == null) {
                    focus = contractLayout;
                }
                if (TextUtils.isEmpty(msg)){
                    msg = getString(R.string.abroad_select_contract);
                }
                contractLayout.setBackgroundResource(R.drawable.draw_lay_common_error);
            }
            // On failure, nothing is uploaded: the form scrolls to the first invalid field and a
            // toast shows that field's message only.
            if (!valid) {
                if (focus != null) {
                    focus.requestFocus();
                    // Scrolls to the invalid view's top offset minus its own height, which leaves
                    // about one view height of room above it.
                    parentScrollView.scrollTo(0, focus.getTop() - focus.getHeight());
                }
                showToastMessage(msg, false);
            }
            if (valid) {
                // form data.
                ArrayList<FileUploadManager.FileInfoBean> imgArr = new ArrayList<FileUploadManager.FileInfoBean>();
                if (selectedImage != null) {
                    // The photo is uploaded as the file field ele_contract.
                    imgArr.add(new FileUploadManager.FileInfoBean("ele_contract", selectedImage.path));
                }
                // Raw Map, as ContractUploadCallback and MultPartUtil.getParts take it. It holds
                // the workflow ids plus the chosen codes and texts.
                final Map form = new HashMap<>();
                form.put("node_id", nodeId);
                form.put("work_sn", workSn);
                form.put("level", nodeLevel);
                form.put("partner_code", partnerCode);
                // status is always 1 for a submit from this screen.
                form.put("status", "1");
                if (selectedSalesOrg!=null){
                    form.put("sales_organization", selectedSalesOrg.mainCode);
                    form.put("sales_office", selectedSalesOrg.departmentCode);
                    form.put("sales_group", selectedSalesOrg.groupCode);
                }
                // selectedCodes slots are 0 ship condition, 1 delivery plant, 2 customer type, 3
                // clause and 4 currency, as written by showParamsDialog's confirm listener.
                form.put("shipping_conditions",selectedCodes[0]);
                form.put("delivering_plant", selectedCodes[1]);
                form.put("sales_rep", employeeCodeEdit1.getText().toString().trim());
                form.put("sales_employee", employeeNameEdit.getText().toString());
                form.put("customer_type", selectedCodes[2]);
                form.put("clause", selectedCodes[3]);
                form.put("trade_place", tradeLocationEdit.getText().toString());
                form.put("currency", selectedCodes[4]);
                // Two stages: the image is uploaded first, and only on upload success does
                // ContractUploadCallback send this form with the returned file list.
                FileUploader.upload(imgArr, new ContractUploadCallback(this, form));
            }
        } else if (v == contractLayout) {
            hideKeyboard();
            // With no image, the tap offers camera or album; with an image, it opens the preview,
            // where the image can be deleted.
            if (this.selectedImage == null) {
                if (this.imagePickDialog == null) {
                    List<String> items = new ArrayList();
                    items.add(this.getResources().getString(R.string.str_take_picture));
                    items.add(this.getResources().getString(R.string.str_obtain_from_album));
                    ItemListDialog.ItemClickListener itemClickListener = new ContractPickListener(this);
                    this.imagePickDialog = new ItemListDialog(this, R.style.transparentFrameWindowStyle, itemClickListener, items);
                    this.getResources().getColor(R.color.color_notification);
                }

                if (!this.isFinishing()) {
                    this.imagePickDialog.show();
                }
            } else {
                // The list is built only once. onActivityResult resets it to null when the preview
                // returns empty, so a later image gets a fresh list.
                if (this.selectedImageItems == null) {
                    this.selectedImageItems = new ArrayList();
                    this.selectedImageItems.add(this.selectedImage);
                }

                Intent intent = new Intent(this, ImagePreviewDelActivity.class);
                // The preview opens at position 0 of the one-item list, and its result comes back
                // as request 18.
                intent.putExtra("extra_image_items", this.selectedImageItems);
                intent.putExtra("selected_image_position", 0);
                intent.putExtra("extra_from_items", true);
                this.startActivityForResult(intent, 18);
            }

        } else if (v == salesOrgText) {
            selectType(TYPE_SALES_ORG);
        } else if (v == shipConditionText) {
            selectType(TYPE_SHIP_CONDITION);
        } else if (v == deliveryFactoryText) {
            selectType(TYPE_DELIVERY_FACTORY);
        } else if (v == customerLevelText){
            selectType(TYPE_CUSTOMER_LEVEL);
        }else if (v == interTradeTermText){
            selectType(TYPE_TRADE_TERM);
        }else if (v == orderCurrencyText){
            selectType(TYPE_CURRENCY);
        }
    }

    /**
     * Receives the reply to the examine request sent by ContractUploadCallback. On success it
     * posts ApproveCloseEvent, then ApproveSubmitEvent, on the default EventBus, shows a toast and
     * closes the screen. On failure it only dismisses the progress dialog and keeps the form as
     * filled. Both branches do nothing once the activity is finishing.
     */
    OblatixCallBack<JSONObject> submitCallback = new OblatixCallBack<JSONObject>() {
        @Override
        public void onSuccess(JSONObject jsonObject) {
            if (!CountryApproveActivity.this.isFinishing()) {
                EventBus.getDefault().post(new ApproveCloseEvent());
                EventBus.getDefault().post(new ApproveSubmitEvent());
                CountryApproveActivity.this.showToastResource(R.string.str_common_committed, false);
                CountryApproveActivity.this.dismissProgressDialog();
                CountryApproveActivity.this.finish();
            }
        }

        @Override
        public void onFail(String resultCode, String errMsg, JSONObject jsonObject) {
            if (!CountryApproveActivity.this.isFinishing()) {
                CountryApproveActivity.this.dismissProgressDialog();
            }
        }
    };
    /**
     * Hides the soft keyboard through whichever view holds focus, and does nothing when no view
     * does.
     */
    private void hideKeyboard() {
        if (getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 17 is the picker request started from ContractPickListener. Only the first returned
        // image is kept.
        if (requestCode == 17 && resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null) {
                ArrayList<ImageItem> images = (ArrayList) data.getSerializableExtra("extra_result_items");
                if (images != null && images.size() > 0) {
                    selectedImage = images.get(0);
                    // Shows the photo center-cropped with 5 dp rounded corners. The layout's error
                    // background is then replaced by the normal one.
                    RequestBuilder<Drawable> manager = Glide.with(CountryApproveActivity.this).load(selectedImage.path);
                    ArrayList<Transformation> transformationList = new ArrayList<Transformation>();
                    transformationList.add(new com.bumptech.glide.load.resource.bitmap.CenterCrop());
                    transformationList.add(new RoundedCorners((int) DensityUtil.dpToPx(5f)));
                    manager.transform(transformationList.toArray(new Transformation[transformationList.size()])).into(contractPicView);
                    contractPicView.setVisibility(View.VISIBLE);
                    contractLayout.setBackgroundResource(R.drawable.draw_lay_common_r5);
                }
            }
        } else if (requestCode == 18 && resultCode == ImagePicker.RESULT_CODE_BACK) {
            // The preview returns its remaining items. An empty or missing list means the image
            // was deleted, so the image state is cleared and the thumbnail hidden, and the next
            // tap opens the source chooser again.
            ArrayList<ImageItem> images = (ArrayList)data.getSerializableExtra("extra_image_items");
            if (images == null || images.size() == 0) {
                selectedImage = null;
                selectedImageItems = null;
                contractPicView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Records which selector was tapped. If the lists are cached it shows that selector at once;
     * otherwise it fetches them first, and loadSapOrgParams shows the selector on success.
     */
    private void selectType(int type){
        selectedType = type;
        if (sapOrgParam==null){
            loadSapOrgParams();
        }else{
            showSelectorByType();
        }
    }

    /**
     * Fetches every option list behind a loading message. A null body or a failed request leaves
     * sapOrgParam null, so the next selector tap tries again.
     */
    private void loadSapOrgParams() {
        doNetRequest(ApiClient.getService().sapOrgParams(), R.string.loading, new OblatixCallBack.IRequestResponse<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                if (jsonObject != null) {
                    SapOrgParamModel sapOrg = JSONObject.toJavaObject(jsonObject, SapOrgParamModel.class);
                    sapOrgParam = sapOrg;
                    showSelectorByType();
                }
            }

            @Override
            public void onFail(String resultCode, String errMsg, JSONObject jsonObject) {
            }
        });
    }

    /**
     * Sales org uses its tree dialog, and every other type goes to the shared list dialog.
     */
    private void showSelectorByType(){
        switch (selectedType){
            case TYPE_SALES_ORG:
                showSalesOrgDialog();
                break;
            default:
                showParamsDialog();
                break;
        }
    }

    /**
     * Creates the list dialog once, with a confirm listener that sends each pick, by selectedType,
     * to its index field, its label, its selectedCodes slot and its normal background. Each call
     * refills the dialog with the current type's list and that type's last index.
     */
    private void showParamsDialog() {
        if (paramsDialog == null) {
            paramsDialog = new ParamsSelectDialog(this, R.style.OblatixDialog_Bottom_Dim_False);
            paramsDialog.setOnConfirmClickListener(new ParamsSelectDialog.OnConfirmClickListener() {
                @Override
                public void onConfirmClick(Object object, int index) {
                    // The returned Object is cast to ParamsBean, the element type this dialog is
                    // declared with.
                    ParamsBean bean = (ParamsBean) object;
                    final String name = bean.name;
                    final String code = bean.code;
                    // selectedType is set before every show, so at confirm time it names the
                    // selector the dialog was opened for.
                    switch (selectedType){
                        case TYPE_SHIP_CONDITION:
                            shipConditionIndex = index;
                            shipConditionText.setText(name);
                            selectedCodes[0] = code;
                            shipConditionText.setBackgroundResource(R.drawable.draw_lay_common_r5);
                            break;
                        case TYPE_DELIVERY_FACTORY:
                            deliveryFactoryIndex = index;
                            deliveryFactoryText.setText(name);
                            selectedCodes[1] = code;
                            deliveryFactoryText.setBackgroundResource(R.drawable.draw_lay_common_r5);
                            break;
                        case TYPE_CUSTOMER_LEVEL:
                            customerLevelIndex = index;
                            customerLevelText.setText(name);
                            selectedCodes[2] = code;
                            customerLevelText.setBackgroundResource(R.drawable.draw_lay_common_r5);
                            break;
                        case TYPE_TRADE_TERM:
                            tradeTermIndex = index;
                            interTradeTermText.setText(name);
                            selectedCodes[3] = code;
                            interTradeTermText.setBackgroundResource(R.drawable.draw_lay_common_r5);
                            break;
                        case TYPE_CURRENCY:
                            currencyIndex = index;
                            orderCurrencyText.setText(name);
                            selectedCodes[4] = code;
                            orderCurrencyText.setBackgroundResource(R.drawable.draw_lay_common_r5);
                            break;
                    }
                }
            });
        }

        if (!isFinishing()){
            // For example, opening currency after index 2 was picked earlier passes currencyIndex
            // 2 back to the dialog together with the currency list.
            switch (selectedType){
                case TYPE_SHIP_CONDITION:
                    paramsDialog.setData(sapOrgParam.sap_ship_condition,shipConditionIndex);
                    break;
                case TYPE_DELIVERY_FACTORY:
                    paramsDialog.setData(sapOrgParam.sap_delivery_factory,deliveryFactoryIndex);
                    break;
                case TYPE_CUSTOMER_LEVEL:
                    paramsDialog.setData(sapOrgParam.customer_type,customerLevelIndex);
                    break;
                case TYPE_TRADE_TERM:
                    paramsDialog.setData(sapOrgParam.clause, tradeTermIndex);
                    break;
                case TYPE_CURRENCY:
                    paramsDialog.setData(sapOrgParam.currency,currencyIndex);
                    break;
            }
            paramsDialog.show();
        }
    }

    /**
     * The org tree is bound from sapOrgParam.data only at the first build. Later calls reuse the
     * fragment and pass it the current selection before showing it.
     */
    private void showSalesOrgDialog() {
        if (salesOrgDialog == null) {
            salesOrgDialog = new SalOrgDialogFragment.Builder().setRootList(sapOrgParam.data).setOnSelectListener(new OnSelectListener() {
                @Override
                public void onSelect(SelectOrganization item) {
                    // The item's toString becomes the label, and the item itself supplies the
                    // three sales codes on submit.
                    selectedSalesOrg = item;
                    salesOrgText.setText(item.toString());
                    salesOrgText.setBackgroundResource(R.drawable.draw_lay_common_r5);
                }
            }).build();
        }
        if (!isFinishing()) {
            salesOrgDialog.setSelectedOrganization(selectedSalesOrg);
            salesOrgDialog.show(getSupportFragmentManager(), "fragment_dialog");
        }
    }
    // business data store.
    private String[] selectedCodes = new String[5];
}
