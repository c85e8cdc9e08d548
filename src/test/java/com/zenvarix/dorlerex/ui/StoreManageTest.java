package com.zenvarix.dorlerex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brarofen.abroad.R;
import com.brarofen.abroad.start.StandInRule;
import com.contrarywind.view.WheelView;
import com.lzy.imagepicker.bean.ImageItem;
import com.zalterel.dblib.sp.SpUtil;
import com.zenvarix.app.workreport.StandInSession;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.dialog.SingleItemPickerDialog;
import com.zenvarix.uicomp.form.abroad.MultiLineInputComponentView;
import com.zenvarix.uicomp.form.abroad.SingleLineInputComponentView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

import app.image.upload.ImageUploadFragment;

/**
 * Store management: the list opened by its route is empty, its add icon opens the store form, the
 * form filled through its pickers creates the store, and the list shows it when the user is back;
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
        ARouter.getInstance().build("/customer/storemanage").navigation(app);
        ActivityController<StoreManageActivity> listController =
                Robolectric.buildActivity(StoreManageActivity.class, shadowOf(app).getNextStartedActivity()).setup();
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
    public void anEmptyFormIsNotSent() throws Exception {
        StandInSession.login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreInfoActivity.class).putExtra("extra_page_type", 1);
        StoreInfoActivity form = Robolectric.buildActivity(StoreInfoActivity.class, intent).setup().get();

        form.findViewById(R.id.tv_submit).performClick();
        StandInSession.waitFor(form::isFinishing);
        assertFalse(form.isFinishing());
        assertEquals(form.getString(R.string.please_input) + form.storeNameInput.getTitleText(), ShadowToast.getTextOfLatestToast());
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

    /** Taps a select field, turns its picker's wheel to the row and confirms. */
    private static void wheel(StoreInfoActivity form, int field, SingleItemPickerDialog dialog, int row) throws Exception {
        form.findViewById(field).findViewById(R.id.et_input).performClick();
        assertTrue(dialog.isShowing());
        WheelView wheel = dialog.findViewById(R.id.wv_content);
        wheel.setCurrentItem(row);
        wheel.onItemSelected();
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
