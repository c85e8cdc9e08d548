package com.brarofen.abroad.ui.scan;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brarofen.abroad.R;
import com.brarofen.abroad.start.StandInRule;
import com.zenvarix.app.workreport.StandInSession;
import com.zenvarix.network.ApiClient;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Device lookup: a typed serial number is looked up, kept in the query history, and the device's
 * information opens.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceQueryTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Before
    public void pointAtThisServer() {
        ApiClient.reset();
    }

    @Test
    public void aTypedSerialShowsItsDeviceAndStaysInTheHistory() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/abroad/device/query").navigation(app);
        AbroadDeviceQueryActivity query = Robolectric.buildActivity(AbroadDeviceQueryActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();

        query.serialInput.setText("SN1000002");
        query.findViewById(R.id.btn_query).performClick();
        StandInSession.waitFor(() -> shadowOf(query).peekNextStartedActivity() != null);

        Intent started = shadowOf(query).getNextStartedActivity();
        AbroadDeviceInfoActivity info = Robolectric.buildActivity(AbroadDeviceInfoActivity.class, started).setup().get();
        RecyclerView rows = info.findViewById(R.id.recycler_view);
        assertTrue(shows(laidOut(rows), "Water purifier R5"));
        assertTrue(shows(rows, "SN1000002"));

        RecyclerView history = query.findViewById(R.id.rv_history);
        assertTrue(shows(laidOut(history), "SN1000002"));
    }

    public static View laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    public static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.getVisibility() == View.VISIBLE;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
