package io.flutter.plugin.common;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the Flutter embedding's MethodChannel (io.flutter.plugin.common.MethodChannel): a
 * named channel of method calls: each call is sent as the list [method, arguments]; its answer as
 * [0, result], [1, code, message, details] for an error, or nothing when the method is not
 * implemented.
 */
public class MethodChannel {

    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    private static final StandardMessageCodec CODEC = StandardMessageCodec.INSTANCE;
    private final BinaryMessenger messenger;
    private final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void invokeMethod(String method, Object arguments) {
        invokeMethod(method, arguments, null);
    }

    public void invokeMethod(String method, Object arguments, final Result callback) {
        messenger.send(name, CODEC.encodeMessage(Arrays.asList(method, arguments)), callback == null ? null : new BinaryMessenger.BinaryReply() {
            @Override
            public void reply(ByteBuffer reply) {
                deliver(reply, callback);
            }
        });
    }

    /**
     * Hands an encoded answer to a Result: a success, an error, or not implemented.
     */
    public static void deliver(ByteBuffer reply, Result callback) {
        List<?> envelope = reply == null ? null : (List<?>) CODEC.decodeMessage(reply);
        if (envelope == null) {
            callback.notImplemented();
        } else if (Integer.valueOf(0).equals(envelope.get(0))) {
            callback.success(envelope.get(1));
        } else {
            callback.error((String) envelope.get(1), (String) envelope.get(2), envelope.get(3));
        }
    }

    public void setMethodCallHandler(final MethodCallHandler handler) {
        messenger.setMessageHandler(name, handler == null ? null : new BinaryMessenger.BinaryMessageHandler() {
            @Override
            public void onMessage(ByteBuffer message, final BinaryMessenger.BinaryReply reply) {
                List<?> call = (List<?>) CODEC.decodeMessage(message);
                handler.onMethodCall(new MethodCall((String) call.get(0), call.get(1)), new Result() {
                    @Override
                    public void success(Object result) {
                        reply.reply(CODEC.encodeMessage(Arrays.asList(0, result)));
                    }

                    @Override
                    public void error(String errorCode, String errorMessage, Object errorDetails) {
                        reply.reply(CODEC.encodeMessage(Arrays.asList(1, errorCode, errorMessage, errorDetails)));
                    }

                    @Override
                    public void notImplemented() {
                        reply.reply(null);
                    }
                });
            }
        });
    }
}
