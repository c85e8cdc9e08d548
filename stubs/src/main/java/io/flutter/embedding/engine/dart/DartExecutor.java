package io.flutter.embedding.engine.dart;

import android.os.Handler;
import android.os.Looper;

import io.flutter.plugin.common.BinaryMessenger;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Flutter embedding's DartExecutor
 * (io.flutter.embedding.engine.dart.DartExecutor): the messenger between the host and the Dart
 * program. There is no Dart VM here: the host's handlers are kept by channel name, and what Dart
 * would send comes from a test or another host part through sendFromDart(); what the host sends
 * reaches the handler set with setDartMessageHandler(), or is answered with nothing.
 */
public class DartExecutor implements BinaryMessenger {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, BinaryMessageHandler> hostHandlers = new HashMap<>();
    private final Map<String, BinaryMessageHandler> dartHandlers = new HashMap<>();

    public BinaryMessenger getBinaryMessenger() {
        return this;
    }

    @Override
    public void send(String channel, ByteBuffer message) {
        send(channel, message, null);
    }

    @Override
    public void send(final String channel, final ByteBuffer message, final BinaryReply callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                BinaryMessageHandler dart;
                synchronized (DartExecutor.this) {
                    dart = dartHandlers.get(channel);
                }
                if (dart != null) {
                    dart.onMessage(message, callback == null ? EMPTY_REPLY : callback);
                } else if (callback != null) {
                    callback.reply(null);
                }
            }
        });
    }

    @Override
    public synchronized void setMessageHandler(String channel, BinaryMessageHandler handler) {
        if (handler == null) {
            hostHandlers.remove(channel);
        } else {
            hostHandlers.put(channel, handler);
        }
    }

    /**
     * Stands for the Dart side: the handler answers what the host sends on the channel.
     */
    public synchronized void setDartMessageHandler(String channel, BinaryMessageHandler handler) {
        if (handler == null) {
            dartHandlers.remove(channel);
        } else {
            dartHandlers.put(channel, handler);
        }
    }

    /**
     * Delivers a message as Dart would: to the host's handler of the channel, whose answer goes to
     * callback (null when no handler is set). Returns whether a handler took it.
     */
    public boolean sendFromDart(String channel, ByteBuffer message, BinaryReply callback) {
        BinaryMessageHandler handler;
        synchronized (this) {
            handler = hostHandlers.get(channel);
        }
        BinaryReply reply = callback == null ? EMPTY_REPLY : callback;
        if (handler == null) {
            reply.reply(null);
            return false;
        }
        handler.onMessage(message, reply);
        return true;
    }

    private static final BinaryReply EMPTY_REPLY = new BinaryReply() {
        @Override
        public void reply(ByteBuffer reply) {
        }
    };
}
