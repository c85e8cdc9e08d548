package com.brivirel.material;

import static com.zenvarix.app.workreport.StandInSession.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.brarofen.abroad.R;
import com.brarofen.abroad.start.StandInRule;
import com.brarofen.abroad.ui.ScreenViews;
import com.brivirel.material.bean.CardBean;
import com.brivirel.message.StandInCall;
import com.zenvarix.network.ApiClient;
import com.lzy.imagepicker.bean.ImageItem;
import com.zenvarix.uicomp.widget.SingleInputView;
import com.zenvarix.uicomp.widget.SingleLineImageView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import app.material.MaterialApiClient;
import app.util.AppDirs;

/**
 * The personal business card, from the material library's card button: a shown card with no company is refused on the
 * screen before any request; filled in, it is saved and the stand-in keeps it, and its preview closes by its close
 * view.
 */
@RunWith(RobolectricTestRunner.class)
public class OwnerCardTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Before
    public void setUp() throws Exception {
        ApiClient.reset();
        MaterialApiClient.getInstance().clear();
        assertTrue(StandInCall.run(ApiClient.getInstance().loginV1("0812345678", "demo1234", null, 0)).ok);
    }

    /** Opens the card from the material library's card button. */
    private static OwnerCardActivity openCard() {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/material/all").navigation(app);
        MaterialListActivity library = Robolectric.buildActivity(MaterialListActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        library.findViewById(R.id.tv_right).performClick();
        Intent card = shadowOf(library).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(OwnerCardActivity.class, card).setup().get();
    }

    /** Opens the card and switches it on. */
    private OwnerCardActivity openWithCardShown() throws InterruptedException {
        OwnerCardActivity activity = openCard();
        // No card yet: the switch starts off and the inputs' box is hidden.
        waitFor(() -> activity.findViewById(R.id.lay_cardinput).getVisibility() == View.GONE);
        assertSame(activity.findViewById(R.id.lay_cardinput), activity.findViewById(R.id.input_view_company).getParent());
        activity.findViewById(R.id.switch_show_card).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lay_cardinput).getVisibility());
        return activity;
    }

    @Test
    public void aShownCardNeedsItsCompanyThenIsSavedAndKeptByTheServer() throws Exception {
        OwnerCardActivity activity = openWithCardShown();
        ((SingleInputView) activity.findViewById(R.id.input_view_phone)).setText("0812345678");
        activity.findViewById(R.id.btn_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Refused on the screen: a toast naming the input, no request, the screen stays.
        assertFalse(activity.isFinishing());
        assertEquals("Please input Contact or company", ShadowToast.getTextOfLatestToast());
        assertNull(StandInCall.run(MaterialApiClient.getInstance().getService().businessCardDetail()).data);

        ((SingleInputView) activity.findViewById(R.id.input_view_company)).setText("Demo Trading");
        activity.findViewById(R.id.btn_save).performClick();
        StandInCall[] detail = new StandInCall[1];
        waitFor(() -> {
            try {
                detail[0] = StandInCall.run(MaterialApiClient.getInstance().getService().businessCardDetail());
            } catch (InterruptedException e) {
                return false;
            }
            return detail[0].data != null;
        });
        CardBean card = JSON.toJavaObject(detail[0].data, CardBean.class);
        assertEquals("Demo Trading", card.contactCompanyName);
        assertEquals("0812345678", card.contactWay);
        assertTrue(card.isShow);
    }

    @Test
    public void anAttachedQrCodeShowsAgainOnTheCard() throws Exception {
        OwnerCardActivity activity = openWithCardShown();
        ((SingleInputView) activity.findViewById(R.id.input_view_company)).setText("Demo Trading");
        ((SingleInputView) activity.findViewById(R.id.input_view_phone)).setText("0812345678");
        ScreenViews.tap(ScreenViews.reach(activity.findViewById(R.id.input_img_view)));
        shadowOf(Looper.getMainLooper()).idle();
        // The pick dialog's second row: from the album.
        ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list)).getChildAt(1).performClick();
        ImageItem picked = new ImageItem();
        picked.path = File.createTempFile("qrcode", ".png").getAbsolutePath();
        try (FileOutputStream out = new FileOutputStream(picked.path)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, 1004,
                new Intent().putExtra("extra_result_items", new ArrayList<>(Collections.singletonList(picked))));
        ScreenViews.tap(activity.findViewById(R.id.btn_save));
        // Saved, the first card shown opens its preview.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.iv_qr_code) != null);
        // The preview shows the picture and, in the window with it, its close view: a finger's tap there closes it.
        Dialog preview = ShadowDialog.getLatestDialog();
        waitFor(() -> ((ImageView) preview.findViewById(R.id.iv_qr_code)).getDrawable() != null);
        // The card on its own white fill, over a dimmed screen.
        assertEquals(Color.WHITE, ((ColorDrawable) ((View) preview.findViewById(R.id.iv_qr_code).getParent()).getBackground()).getColor());
        assertTrue((preview.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0);
        ScreenViews.tap(preview.findViewById(R.id.iv_close));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(preview.isShowing());

        // Opened again, the card shows the picture the server kept.
        OwnerCardActivity again = openCard();
        ImageView qr = again.findViewById(R.id.iv_qr_code);
        waitFor(() -> qr.getDrawable() instanceof BitmapDrawable);
        assertTrue(qr.getDrawable() instanceof BitmapDrawable);
        String link = ((SingleLineImageView) again.findViewById(R.id.input_img_view)).getSelectImagePath();
        try (InputStream in = new URL(link).openStream()) {
            // The picture as the app sent it: compressed to its upload copy.
            assertArrayEquals(Files.readAllBytes(new File(AppDirs.getUploadPath(0)).toPath()), in.readAllBytes());
        }
    }
}
