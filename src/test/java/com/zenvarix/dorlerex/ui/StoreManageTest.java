package com.zenvarix.dorlerex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brivirel.message.StandInCall;
import com.brarofen.abroad.R;
import com.brarofen.abroad.start.StandInRule;
import com.brarofen.abroad.ui.ScreenViews;
import com.contrarywind.view.WheelView;
import com.gyf.immersionbar.ImmersionBar;
import com.sydetro.flutter.BriviRelFlutterAct;
import com.lzy.imagepicker.bean.ImageItem;
import com.zalterel.dblib.sp.SpUtil;
import com.zenvarix.app.workreport.StandInSession;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.dialog.SingleItemPickerDialog;
import com.zenvarix.dorlerex.adapter.StoreManageAdapter;
import com.zenvarix.dorlerex.adapter.StorePageSearchAdapter;
import com.zenvarix.network.ApiClient;
import com.zenvarix.uicomp.form.abroad.MultiLineInputComponentView;
import com.zenvarix.uicomp.form.abroad.SingleLineInputComponentView;

import io.flutter.plugin.common.StandardMessageCodec;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.image.upload.ImageUploadFragment;

/**
 * Store management: the list opened by its route is empty, its add icon opens the store form, the
 * form filled through its pickers creates the store, and the list shows it when the user is back;
 * a store's detail opens its information page, whose edit call opens the form filled with the
 * store, and what is saved shows on the detail and the list, and its Back, below the status bar,
 * closes it; a store deleted from its detail leaves the list, and one gone before its detail
 * loads is not navigated to; the search finds stores by name; a store's channel stays when its
 * picker is confirmed without turning;
 * a form sent empty stays, naming the first required field.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreManageTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Test
    public void aStoreCreatedFromTheListShowsInIt() throws Exception {
        StandInSession.login();
        // The default-map setting on Baidu: the form's map takes the located position.
        SpUtil.putBoolean("sp_is_use_google_map" + SessionManager.getInstance().getUserId(), false);
        System.setProperty("baidu.location", "13.7244,100.5296");
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<StoreManageActivity> listController = openList();
        StoreManageActivity list = listController.get();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        StandInSession.waitFor(() -> list.findViewById(R.id.layout_empty) != null
                && list.findViewById(R.id.layout_empty).getVisibility() == View.VISIBLE);

        list.findViewById(R.id.iv_add).performClick();
        StoreInfoActivity form = Robolectric.buildActivity(StoreInfoActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        StandInSession.waitFor(() -> form.firstPickerDialog != null && form.secondPickerDialog != null);
        // Locating the store: the map's prompt asks for the location permission, then locates.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        form.mapLocator.findViewById(R.id.tv_open_location).performClick();
        StandInSession.waitFor(() -> !"0".equals(form.mapLocator.getLatitude()));

        ((SingleLineInputComponentView) form.findViewById(R.id.tid_store_name)).setInput("Silom Corner");
        pickPhoto(form);
        pick(form, R.id.siv_country, CountrySelectActivity.class, 0);
        StandInSession.waitFor(() -> form.presenter.countryCityList != null);
        pick(form, R.id.siv_province, ProvinceCodeSelectActivity.class, 0);
        StandInSession.waitFor(() -> form.presenter.cityAreaList != null);
        pick(form, R.id.siv_city, ProvinceCodeSelectActivity.class, 0);
        ((MultiLineInputComponentView) form.findViewById(R.id.mid_detailed_address)).setInput("12 Silom Road");
        wheel(form, R.id.siv_customer_channel, form.firstPickerDialog, 1);
        ((SingleLineInputComponentView) form.findViewById(R.id.tid_store_level)).setInput("A");
        wheel(form, R.id.siv_oblatix_store_level, form.secondPickerDialog, 1);
        form.headDecisionChoice.findViewById(R.id.tv_left_btn).performClick();
        form.againstMdfChoice.findViewById(R.id.tv_right_btn).performClick();

        form.findViewById(R.id.tv_submit).performClick();
        StandInSession.waitFor(form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());

        listController.pause().resume();
        StandInSession.waitFor(() -> rows.getAdapter().getItemCount() > 1);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        TextView name = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_store_name);
        assertEquals("Silom Corner", name.getText().toString());
    }

    @Test
    public void aStoreEditedFromItsDetailShowsItsNewValues() throws Exception {
        StandInSession.login();
        SpUtil.putBoolean("sp_is_use_google_map" + SessionManager.getInstance().getUserId(), false);
        seedStore("Silom Corner");
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<StoreManageActivity> listController = openList();
        StoreManageActivity list = listController.get();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        row(rows, 0).performClick();
        StoreDetailActivity detail = Robolectric.buildActivity(StoreDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        TextView detailName = detail.findViewById(R.id.tv_store_name);
        StandInSession.waitFor(() -> "Silom Corner".contentEquals(detailName.getText()));

        // The information page (a Flutter page) asks the host to edit the store it was given; the
        // form opens through the router's own context, under Robolectric the first test's
        // application: point it at this one's.
        Field routerContext = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        routerContext.setAccessible(true);
        routerContext.set(null, app);
        detail.findViewById(R.id.layout_store_info).performClick();
        Intent shopInfo = shadowOf(detail).getNextStartedActivity();
        BriviRelFlutterAct page = Robolectric.buildActivity(BriviRelFlutterAct.class, shopInfo).create().get();
        String storeData = JSON.parseObject(shopInfo.getStringExtra("route")).getString("storeData");
        page.getFlutterEngine().getDartExecutor().sendFromDart("briviRelNative", StandardMessageCodec.INSTANCE.encodeMessage(
                Arrays.asList("editStore", Collections.singletonMap("data", storeData))), reply -> { });
        shadowOf(Looper.getMainLooper()).idle();
        StoreInfoActivity form = Robolectric.buildActivity(StoreInfoActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals("Silom Corner", form.storeNameInput.getInputText().toString());
        // The form hands the store's photo to its upload panel half a second after it opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("https://img.example.com/upload/store.jpg", form.storePhotoUpload.getImageList().get(0).path);
        form.storeNameInput.setInput("Silom Flagship");
        ((MultiLineInputComponentView) form.findViewById(R.id.mid_detailed_address)).setInput("14 Silom Road");

        form.rightText.performClick();
        StandInSession.waitFor(form::isFinishing);
        assertTrue(form.isFinishing());
        assertEquals("Silom Flagship", detailName.getText().toString());
        listController.pause().resume();
        StandInSession.waitFor(() -> "Silom Flagship".equals(((StoreManageAdapter) rows.getAdapter()).getData().get(0).networkName));
        assertEquals("Silom Flagship", ((TextView) row(rows, 0).findViewById(R.id.tv_store_name)).getText().toString());
        JSONObject stored = StandInCall.run(ApiClient.getService().getStoreInfo(form.storeBean.networkNo, "[]")).data;
        assertEquals("14 Silom Road", stored.getJSONObject("address").getString("address"));

        // Back lies below the status bar and closes the detail.
        View back = detail.findViewById(R.id.iv_left);
        int[] at = new int[2];
        back.getLocationInWindow(at);
        assertTrue(at[1] >= ImmersionBar.getStatusBarHeight(detail));
        ScreenViews.tap(back);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void aStoresChannelStaysWhenItsPickerIsConfirmedUnturned() throws Exception {
        StandInSession.login();
        SpUtil.putBoolean("sp_is_use_google_map" + SessionManager.getInstance().getUserId(), false);
        seedStore("Silom Corner");
        // The edit form, as the store's information page opens it.
        Application app = RuntimeEnvironment.getApplication();
        JSONObject store = StandInCall.run(ApiClient.getService().getStoreInfo("N1001", "[]")).data;
        ARouter.getInstance().build("/customer/storeinfo").withInt("extra_page_type", 3)
                .withString("extra_data", store.toJSONString()).navigation(app);
        StoreInfoActivity form = Robolectric.buildActivity(StoreInfoActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        StandInSession.waitFor(() -> form.firstPickerDialog != null);

        wheel(form, R.id.siv_customer_channel, form.firstPickerDialog, -1);
        assertEquals("Retail shop", form.channelSelect.getInputText().toString());
        assertEquals("retail", form.storeKey);
    }

    @Test
    public void aDeletedStoreLeavesTheList() throws Exception {
        StandInSession.login();
        seedStore("Silom Corner");
        StoreManageActivity list = openList().get();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        StandInSession.waitFor(() -> ((StoreManageAdapter) rows.getAdapter()).getData().size() == 1);
        ScreenViews.laidOut(list.getWindow().getDecorView());
        ScreenViews.tap(rows.findViewHolderForAdapterPosition(0).itemView);
        shadowOf(Looper.getMainLooper()).idle();
        StoreDetailActivity detail = Robolectric.buildActivity(StoreDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        // Each tap's click runs once the main looper goes on.
        ScreenViews.tap(detail.findViewById(R.id.iv_right));
        shadowOf(Looper.getMainLooper()).idle();
        ScreenViews.tap(ScreenViews.find(ScreenViews.laidOut(ShadowDialog.getLatestDialog().getWindow().getDecorView()), "Delete store"));
        shadowOf(Looper.getMainLooper()).idle();
        ScreenViews.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        StandInSession.waitFor(() -> detail.isFinishing() && ((StoreManageAdapter) rows.getAdapter()).getData().isEmpty());
        assertTrue(detail.isFinishing());
        assertTrue(((StoreManageAdapter) rows.getAdapter()).getData().isEmpty());
    }

    @Test
    public void aStoreThatDidNotLoadIsNotNavigatedTo() throws Exception {
        StandInSession.login();
        seedStore("Silom Corner");
        StoreManageActivity list = openList().get();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        View store = row(rows, 0);
        // Another device deletes the store before its detail loads; Google Maps is installed.
        StandInCall.run(ApiClient.getService().deleteStore(((StoreManageAdapter) rows.getAdapter()).getData().get(0).networkNo));
        ComponentName maps = new ComponentName("com.google.android.apps.maps", "Navigation");
        shadowOf(list.getPackageManager()).addActivityIfNotPresent(maps);
        IntentFilter navigation = new IntentFilter(Intent.ACTION_VIEW);
        navigation.addCategory(Intent.CATEGORY_DEFAULT);
        navigation.addDataScheme("google.navigation");
        shadowOf(list.getPackageManager()).addIntentFilterForActivity(maps, navigation);
        store.performClick();
        StoreDetailActivity detail = Robolectric.buildActivity(StoreDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        StandInSession.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("No such store"));

        detail.findViewById(R.id.iv_navigate).performClick();
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void theSearchFindsStoresByName() throws Exception {
        StandInSession.login();
        seedStore("Silom Corner");
        seedStore("Ratchada Mall");
        StoreManageActivity list = openList().get();
        list.findViewById(R.id.layout_search).performClick();
        StorePageSearchAct search = Robolectric.buildActivity(StorePageSearchAct.class,
                shadowOf(list).getNextStartedActivity()).setup().get();

        search.searchBar.setSearchText("ratchada");
        search.searchBar.findViewById(R.id.im_add_member_search).performClick();
        StorePageSearchAdapter found = (StorePageSearchAdapter) search.recyclerView.getAdapter();
        StandInSession.waitFor(() -> found.getData().size() == 1);
        View row = row(search.recyclerView, 1);
        assertEquals("Ratchada Mall", ((TextView) row.findViewById(R.id.tv_store_name)).getText().toString());
        TextView count = search.findViewById(R.id.tv_result);
        assertEquals(search.getString(R.string.str_search_sum_count, 1), count.getText().toString());
        row.performClick();
        assertEquals(StoreDetailActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aStoreWhoseNameUpperCasesLongerIsFoundAndShown() throws Exception {
        StandInSession.login();
        seedStore("Gro\u00dfe Eck");
        StoreManageActivity list = openList().get();
        list.findViewById(R.id.layout_search).performClick();
        StorePageSearchAct search = Robolectric.buildActivity(StorePageSearchAct.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        search.searchBar.setSearchText("eck");
        search.searchBar.findViewById(R.id.im_add_member_search).performClick();
        StandInSession.waitFor(() -> ((StorePageSearchAdapter) search.recyclerView.getAdapter()).getData().size() == 1);
        assertEquals("Gro\u00dfe Eck", ((TextView) row(search.recyclerView, 1).findViewById(R.id.tv_store_name)).getText().toString());
    }

    @Test
    public void aCustomersStoreSearchSaysWhenNothingMatches() throws Exception {
        StandInSession.login();
        seedStore("Silom Corner");
        CustomerHomePageAct home = CustomerHomePageTest.openHome("Bangkok Home Store");
        ScreenViews.tap(ScreenViews.reach(home.findViewById(R.id.ll_store_manager)));
        StoreManageActivity stores = Robolectric.buildActivity(StoreManageActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().visible().get();
        StandInSession.waitFor(() -> ((StoreManageAdapter) ((RecyclerView) stores.findViewById(R.id.recycler_view)).getAdapter()).getData().size() == 1);
        ScreenViews.tap(stores.findViewById(R.id.layout_search));
        shadowOf(Looper.getMainLooper()).idle();
        StoreSearchActivity search = Robolectric.buildActivity(StoreSearchActivity.class,
                shadowOf(stores).getNextStartedActivity()).setup().visible().get();
        TextView noResult = search.findViewById(R.id.tv_nodata);
        assertEquals(View.GONE, noResult.getVisibility());

        ScreenViews.keys(search.findViewById(R.id.et_search), "Ratchada");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(noResult.isShown());
        assertEquals(search.getString(R.string.a04_no_result), noResult.getText().toString());
    }

    @Test
    public void anEmptyFormIsNotSent() throws Exception {
        StandInSession.login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreInfoActivity.class).putExtra("extra_page_type", 1);
        StoreInfoActivity form = Robolectric.buildActivity(StoreInfoActivity.class, intent).setup().get();

        form.findViewById(R.id.tv_submit).performClick();
        StandInSession.waitFor(form::isFinishing);
        assertFalse(form.isFinishing());
        assertEquals(form.getString(R.string.please_input) + form.storeNameInput.getTitleText(), ShadowToast.getTextOfLatestToast());
    }

    /** The store list, opened by its route. */
    static ActivityController<StoreManageActivity> openList() {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/customer/storemanage").navigation(app);
        return Robolectric.buildActivity(StoreManageActivity.class, shadowOf(app).getNextStartedActivity()).setup();
    }

    /** A store of Bangkok Home Store (P100) kept at the stand-in as the store form sends it. */
    static void seedStore(String name) throws Exception {
        seedStore(name, "1", "13.7244", "100.5296");
    }

    /** The same at a network level and location. */
    static void seedStore(String name, String level, String latitude, String longitude) throws Exception {
        Map<String, String> store = new HashMap<>();
        store.put("networkName", name);
        store.put("partnerCode", "P100");
        store.put("facadeImg", "https://img.example.com/upload/store.jpg");
        store.put("address", "{\"countryNo\":\"TH\",\"countryName\":\"Thailand\",\"provinceNo\":\"10\","
                + "\"provinceName\":\"Bangkok\",\"cityNo\":\"1001\",\"cityName\":\"Bang Rak\",\"address\":\"12 Silom Road\"}");
        store.put("location", "{\"latitude\":\"" + latitude + "\",\"longitude\":\"" + longitude + "\"}");
        store.put("customerChannel", "retail");
        store.put("networkLevel", level);
        store.put("shopLevelDesc", "A");
        store.put("isHeadDecision", "1");
        store.put("isAgainstMdf", "0");
        assertTrue(StandInCall.run(ApiClient.getService().createStore(store)).ok);
    }

    /** The list's row at a position, laid out. */
    private static View row(RecyclerView list, int position) throws InterruptedException {
        StandInSession.waitFor(() -> list.getAdapter().getItemCount() > position);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A picture chosen in the image picker, as the picker hands it to the upload fragment. */
    private static void pickPhoto(StoreInfoActivity form) throws Exception {
        File photo = File.createTempFile("store", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ImageItem item = new ImageItem();
        item.path = photo.getAbsolutePath();
        ArrayList<ImageItem> picked = new ArrayList<>();
        picked.add(item);
        for (Fragment fragment : form.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ImageUploadFragment && isInside(fragment.getView(), form.storePhotoUpload)) {
                fragment.onActivityResult(21, 1004, new Intent().putExtra("extra_result_items", picked));
            }
        }
        StandInSession.waitFor(() -> !form.storePhotoUpload.getImageList().isEmpty()
                && form.storePhotoUpload.getImageList().get(0).imgUploadStatus == 1);
    }

    private static boolean isInside(View view, View parent) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == parent) {
                return true;
            }
        }
        return false;
    }

    /** Taps a select field, picks a row in the list screen it opens, and hands the pick back. */
    private static void pick(StoreInfoActivity form, int field, Class<? extends Activity> screen, int row) throws Exception {
        form.findViewById(field).findViewById(R.id.et_input).performClick();
        ShadowActivity.IntentForResult request = shadowOf(form).getNextStartedActivityForResult();
        Activity picker = Robolectric.buildActivity(screen, request.intent).setup().get();
        RecyclerView list = picker.findViewById(R.id.recycler_view);
        StandInSession.waitFor(() -> list.getAdapter().getItemCount() > row);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        assertTrue(picker.isFinishing());
        shadowOf(form).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    }

    /** Taps a select field, turns its picker's wheel to the row (a row below 0: not at all) and confirms. */
    private static void wheel(StoreInfoActivity form, int field, SingleItemPickerDialog dialog, int row) throws Exception {
        form.findViewById(field).findViewById(R.id.et_input).performClick();
        assertTrue(dialog.isShowing());
        WheelView wheel = dialog.findViewById(R.id.wv_content);
        if (row >= 0) {
            wheel.setCurrentItem(row);
            wheel.onItemSelected();
        }
        shadowOf(Looper.getMainLooper()).idle();
        dialog.findViewById(R.id.tv_confirm).performClick();
        // The picker handles a tap 200 ms after the queue goes idle; Robolectric's looper runs
        // idle handlers only after a message.
        new Handler(Looper.getMainLooper()).post(() -> { });
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertFalse(dialog.isShowing());
    }
}
