/*
 * Stand-in for RongCloud's conversation summary (io.rong.imlib.model.Conversation); not the real
 * SDK. A snapshot made by RongLocalStore.
 */
package io.rong.imlib.model;

public class Conversation {

    public enum ConversationType {
        PRIVATE
    }

    private final ConversationType conversationType;
    private final String targetId;
    private final int unreadMessageCount;
    private final Message latest;

    public Conversation(ConversationType conversationType, String targetId, int unreadMessageCount, Message latest) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.unreadMessageCount = unreadMessageCount;
        this.latest = latest;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    /** Body of the newest message, or null. */
    public MessageContent getLatestMessage() {
        return latest == null ? null : latest.getContent();
    }

    /** Time of the newest message (ms), or 0. */
    public long getSentTime() {
        return latest == null ? 0 : latest.getSentTime();
    }
}
