package com.brarofen.abroad.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brarofen.abroad.R;
import com.brarofen.abroad.start.StandInRule;
import com.zenvarix.app.workreport.StandInSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rewards list (route /pass/prize): the signed-in account's rewards, newest first. */
@RunWith(RobolectricTestRunner.class)
public class PassPrizeTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Test
    public void theAccountsRewardsAreListed() throws Exception {
        StandInSession.login();

        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/pass/prize").navigation(app);
        MyPassPrizeActivity prizes = Robolectric.buildActivity(MyPassPrizeActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView list = prizes.findViewById(R.id.recycle_reward);
        StandInSession.waitFor(() -> list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("Tool kit", ((TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_reward_name)).getText().toString());
        assertEquals("Fuel voucher", ((TextView) list.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.tv_reward_name)).getText().toString());
    }
}
