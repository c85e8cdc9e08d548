package com.zenvarix.chat.oblatix.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.zenvarix.app.workreport.StandInSession.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.brarofen.abroad.start.StandInRule;
import com.brivirel.message.StandInCall;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.BaseJavaService;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.session.SessionCustomization;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.zenvarix.app.workreport.StandInSession;
import com.zenvarix.chat.thirdpart.session.SessionHelper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.res3.IdRes;

/**
 * Group information, opened from a group chat's "more" button: the members the gateway keeps for
 * the group fill the grid and their count, and the group's name and number show.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupInfoTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    private String groupId;

    @Before
    public void aSalesGroupOfThree() throws Exception {
        StandInSession.login();
        NimUIKit.doLogin(new LoginInfo("imdemo", "token"), new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
            }

            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(Throwable exception) {
            }
        });
        StandInCall created = StandInCall.run(RetrofitManager.getInstance()
                .createService(ServerUrlConfig.getMallGatewayUrl(), BaseJavaService.class)
                .createGroup("imdemo", "[\"imlead\",\"imana\"]"));
        assertTrue(created.ok);
        groupId = created.data.getString("group_id");
        Team team = new Team(groupId, "Sales group", "imdemo");
        team.getMembers().add("imlead");
        team.getMembers().add("imana");
        NIMClient.getService(TeamService.class).add(team);
    }

    @Test
    public void theGroupsMembersAndNameShow() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SessionHelper.startTeamChatting(host, groupId, null);
        SessionCustomization chat = (SessionCustomization) shadowOf(host).getNextStartedActivity()
                .getSerializableExtra(NimUIKit.EXTRA_CUSTOMIZATION);
        chat.buttons.get(0).onClick(host, null, groupId);
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(GroupInfoActivity.class.getName(), opened.getComponent().getClassName());

        GroupInfoActivity info = Robolectric.buildActivity(GroupInfoActivity.class, opened).setup().get();
        TextView count = info.findViewById(IdRes.allNumberTV);
        waitFor(() -> "All members (3)".equals(count.getText().toString()));
        assertEquals("All members (3)", count.getText().toString());
        GridView grid = info.findViewById(IdRes.member_gv);
        assertEquals("imdemo", ((TextView) grid.getAdapter().getView(0, null, grid)
                .findViewById(IdRes.member_grid_item_name)).getText().toString());
        assertEquals("Sales group", ((TextView) info.findViewById(IdRes.tv_groupname)).getText().toString());
        assertEquals(groupId, ((TextView) info.findViewById(IdRes.groupnum_tv)).getText().toString());
    }
}
