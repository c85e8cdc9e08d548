package app.chatroom;

import java.util.HashMap;
import java.util.Map;

/**
 * Whether each chat room (by its id) is muted for everyone, as the last successful mute request
 * left it.
 */
public final class MuteStateManager {
    private static final MuteStateManager INSTANCE = new MuteStateManager();
    private final Map<String, Boolean> muteMap = new HashMap<>();

    private MuteStateManager() {
    }

    public static MuteStateManager getInstance() {
        return INSTANCE;
    }

    public Map<String, Boolean> getMuteMap() {
        return muteMap;
    }
}
