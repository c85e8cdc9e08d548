package app.flutter.bridge;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;

public final class AbroadUserApi {
    /**
     * The channel name must match the Dart side exactly. A null api removes the handler, so later
     * Dart calls on this channel find no handler.
     */
    public static void setUpAbroadUserApi(BinaryMessenger binaryMessenger, AbroadUserHostApi api) {
        BasicMessageChannel basicMessageChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.flutterlib.PigeonAbroadUserApi.fetchAbroadUserInfo", UserInfoCodec.instance);
        if (api != null) {
            basicMessageChannel.setMessageHandler(new ListenerForwarder(api, 0));
        } else {
            basicMessageChannel.setMessageHandler((BasicMessageChannel.MessageHandler) null);
        }
    }
}
