package com.zenvarix.app.workreport;

import static org.junit.Assert.assertEquals;
import static com.brarofen.abroad.ui.ScreenViews.find;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import com.lzy.imagepicker.bean.ImageItem;
import com.zenvarix.app.workreport.activity.BrandAddSkuActivity;
import com.zenvarix.app.workreport.activity.EzBrandAddSkuActivity;
import com.zenvarix.app.workreport.layout.JumpProductBrandActView;
import com.zenvarix.dialog.SingleItemPickerDialog;
import com.contrarywind.view.WheelView;
import com.zenvarix.customer.ui.crm.CreateCrmCustomerTest;
import java.io.FileOutputStream;
import java.time.Duration;
import org.robolectric.shadows.ShadowDialog;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarofen.abroad.R;
import com.brarofen.abroad.start.StandInRule;
import com.brarofen.abroad.ui.ScreenViews;
import com.brarofen.abroad.ui.scan.DeviceQueryTest;
import com.zalterel.dblib.sp.SpUtil;
import com.zenvarix.app.workreport.activity.ActivityFormSubmit;
import com.zenvarix.app.workreport.activity.DailyReportWriteTest;
import com.zenvarix.app.workreport.activity.ProductDetailActivity;
import com.zenvarix.app.workreport.activity.ProductManagerAct;
import com.zenvarix.app.workreport.activity.ProductSaleInfoActivity;
import com.zenvarix.app.workreport.activity.ProductSearchAct;
import com.zenvarix.app.workreport.activity.ProductLogActivity;
import android.widget.TableLayout;
import android.widget.TableRow;
import com.zenvarix.app.workreport.activity.ReportDetailActivity;
import com.zenvarix.app.workreport.activity.BrandManagerActivity;
import com.zenvarix.app.workreport.layout.JumpOtherActShowLay;
import com.zenvarix.app.workreport.layout.MaterialInventoryLay;
import com.zenvarix.app.workreport.layout.SignalInputLay;
import com.zenvarix.app.workreport.activity.MaterialInventoryAct;
import com.zenvarix.app.workreport.view.BrandItemView;
import com.alibaba.fastjson.JSON;
import com.zalterel.brivirel.networklib.BaseResult;
import com.zalterel.brivirel.networklib.FileUploadManager;
import com.zalterel.brivirel.networklib.util.MultPartUtil;
import com.zenvarix.app.workreport.service.WorkService;
import com.brivirel.message.StandInCall;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.zenvarix.app.workreport.layout.JumpProductStockActView;
import com.zenvarix.app.workreport.model.ProductInfo;

import app.api.ApiClientManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * Product sales figures inside a report: the daily form's product-sales field opens the product
 * screen with the device groups the server hands out; a product's figures are entered on its
 * detail screen (which refuses them empty), or found by name on the search screen; the record is
 * saved at the server and the field shows how many products it holds; opened again, the screen
 * shows the stored products. The display materials are counted on their own form, which needs
 * the required line. A brand is added from the form's brand-sales field (its dialog needs a
 * photo) and gets its products on the brand screen, saved with the brand at the server; the
 * maker's own brand (type 1) picks its products from the device groups, each entered on its own
 * screen, which needs the sale cost and the number of stores, or found by name on the search
 * screen; a stored product's row opens that screen filled, and a change saved shows on the row and
 * at the server. A brand removed from the report is
 * gone from the form and from the server. A report's detail opens the product figures and the
 * brand sales recorded with it.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductSalesTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Test
    public void figuresRecordedFromTheReportFormAreStoredAndShownAgain() throws Exception {
        ActivityFormSubmit form = openDailyForm();
        JumpProductStockActView field = find(form.getWindow().getDecorView(), JumpProductStockActView.class);

        ProductManagerAct products = openProducts(form, field);
        RecyclerView skus = products.findViewById(R.id.second_rv_view);
        StandInSession.waitFor(() -> skus.getAdapter().getItemCount() > 1);
        skus.measure(0, 0);
        skus.layout(0, 0, 1080, 1920);
        // Row 0 is the first group's header, row 1 its first product.
        skus.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.img_add).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(products).getNextStartedActivityForResult();
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class, opened.intent).create().start().visible().get();
        detail.findViewById(R.id.btn_save).performClick();
        assertFalse(detail.isFinishing());
        assertEquals("请输入近30天销售额", ShadowToast.getTextOfLatestToast());
        for (int id : new int[] {R.id.et_sale_num, R.id.et_ave_price, R.id.et_stock_num, R.id.et_cost_price}) {
            ((EditText) detail.findViewById(id)).setText("12");
        }
        detail.findViewById(R.id.btn_save).performClick();
        assertTrue(detail.isFinishing());
        shadowOf(products).receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(detail).getResultIntent());
        assertEquals("1", ((TextView) products.findViewById(R.id.tv_cart_num)).getText().toString());

        products.findViewById(R.id.btn_finish).performClick();
        StandInSession.waitFor(products::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(products).getResultCode());
        shadowOf(form).receiveResult(products.getIntent(), Activity.RESULT_OK, shadowOf(products).getResultIntent());
        // The report keeps the record by its number: the sales field sends "100014|O1001".
        assertEquals("100014|O1001", field.getValue());
        assertEquals("已录入 1件", ((TextView) field.findViewById(R.id.tv_value)).getText().toString());

        ProductManagerAct again = openProducts(form, field);
        TextView count = again.findViewById(R.id.tv_cart_num);
        StandInSession.waitFor(() -> "1".contentEquals(count.getText()));
        assertEquals("1", count.getText().toString());
    }

    /** A decimal average price is saved as entered. */
    @Test
    public void aDecimalAveragePriceIsSavedAsEntered() throws Exception {
        ActivityFormSubmit form = openDailyForm();
        ProductManagerAct products = openProducts(form, find(form.getWindow().getDecorView(), JumpProductStockActView.class));
        RecyclerView skus = products.findViewById(R.id.second_rv_view);
        StandInSession.waitFor(() -> skus.getAdapter().getItemCount() > 1);
        DeviceQueryTest.laidOut(skus);
        skus.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.img_add).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(products).getNextStartedActivityForResult();
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class, opened.intent).create().start().visible().get();
        for (int id : new int[] {R.id.et_sale_num, R.id.et_ave_price, R.id.et_stock_num}) {
            ((EditText) detail.findViewById(id)).setText("12.5");
        }
        detail.findViewById(R.id.btn_save).performClick();
        ProductInfo saved = shadowOf(detail).getResultIntent().getParcelableExtra("extra_product");
        assertEquals("12.5", saved.planCost);
        // The cart's row shows it too.
        shadowOf(products).receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(detail).getResultIntent());
        products.findViewById(R.id.bottom_cart).performClick();
        RecyclerView cart = products.findViewById(R.id.rv_data);
        DeviceQueryTest.laidOut(cart);
        assertEquals("12.5", ((TextView) cart.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_ave_price)).getText().toString());
    }

    @Test
    public void aProductFoundByNameJoinsTheRecord() throws Exception {
        ActivityFormSubmit form = openDailyForm();
        ProductManagerAct products = openProducts(form, find(form.getWindow().getDecorView(), JumpProductStockActView.class));
        StandInSession.waitFor(() -> ((RecyclerView) products.findViewById(R.id.second_rv_view)).getAdapter().getItemCount() > 1);
        products.findViewById(R.id.tv_search).performClick();
        ShadowActivity.IntentForResult searching = shadowOf(products).getNextStartedActivityForResult();
        ProductSearchAct search = Robolectric.buildActivity(ProductSearchAct.class, parcelled(searching.intent)).create().start().visible().get();

        ((EditText) search.findViewById(R.id.et_search)).setText("doorbell");
        RecyclerView found = search.findViewById(R.id.rv_data);
        assertEquals(1, found.getAdapter().getItemCount());
        DeviceQueryTest.laidOut(found);
        found.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_add).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(search).getNextStartedActivityForResult();
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class, opened.intent).create().start().visible().get();
        for (int id : new int[] {R.id.et_sale_num, R.id.et_ave_price, R.id.et_stock_num, R.id.et_cost_price}) {
            ((EditText) detail.findViewById(id)).setText("3");
        }
        detail.findViewById(R.id.btn_save).performClick();
        shadowOf(search).receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(detail).getResultIntent());
        search.findViewById(R.id.tv_search_cancel).performClick();
        shadowOf(products).receiveResult(searching.intent, Activity.RESULT_OK, parcelled(shadowOf(search).getResultIntent()));
        assertEquals("1", ((TextView) products.findViewById(R.id.tv_cart_num)).getText().toString());
        // The cart bar opens the cart.
        products.findViewById(R.id.bottom_cart).performClick();
        RecyclerView cart = products.findViewById(R.id.rv_data);
        assertTrue(DeviceQueryTest.shows(DeviceQueryTest.laidOut(cart), "DB1C video doorbell"));
    }

    @Test
    public void displayMaterialsAreCountedOnTheirOwnForm() throws Exception {
        ActivityFormSubmit form = openDailyForm();
        MaterialInventoryLay field = find(form.getWindow().getDecorView(), MaterialInventoryLay.class);
        field.performClick();
        ShadowActivity.IntentForResult opened = shadowOf(form).getNextStartedActivityForResult();
        MaterialInventoryAct count = Robolectric.buildActivity(MaterialInventoryAct.class, opened.intent).create().start().visible().get();
        List<SignalInputLay> lines = new ArrayList<>();
        collect(count.getWindow().getDecorView(), SignalInputLay.class, lines);
        assertEquals(2, lines.size());

        View submit = ScreenViews.find(count.getWindow().getDecorView(), count.getString(R.string.str_work_submit));
        submit.performClick();
        assertFalse(count.isFinishing());
        find(lines.get(0), EditText.class).setText("6");
        submit.performClick();
        assertTrue(count.isFinishing());
        shadowOf(form).receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(count).getResultIntent());
        assertTrue(field.getValue(), field.getValue().contains("\"6\""));
        assertTrue(field.getValue(), field.getValue().contains("Posters"));
    }

    @Test
    public void aReportsDetailOpensItsProductSales() throws Exception {
        SpUtil.remove("work_report_list_4");
        StandInSession.login();
        String no = StandInCall.run(RetrofitManager.getInstance().createService(ApiClientManager.getBaseUrl(), WorkService.class)
                .createOperation("[{\"skuNo\":\"CS-C6N\",\"saleNum\":\"30\",\"planCost\":\"45\",\"storageNum\":\"8\"}]"))
                .data.getString("manageOperationNo");
        DailyReportListTest.write("{\"finish\":\"Visited two stores\",\"unfinish\":\"Stock count\",\"sales\":\"100014|" + no + "\"}");
        ReportDetailActivity detail = ReportDetailTest.openFirstReport();
        RecyclerView rows = detail.findViewById(R.id.recyclerView_reportdetail);
        StandInSession.waitFor(() -> rows.getAdapter() != null);
        JumpOtherActShowLay sales = find(DeviceQueryTest.laidOut(rows), JumpOtherActShowLay.class);
        assertEquals("Product sales", ((TextView) sales.findViewById(R.id.tv_title)).getText().toString());

        sales.findViewById(R.id.tv_value).performClick();
        ProductSaleInfoActivity figures = Robolectric.buildActivity(ProductSaleInfoActivity.class,
                shadowOf(detail).getNextStartedActivity()).create().start().visible().get();
        RecyclerView list = figures.findViewById(R.id.rv_data);
        StandInSession.waitFor(() -> list.getAdapter().getItemCount() == 1);
        View row = DeviceQueryTest.laidOut(list);
        assertTrue(DeviceQueryTest.shows(row, "C6N indoor camera"));
        assertTrue(DeviceQueryTest.shows(row, "30"));
    }

    @Test
    public void aReportsDetailOpensTheBrandsItSold() throws Exception {
        SpUtil.remove("work_report_list_4");
        StandInSession.login();
        // A brand's sell item as the brand field's dialog uploads it, with its picture.
        File picture = File.createTempFile("brand", ".jpg");
        Map<String, String> form = new HashMap<>();
        form.put("sellItem", "{\"brandName\":\"Acme\",\"currency\":\"USD\",\"brandType\":1,\"skuInfo\":"
                + "[{\"skuNo\":\"AC-1\",\"skuName\":\"Acme dome camera\",\"saleCost\":\"25\",\"storageNum\":\"4\"}]}");
        Response<BaseResult> answer = FileUploadManager.createServiceWithTokenCheck(ApiClientManager.getBaseUrl(), WorkService.class)
                .createBrandSell(MultPartUtil.getParts(form, Collections.singletonList(
                        new FileUploadManager.FileInfoBean("brandImg", picture.getAbsolutePath())))).execute();
        String model = JSON.toJSONString(answer.body().getData());
        DailyReportListTest.write("{\"finish\":\"Visited two stores\",\"unfinish\":\"Stock count\",\"brands\":"
                + JSON.toJSONString("100016|" + model) + "}");
        ReportDetailActivity detail = ReportDetailTest.openFirstReport();
        RecyclerView rows = detail.findViewById(R.id.recyclerView_reportdetail);
        StandInSession.waitFor(() -> rows.getAdapter() != null);
        BrandItemView brand = find(DeviceQueryTest.laidOut(rows), BrandItemView.class);
        assertEquals("Acme", ((TextView) brand.findViewById(R.id.tv_brand_name)).getText().toString());

        brand.performClick();
        BrandManagerActivity sold = Robolectric.buildActivity(BrandManagerActivity.class,
                shadowOf(detail).getNextStartedActivity()).create().start().visible().get();
        TextView name = sold.findViewById(R.id.tv_brand_name);
        StandInSession.waitFor(() -> "Acme".contentEquals(name.getText()));
        assertEquals("Acme", name.getText().toString());
        assertTrue(DeviceQueryTest.shows(DeviceQueryTest.laidOut((RecyclerView) sold.findViewById(R.id.rv_sku)), "Acme dome camera"));
    }

    @Test
    public void aBrandAddedOnTheReportFormGetsItsProducts() throws Exception {
        ActivityFormSubmit form = openDailyForm();
        JumpProductBrandActView field = find(form.getWindow().getDecorView(), JumpProductBrandActView.class);
        field.findViewById(R.id.rl_add_product).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_right).performClick();
        assertEquals(form.getString(R.string.please_upload) + form.getString(R.string.str_shelf_photo), ShadowToast.getTextOfLatestToast());

        BrandManagerActivity brand = addBrand(form, field, dialog, 0);
        assertTrue(field.getValue(), field.getValue().contains("Acme"));
        assertEquals("Acme", ((TextView) brand.findViewById(R.id.tv_brand_name)).getText().toString());
        brand.findViewById(R.id.rl_add_product).performClick();
        ShadowActivity.IntentForResult adding = shadowOf(brand).getNextStartedActivityForResult();
        BrandAddSkuActivity sku = Robolectric.buildActivity(BrandAddSkuActivity.class, adding.intent).create().start().visible().get();
        // The series come with the screen, behind its loading dialog.
        StandInSession.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        pick(sku.findViewById(R.id.tv_brand_type).findViewById(R.id.et_input), 0);
        sku.findViewById(R.id.btn_save).performClick();
        assertFalse(sku.isFinishing());
        ((EditText) sku.findViewById(R.id.tv_sku_name).findViewById(R.id.et_input)).setText("Acme dome camera");
        ((EditText) sku.findViewById(R.id.tv_sku_sale).findViewById(R.id.et_input)).setText("25");
        ((EditText) sku.findViewById(R.id.tv_sku_store_num).findViewById(R.id.et_input)).setText("4");
        sku.findViewById(R.id.btn_save).performClick();
        assertTrue(sku.isFinishing());
        shadowOf(brand).receiveResult(adding.intent, Activity.RESULT_OK, shadowOf(sku).getResultIntent());
        brand.findViewById(R.id.tv_right).performClick();
        StandInSession.waitFor(brand::isFinishing);

        // The brand as stored now holds its product.
        String sellNo = brand.getIntent().getStringExtra("extra_managesell_no");
        StandInCall stored = StandInCall.run(RetrofitManager.getInstance().createService(ApiClientManager.getBaseUrl(), WorkService.class)
                .queryBrandDetail(sellNo, brand.getIntent().getStringExtra("extra_sellitem_id")));
        assertTrue(JSON.toJSONString(stored.data), JSON.toJSONString(stored.data).contains("Acme dome camera"));
    }

    @Test
    public void ourOwnBrandTakesItsProductsFromTheDeviceGroups() throws Exception {
        ActivityFormSubmit form = openDailyForm();
        JumpProductBrandActView field = find(form.getWindow().getDecorView(), JumpProductBrandActView.class);
        field.findViewById(R.id.rl_add_product).performClick();
        // The picker's second brand is the maker's own (type 1).
        BrandManagerActivity brand = addBrand(form, field, ShadowDialog.getLatestDialog(), 1);
        assertEquals("Our brand", ((TextView) brand.findViewById(R.id.tv_brand_name)).getText().toString());

        brand.findViewById(R.id.rl_add_product).performClick();
        ShadowActivity.IntentForResult choosing = shadowOf(brand).getNextStartedActivityForResult();
        ProductManagerAct products = Robolectric.buildActivity(ProductManagerAct.class, parcelled(choosing.intent)).create().start().visible().get();
        RecyclerView skus = products.findViewById(R.id.second_rv_view);
        StandInSession.waitFor(() -> skus.getAdapter().getItemCount() > 1);
        // Row 0 is the first group's header, row 1 its first product.
        ((RecyclerView) DeviceQueryTest.laidOut(skus)).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.img_add).performClick();
        ShadowActivity.IntentForResult adding = shadowOf(products).getNextStartedActivityForResult();
        EzBrandAddSkuActivity sku = Robolectric.buildActivity(EzBrandAddSkuActivity.class, adding.intent).create().start().visible().get();
        assertEquals("C6N indoor camera", ((TextView) sku.findViewById(R.id.tv_sku_name)).getText().toString());
        EditText cost = sku.findViewById(R.id.tv_brand_sale).findViewById(R.id.et_input);
        EditText stores = sku.findViewById(R.id.tv_brand_stack_num).findViewById(R.id.et_input);
        // The sale cost is asked for first, then the number of stores.
        sku.findViewById(R.id.btn_save).performClick();
        assertTrue(refused(cost) && refused(stores));
        assertEquals(sku.getString(R.string.please_input), ShadowToast.getTextOfLatestToast());
        cost.setText("25");
        sku.findViewById(R.id.btn_save).performClick();
        assertTrue(!refused(cost) && refused(stores) && !sku.isFinishing());
        stores.setText("2");
        sku.findViewById(R.id.btn_save).performClick();
        assertTrue(sku.isFinishing());
        shadowOf(products).receiveResult(adding.intent, Activity.RESULT_OK, shadowOf(sku).getResultIntent());
        assertTrue(products.isFinishing());
        shadowOf(brand).receiveResult(choosing.intent, Activity.RESULT_OK, shadowOf(products).getResultIntent());
        brand.findViewById(R.id.tv_right).performClick();
        StandInSession.waitFor(brand::isFinishing);
        shadowOf(form).receiveResult(brand.getIntent(), Activity.RESULT_OK, shadowOf(brand).getResultIntent());

        // Opened again from the form, the brand shows its product as the server keeps it.
        RecyclerView brands = field.findViewById(R.id.rv_brands);
        ((RecyclerView) DeviceQueryTest.laidOut(brands)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.parent_layout).performClick();
        BrandManagerActivity again = Robolectric.buildActivity(BrandManagerActivity.class,
                shadowOf(form).getNextStartedActivityForResult().intent).create().start().visible().get();
        RecyclerView sold = again.findViewById(R.id.rv_sku);
        StandInSession.waitFor(() -> sold.getAdapter().getItemCount() == 1);
        View row = DeviceQueryTest.laidOut(sold);
        assertShows(row, "C6N indoor camera", "Indoor cameras", "25", "2/-/-");
    }

    @Test
    public void ourOwnBrandsProductFoundBySearchIsEnteredOnItsScreen() throws Exception {
        ActivityFormSubmit form = openDailyForm();
        JumpProductBrandActView field = find(form.getWindow().getDecorView(), JumpProductBrandActView.class);
        field.findViewById(R.id.rl_add_product).performClick();
        BrandManagerActivity brand = addBrand(form, field, ShadowDialog.getLatestDialog(), 1);
        brand.findViewById(R.id.rl_add_product).performClick();
        ShadowActivity.IntentForResult choosing = shadowOf(brand).getNextStartedActivityForResult();
        ProductManagerAct products = Robolectric.buildActivity(ProductManagerAct.class, parcelled(choosing.intent)).create().start().visible().get();
        StandInSession.waitFor(() -> ((RecyclerView) products.findViewById(R.id.second_rv_view)).getAdapter().getItemCount() > 1);
        products.findViewById(R.id.tv_search).performClick();
        ShadowActivity.IntentForResult searching = shadowOf(products).getNextStartedActivityForResult();
        ProductSearchAct search = Robolectric.buildActivity(ProductSearchAct.class, parcelled(searching.intent)).create().start().visible().get();

        ((EditText) search.findViewById(R.id.et_search)).setText("doorbell");
        RecyclerView found = search.findViewById(R.id.rv_data);
        ((RecyclerView) DeviceQueryTest.laidOut(found)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_add).performClick();
        ShadowActivity.IntentForResult adding = shadowOf(search).getNextStartedActivityForResult();
        EzBrandAddSkuActivity sku = Robolectric.buildActivity(EzBrandAddSkuActivity.class, adding.intent).create().start().visible().get();
        assertEquals("DB1C video doorbell", ((TextView) sku.findViewById(R.id.tv_sku_name)).getText().toString());
        ((EditText) sku.findViewById(R.id.tv_brand_sale).findViewById(R.id.et_input)).setText("40");
        ((EditText) sku.findViewById(R.id.tv_brand_stack_num).findViewById(R.id.et_input)).setText("3");
        sku.findViewById(R.id.btn_save).performClick();
        shadowOf(search).receiveResult(adding.intent, Activity.RESULT_OK, shadowOf(sku).getResultIntent());
        // The search screen and the product screen close with the product, back to the brand.
        assertTrue(search.isFinishing());
        shadowOf(products).receiveResult(searching.intent, Activity.RESULT_OK, parcelled(shadowOf(search).getResultIntent()));
        assertTrue(products.isFinishing());
        shadowOf(brand).receiveResult(choosing.intent, Activity.RESULT_OK, shadowOf(products).getResultIntent());
        View row = DeviceQueryTest.laidOut((RecyclerView) brand.findViewById(R.id.rv_sku));
        assertShows(row, "DB1C video doorbell", "Doorbells", "40", "3/-/-");
    }

    @Test
    public void aStoredProductOfOurOwnBrandIsChangedFromItsRow() throws Exception {
        ActivityFormSubmit form = openDailyForm();
        JumpProductBrandActView field = find(form.getWindow().getDecorView(), JumpProductBrandActView.class);
        field.findViewById(R.id.rl_add_product).performClick();
        Intent added = addBrand(form, field, ShadowDialog.getLatestDialog(), 1).getIntent();
        String sellNo = added.getStringExtra("extra_managesell_no");
        String id = added.getStringExtra("extra_sellitem_id");
        // The brand as an earlier visit stored it, with one product.
        Map<String, String> stored = new HashMap<>();
        stored.put("manageSellNo", sellNo);
        stored.put("sellItemId", id);
        stored.put("sellItem", "{\"brandName\":\"Our brand\",\"currency\":\"USD\",\"brandType\":1,\"skuInfo\":[{\"skuNo\":\"CS-C6N\","
                + "\"skuName\":\"C6N indoor camera\",\"skuSeries\":\"Indoor cameras\",\"saleCost\":\"25\",\"storeNum\":\"2\"}]}");
        assertTrue(FileUploadManager.createServiceWithTokenCheck(ApiClientManager.getBaseUrl(), WorkService.class)
                .createBrandSell(MultPartUtil.getParts(stored, null)).execute().isSuccessful());

        ((RecyclerView) DeviceQueryTest.laidOut(field.findViewById(R.id.rv_brands))).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.parent_layout).performClick();
        BrandManagerActivity brand = Robolectric.buildActivity(BrandManagerActivity.class,
                shadowOf(form).getNextStartedActivityForResult().intent).create().start().visible().get();
        RecyclerView sold = brand.findViewById(R.id.rv_sku);
        StandInSession.waitFor(() -> sold.getAdapter().getItemCount() == 1);
        ((RecyclerView) DeviceQueryTest.laidOut(sold)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.parent_layout).performClick();
        ShadowActivity.IntentForResult editing = shadowOf(brand).getNextStartedActivityForResult();
        EzBrandAddSkuActivity sku = Robolectric.buildActivity(EzBrandAddSkuActivity.class, editing.intent).create().start().visible().get();
        EditText cost = sku.findViewById(R.id.tv_brand_sale).findViewById(R.id.et_input);
        assertEquals("25", cost.getText().toString());
        assertEquals("2", ((EditText) sku.findViewById(R.id.tv_brand_stack_num).findViewById(R.id.et_input)).getText().toString());
        assertEquals(View.VISIBLE, sku.findViewById(R.id.tv_right).getVisibility());
        cost.setText("28");
        sku.findViewById(R.id.btn_save).performClick();
        shadowOf(brand).receiveResult(editing.intent, Activity.RESULT_OK, shadowOf(sku).getResultIntent());
        assertEquals(1, sold.getAdapter().getItemCount());
        assertTrue(DeviceQueryTest.shows(DeviceQueryTest.laidOut(sold), "28"));
        brand.findViewById(R.id.tv_right).performClick();
        StandInSession.waitFor(brand::isFinishing);
        StandInCall kept = StandInCall.run(RetrofitManager.getInstance().createService(ApiClientManager.getBaseUrl(), WorkService.class)
                .queryBrandDetail(sellNo, id));
        assertTrue(JSON.toJSONString(kept.data), JSON.toJSONString(kept.data).contains("\"saleCost\":\"28\""));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aBrandTooLongForThePickerKeepsItsFullName() throws Exception {
        ActivityFormSubmit form = openDailyForm();
        JumpProductBrandActView field = find(form.getWindow().getDecorView(), JumpProductBrandActView.class);
        field.findViewById(R.id.rl_add_product).performClick();
        // The picker's fourth brand has a name too wide for it, shown shortened there.
        BrandManagerActivity brand = addBrand(form, field, ShadowDialog.getLatestDialog(), 3);
        assertEquals("Northwind Security Cameras and Smart Home Devices International",
                ((TextView) brand.findViewById(R.id.tv_brand_name)).getText().toString());
    }

    @Test
    public void aBrandRemovedFromTheReportIsGoneFromItAndFromTheServer() throws Exception {
        ActivityFormSubmit form = openDailyForm();
        JumpProductBrandActView field = find(form.getWindow().getDecorView(), JumpProductBrandActView.class);
        field.findViewById(R.id.rl_add_product).performClick();
        BrandManagerActivity brand = addBrand(form, field, ShadowDialog.getLatestDialog(), 0);
        RecyclerView brands = field.findViewById(R.id.rv_brands);
        assertEquals(1, brands.getAdapter().getItemCount());

        brand.findViewById(R.id.img_delete).performClick();
        CreateCrmCustomerTest.row(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list), brand.getString(R.string.str_delete)).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        StandInSession.waitFor(brand::isFinishing);
        shadowOf(form).receiveResult(brand.getIntent(), Activity.RESULT_OK, shadowOf(brand).getResultIntent());
        assertEquals(0, brands.getAdapter().getItemCount());
        assertFalse(field.getValue(), field.getValue().contains("Acme"));
        // The server no longer has it: it can't be read back nor removed again.
        WorkService service = RetrofitManager.getInstance().createService(ApiClientManager.getBaseUrl(), WorkService.class);
        String sellNo = brand.getIntent().getStringExtra("extra_managesell_no");
        String id = brand.getIntent().getStringExtra("extra_sellitem_id");
        assertFalse(StandInCall.run(service.queryBrandDetail(sellNo, id)).ok);
        assertFalse(StandInCall.run(service.removeBrandItem(sellNo, id)).ok);
    }

    /** Logs demo in and opens today's daily form, with no daily list page cached by an earlier test. */
    private static ActivityFormSubmit openDailyForm() throws Exception {
        SpUtil.remove("work_report_list_4");
        StandInSession.login();
        return DailyReportWriteTest.openForm(DailyReportWriteTest.openDaily()).get();
    }

    /** Asserts that the laid-out row shows each of the texts. */
    private static void assertShows(View row, String... texts) {
        for (String shown : texts) {
            assertTrue(shown, DeviceQueryTest.shows(row, shown));
        }
    }

    /** Whether an input field is marked as refused (its error background). */
    private static boolean refused(EditText input) {
        return shadowOf(input.getBackground()).getCreatedFromResId() == R.drawable.draw_lay_common_corner8_error;
    }

    /**
     * Fills the form's add-brand dialog (a photo from the album, the brand in the given row of its
     * picker, a currency) and sends it; opens the brand screen the form starts then, once it shows
     * the brand.
     */
    private static BrandManagerActivity addBrand(ActivityFormSubmit form, JumpProductBrandActView field, Dialog dialog, int row) throws Exception {
        dialog.findViewById(R.id.img_photo).performClick();
        RecyclerView choices = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list);
        CreateCrmCustomerTest.row(choices, form.getString(R.string.str_obtain_from_album)).performClick();
        File photo = File.createTempFile("brand", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ImageItem picked = new ImageItem();
        picked.path = photo.getAbsolutePath();
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, 1004,
                new Intent().putExtra("extra_result_items", new ArrayList<>(Collections.singletonList(picked))));
        pick(dialog.findViewById(R.id.tv_brand).findViewById(R.id.et_input), row);
        pick(dialog.findViewById(R.id.tv_currency).findViewById(R.id.et_input), 0);
        dialog.findViewById(R.id.tv_right).performClick();
        StandInSession.waitFor(() -> shadowOf(form).peekNextStartedActivityForResult() != null);
        assertTrue(field.getValue(), field.getValue().startsWith("100016|"));
        BrandManagerActivity brand = Robolectric.buildActivity(BrandManagerActivity.class,
                shadowOf(form).getNextStartedActivityForResult().intent).create().start().visible().get();
        TextView name = brand.findViewById(R.id.tv_brand_name);
        StandInSession.waitFor(() -> name.getText().length() > 0);
        return brand;
    }

    /** Taps a select field, turns its picker's wheel to the row and confirms once the choices came. */
    private static void pick(View input, int row) throws Exception {
        input.performClick();
        StandInSession.waitFor(() -> ShadowDialog.getLatestDialog() instanceof SingleItemPickerDialog
                && ShadowDialog.getLatestDialog().isShowing());
        WheelView wheel = ShadowDialog.getLatestDialog().findViewById(R.id.wv_content);
        wheel.setCurrentItem(row);
        wheel.onItemSelected();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        new Handler(Looper.getMainLooper()).post(() -> { });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /**
     * An intent as the system hands it to another screen: through a parcel, so the two screens
     * don't share the lists it carries (the search screen edits the cart list it was given).
     */
    private static Intent parcelled(Intent intent) {
        Parcel parcel = Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            Intent copy = Intent.CREATOR.createFromParcel(parcel);
            copy.setExtrasClassLoader(ProductSalesTest.class.getClassLoader());
            return copy;
        } finally {
            parcel.recycle();
        }
    }

    /** Taps the form's product-sales field and opens the product screen it starts. */
    private static ProductManagerAct openProducts(ActivityFormSubmit form, JumpProductStockActView field) {
        field.findViewById(R.id.weight_lay).performClick();
        ShadowActivity.IntentForResult started = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(ProductManagerAct.class.getName(), started.intent.getComponent().getClassName());
        return Robolectric.buildActivity(ProductManagerAct.class, started.intent).create().start().visible().get();
    }

    private static <T extends View> void collect(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }

    /** The product price log (no screen opens it in this version) lays its rows out as a table. */
    @Test
    public void theProductLogShowsItsRowsInColumns() {
        TableLayout table = Robolectric.buildActivity(ProductLogActivity.class).setup().get()
                .findViewById(R.id.tab_inventory);
        assertEquals(3, table.getChildCount());
        TableRow second = (TableRow) table.getChildAt(1);
        assertEquals(4, second.getChildCount());
        assertEquals("C3W", ((TextView) second.getChildAt(0)).getText().toString());
        assertTrue(second.getChildAt(0).getLayoutParams().width > second.getChildAt(1).getLayoutParams().width);
    }
}
