package app.chatroom;

import java.util.HashMap;
import java.util.Map;

/**
 * The live course chat room's state as the detail screen tracks it: whether the current user is
 * temporarily muted in each room (by room id), whether each room is muted as a whole (the map
 * MuteStateManager keeps), and how many members are online (ChatRoomCache).
 */
public final class ChatRoomStateManager {
    private static final ChatRoomStateManager INSTANCE = new ChatRoomStateManager();
    private final Map<String, Boolean> roomMuteMap = new HashMap<>();

    private ChatRoomStateManager() {
    }

    public static ChatRoomStateManager getInstance() {
        return INSTANCE;
    }

    /**
     * Room id to whether the current user is muted there for a while.
     */
    public Map<String, Boolean> getRoomMuteMap() {
        return roomMuteMap;
    }

    /**
     * Room id to whether the whole room is muted.
     */
    public Map<String, Boolean> getSessionMuteMap() {
        return MuteStateManager.getInstance().getMuteMap();
    }

    public void setOnlineCount(long count) {
        ChatRoomCache.getInstance().setMemberCount((int) count);
    }
}
