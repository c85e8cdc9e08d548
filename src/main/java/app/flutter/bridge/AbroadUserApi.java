/*
 * Exposes the signed-in user's profile to Dart over a Flutter basic message channel.
 * setUpAbroadUserApi binds the fetchAbroadUserInfo channel, encoded with UserInfoCodec, to a
 * ListenerForwarder of kind 0, whose onMessage calls replyUserInfo. A null api removes the handler
 * instead. replyUserInfo reads the user type and session data, fills an AbroadUserInfo and replies
 * with it as the only element of a list.
 */
package app.flutter.bridge;

import com.twitter.sdk.android.core.models.AppHelper;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.login.UserType;
import com.zenvarix.model.InitInfo;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;

import java.util.ArrayList;
import java.util.Objects;

public final class AbroadUserApi {
    public static void setUpAbroadUserApi(BinaryMessenger binaryMessenger, AbroadUserHostApi api) {
        // The channel name must match the one the Dart side sends on, and UserInfoCodec is what
        // lets the reply carry an AbroadUserInfo.
        BasicMessageChannel basicMessageChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.flutterlib.PigeonAbroadUserApi.fetchAbroadUserInfo", UserInfoCodec.instance);
        if (api != null) {
            // Kind 0 is the branch in ListenerForwarder.onMessage that calls replyUserInfo.
            basicMessageChannel.setMessageHandler(new ListenerForwarder(api, 0));
        } else {
            basicMessageChannel.setMessageHandler((BasicMessageChannel.MessageHandler) null);
        }
    }

    /**
     * Answers fetchAbroadUserInfo with the signed-in user's info; setUpAbroadUserApi only
     * registers it with a non-null api, which this relies on.
     */
    static void replyUserInfo(AbroadUserHostApi api, BasicMessageChannel.Reply reply) {
        ArrayList<Object> list = new ArrayList<>();
        // The cast throws unless api is of that type, and a null api throws here too.
        Objects.requireNonNull((androidx.camera.core.impl.utils.a_2) api);
        long userType;
        // User type codes: area manager is 4, retailer uses its admin user type,
        // normal user is 0, and every other type is -1.
        if (AppHelper.getUserType() == UserType.AREA_MANAGER) {
            userType = 4L;
        } else if (AppHelper.getUserType() == UserType.RETAILER_USER) {
            // For example, a retailer whose init info has adminUserType 2 is reported to Dart as
            // 2.
            userType = SessionManager.getInstance().getInitInfo().adminUserType;
        } else if (AppHelper.getUserType() == UserType.NORMAL_USER) {
            userType = 0L;
        } else {
            // visitors and any other user type
            AppHelper.getUserType();
            userType = -1L;
        }
        InitInfo info = SessionManager.getInstance().getInitInfo();
        AbroadUserInfo userInfo = new AbroadUserInfo();
        userInfo.setUserId(AppHelper.getUserId());
        userInfo.setName(SessionManager.getInstance().getUsername());
        userInfo.setEmail(info.email);
        userInfo.setUserType(userType);
        userInfo.setMobile(info.mobile);
        userInfo.setPartnerCode(info.partnerCode);
        // The remark is always sent as an empty string, never null.
        userInfo.clearRemark();
        userInfo.setCountryCode(info.countryCode);
        // Index 0 of the reply list holds the result.
        list.add(0, userInfo);
        reply.reply(list);
    }
}
