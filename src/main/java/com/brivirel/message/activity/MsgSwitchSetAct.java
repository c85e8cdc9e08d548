/*
 * Settings screen for one message type's red-dot and notification switches. The type comes from
 * the extra_msg_type intent extra and is 0 when absent. Stored settings from MsgSwitchManager set
 * the initial switch states; when there are none, the settings are requested from the gateway
 * instead. Each toggle sends both switch values to the server. The callbacks update the cached
 * MsgSwitchInfo on success or flip the switch back on failure.
 */
package com.brivirel.message.activity;

import android.os.Bundle;
import android.widget.TextView;

import app.base.BaseActivity;
import app.clicklistener2.ActionClickDispatcher;
import app.flutter.bridge.ListenerForwarder;
import app.messaging.MsgSwitchManager;

import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.message.IdRes;
import com.brivirel.message.LayoutRes;
import com.brivirel.message.MessageStringIds;
import com.brivirel.message.model.MsgSwitchInfo;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.BaseJavaService;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.uicomp.widget.SwitchButtonIphone;

public class MsgSwitchSetAct extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    private TextView backView;
    private TextView titleView;
    SwitchButtonIphone redDotSwitch;
    SwitchButtonIphone notifySwitch;
    /**
     * May be null when MsgSwitchManager has no record for msgType; the switch callbacks check for
     * that before writing to it.
     */
    MsgSwitchInfo switchInfo;
    long msgType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        msgType = getIntent().getLongExtra("extra_msg_type", 0);
        setContentView(LayoutRes.activity_msg_switch_set);
        backView = findViewById(IdRes.tv_left);
        backView.setOnClickListener(new ActionClickDispatcher(this, 2));
        titleView = findViewById(IdRes.tv_middle);
        titleView.setText(MessageStringIds.mine_setting);
        redDotSwitch = findViewById(IdRes.switch_reddot);
        notifySwitch = findViewById(IdRes.switch_notifi);
        switchInfo = MsgSwitchManager.getInstance().findSwitchInfo(msgType);
        if (switchInfo == null) {
            doNetRequest(RetrofitManager.getInstance().createService(ServerUrlConfig.getMallGatewayUrl(), BaseJavaService.class)
                    .getAllMsgSwitch(SessionManager.getInstance().getUsername()), MessageStringIds.loading,
                    new MsgSwitchResponseCallback(this));
            // While the fetch runs, the switches show the red dot off and notifications on.
            redDotSwitch.setCheck(false);
            notifySwitch.setCheck(true);
        } else {
            redDotSwitch.setCheck(switchInfo.isRedDotOpened());
            notifySwitch.setCheck(switchInfo.isNotifyOpened());
        }
        redDotSwitch.setOnChangedListener(new ListenerForwarder(this, 1));
        notifySwitch.setOnChangedListener((view, checked) -> changeNotifySwitch(this, checked));
    }

    public static void changeRedDotSwitch(final MsgSwitchSetAct activity, boolean enabled) {
        final int switchValue = enabled ? 1 : 0;
        // The server takes both values in one call, so the notify value is read from the current
        // switch. For example, turning the red dot on while notifications are checked sends red
        // dot 1 and notify 1.
        activity.doNetRequest(RetrofitManager.getInstance().createService(
                ServerUrlConfig.getMallGatewayUrl(), BaseJavaService.class
        ).changeMsgSwitch(activity.msgType, switchValue, activity.notifySwitch.isChecked() ? 1 : 0,
                SessionManager.getInstance().getUsername()),
                MessageStringIds.loading, new RedDotSwitchCallBack(activity, switchValue, enabled));
    }

    /**
     * Mirrors changeRedDotSwitch: the red-dot value comes from its switch and the notify value
     * from enabled. The callback gets both the integer and the boolean, so it can store the one or
     * roll back with the other.
     */
    public static void changeNotifySwitch(final MsgSwitchSetAct activity, boolean enabled) {
        final int switchValue = enabled ? 1 : 0;
        activity.doNetRequest(RetrofitManager.getInstance().createService(
                ServerUrlConfig.getMallGatewayUrl(), BaseJavaService.class
        ).changeMsgSwitch(activity.msgType, activity.redDotSwitch.isChecked() ? 1 : 0, switchValue,
                SessionManager.getInstance().getUsername()),
                MessageStringIds.loading, new NotifySwitchCallBack(activity, switchValue, enabled));
    }
}
