package com.brivirel.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brarofen.abroad.R;
import com.brarofen.abroad.start.StandInRule;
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

import app.material.MaterialApiClient;
import ui.share.IntegralShareDialog;

/**
 * Sharing a material from the library: an article shared without a card goes through the system
 * share sheet with its web link, the stand-in counts the share, and the library shows the points
 * it earned.
 */
@RunWith(RobolectricTestRunner.class)
public class MaterialShareTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Test
    public void anArticleSharedThroughTheShareSheetEarnsItsPoints() throws Exception {
        StandInSession.login();
        MaterialApiClient.getInstance().clear();
        // Not the first visit: the library loads at once.
        SpUtil.putBoolean(SessionManager.getInstance().getUserId() + "sp_material_first", false);
        SpUtil.putBoolean("sp_show_setcard_dialog" + SessionManager.getInstance().getUsername(), false);
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/material/all").navigation(app);
        MaterialListActivity library = Robolectric.buildActivity(MaterialListActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView rows = library.findViewById(R.id.recycler_view);
        StandInSession.waitFor(() -> rows.getAdapter().getItemCount() == 4);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 6000);

        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_lay_share).performClick();
        // No card yet: the card prompt, and sharing on without one.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        MaterialShareActivity share = Robolectric.buildActivity(MaterialShareActivity.class,
                shadowOf(library).getNextStartedActivity()).setup().get();
        share.findViewById(R.id.tv_more).performClick();
        Intent sheet = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, sheet.getAction());
        Intent sent = sheet.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://share.example.com/a/M1003", sent.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(share.isFinishing());

        StandInSession.waitFor(() -> ShadowDialog.getLatestDialog() instanceof IntegralShareDialog);
        Dialog reward = ShadowDialog.getLatestDialog();
        assertTrue(reward instanceof IntegralShareDialog);
        assertEquals("5", ((TextView) reward.findViewById(R.id.tv_points)).getText().toString());
    }
}
