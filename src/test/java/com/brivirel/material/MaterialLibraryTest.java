package com.brivirel.material;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brarofen.abroad.R;
import com.brarofen.abroad.start.StandInRule;
import com.brarofen.abroad.ui.ScreenViews;
import com.brivirel.material.bean.MaterialBean;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.zalterel.dblib.sp.SpUtil;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.app.workreport.StandInSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.core.RouterHelper;
import app.material.MaterialApiClient;
import app.util.AppDirs;
import app.util.FileUtils;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;


/**
 * The material library (route /material/all): after the first-visit tip the library lists the
 * stand-in's materials, newest first, and its tag filter offers the stand-in's tags; a row opens
 * its detail, and its picture opens the preview, whose Save picture saves the served picture. A
 * server-sent link opens a material's detail by its number; an unknown number is refused. Sorted by
 * downloads, the row that stood first by date takes a plain row's space.
 */
@RunWith(RobolectricTestRunner.class)
public class MaterialLibraryTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Test
    public void theLibraryListsMaterialsWhoseDetailAndPictureOpen() throws Exception {
        StandInSession.login();
        MaterialApiClient.getInstance().clear();
        // The first visit: the library shows its tip before it loads.
        SpUtil.putBoolean(SessionManager.getInstance().getUserId() + "sp_material_first", true);
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/material/all").navigation(app);
        MaterialListActivity library = Robolectric.buildActivity(MaterialListActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        RecyclerView rows = library.findViewById(R.id.recycler_view);
        // three materials and the end footer
        StandInSession.waitFor(() -> rows.getAdapter().getItemCount() == 4);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 6000);
        assertEquals("Why inverter units save power", title(rows, 0));
        View poster = rows.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("Summer sale poster", title(rows, 2));

        poster.findViewById(R.id.lay_content).performClick();
        Intent opened = shadowOf(library).getNextStartedActivity();
        // The tag filter offers the stand-in's two tags.
        library.findViewById(R.id.tv_tag).performClick();
        RecyclerView tags = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tag_rv_view);
        StandInSession.waitFor(() -> tags.getAdapter().getItemCount() == 2);
        assertEquals(2, tags.getAdapter().getItemCount());
        MaterialDetailNewActivity detail = Robolectric.buildActivity(MaterialDetailNewActivity.class, opened).setup().get();
        assertEquals("Summer sale poster", ((TextView) detail.findViewById(R.id.material_detail_title)).getText().toString());
        assertEquals("Promotions", ((TextView) detail.findViewById(R.id.material_detail_tag)).getText().toString());

        detail.findViewById(R.id.material_detail_single_image).performClick();
        Intent preview = shadowOf(detail).getNextStartedActivity();
        assertEquals(MaterialImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("M1001", preview.getStringExtra("extra_material_no"));
        MaterialImagePreviewActivity pictures = Robolectric.buildActivity(MaterialImagePreviewActivity.class, preview).setup().get();
        assertEquals("1/1", ((TextView) pictures.findViewById(R.id.tv_middle)).getText().toString());
        // The pager leaves Save picture its room in the window.
        Rect save = new Rect();
        assertTrue(pictures.findViewById(R.id.tv_save_local).getGlobalVisibleRect(save) && save.height() == 24);

        // Save picture downloads the picture the stand-in serves, the file it hands to the gallery.
        ScreenViews.tap(pictures.findViewById(R.id.tv_save_local));
        String saved = pictures.getString(R.string.customer_pic_saved_in_gallery);
        // The downloader hands its answers to the main thread a few milliseconds later.
        StandInSession.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return saved.equals(ShadowToast.getTextOfLatestToast());
        });
        String url = ((MaterialBean.MaterialImagesBean) preview.getParcelableArrayListExtra("extra_picsarray").get(0)).bigUrl;
        byte[] served;
        try (InputStream in = new URL(url).openStream()) {
            served = in.readAllBytes();
        }
        File file = new File(AppDirs.appRootDir + "/" + FileUtils.toDirName(url) + "/M1001.png");
        assertArrayEquals(served, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void aLinkOpensAMaterialByItsNumberAndAnUnknownOneIsRefused() throws Exception {
        StandInSession.login();
        MaterialApiClient.getInstance().clear();
        MaterialDetailNewActivity video = openLink("/material/materialdetail?materialNo=M1002");
        TextView title = video.findViewById(R.id.material_detail_title);
        StandInSession.waitFor(() -> title.getText().length() > 0);
        assertEquals("Installing in five minutes", title.getText().toString());
        assertEquals(View.VISIBLE, video.findViewById(R.id.material_detail_video).getVisibility());

        MaterialDetailNewActivity gone = openLink("/material/materialdetail?materialNo=M9999");
        StandInSession.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("The material is no longer available(-1)", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((TextView) gone.findViewById(R.id.material_detail_title)).getText().toString());
    }

    @Test
    public void theTopRowSortedDownTakesAPlainRowsSpace() throws Exception {
        StandInSession.login();
        MaterialApiClient.getInstance().clear();
        SpUtil.putBoolean(SessionManager.getInstance().getUserId() + "sp_material_first", false);
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/material/all").navigation(app);
        MaterialListActivity library = Robolectric.buildActivity(MaterialListActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView rows = library.findViewById(R.id.recycler_view);
        StandInSession.waitFor(() -> rows.getAdapter().getItemCount() == 4);
        assertEquals("Why inverter units save power", title(rows, 0));

        // By downloads the article, first by date, comes last in its recycled row.
        library.findViewById(R.id.tv_sort_type).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.rl_sort_down).performClick();
        StandInSession.waitFor(() -> "Why inverter units save power".equals(title(rows, 2)));
        View article = rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.item_lay_content);
        assertEquals(ScreenUtil.dip2px(10.0f), article.getPaddingTop());
    }

    private static MaterialDetailNewActivity openLink(String link) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RouterHelper.toPostcard(link).navigation(app);
        return Robolectric.buildActivity(MaterialDetailNewActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    private static String title(RecyclerView rows, int position) {
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 6000);
        return ((TextView) rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_tv_title)).getText().toString();
    }
}
