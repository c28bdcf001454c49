// Stand-in: the maker's analytics library's notification event, which can't be had.
package analyst.messaging.notifications.model;

public final class NotificationLogEvent {
    public enum Source { LOCAL, PUSH }

    private final String text;
    private final String picture;
    private final String pushId;
    private final Source source;
    private final String campaign;

    public NotificationLogEvent(String text, String picture, String pushId, Source source, String campaign) {
        this.text = text;
        this.picture = picture;
        this.pushId = pushId;
        this.source = source;
        this.campaign = campaign;
    }

    @Override
    public String toString() {
        return "{text=" + text + ", picture=" + picture + ", pushId=" + pushId + ", source=" + source + ", campaign=" + campaign + "}";
    }
}
