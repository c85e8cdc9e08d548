package app.chatroom;

/**
 * What the app knows of the chat room the user is in: how many members are in it.
 */
public final class ChatRoomCache {
    private static final ChatRoomCache INSTANCE = new ChatRoomCache();
    private int memberCount;

    private ChatRoomCache() {
    }

    public static ChatRoomCache getInstance() {
        return INSTANCE;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }
}
