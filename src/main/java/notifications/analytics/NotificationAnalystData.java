/*
 * Immutable value holding a notification's text, picture and push id, passed to analytics
 * listeners. Equality, hashing and toString all use the three fields, and any of them may be null.
 */
package notifications.analytics;

import java.util.Objects;

public final class NotificationAnalystData {
    private final String text;
    private final String picture;
    private final String pushId;

    public NotificationAnalystData(String text, String picture, String pushId) {
        this.text = text;
        this.picture = picture;
        this.pushId = pushId;
    }

    public final String getPicture() {
        return picture;
    }

    public final String getPushId() {
        return pushId;
    }

    public final String getText() {
        return text;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof NotificationAnalystData) {
                NotificationAnalystData other = (NotificationAnalystData) o;
                // Objects.equals treats two null fields as equal.
                if (Objects.equals(text, other.text) && Objects.equals(picture, other.picture) && Objects.equals(pushId, other.pushId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String text = this.text;
        // Each null field contributes 0. The hash is (t*31 + p)*31 + id, so with all three fields
        // null it is 0.
        int result = (text != null ? text.hashCode() : 0) * 31;
        String picture = this.picture;
        result = (result + (picture != null ? picture.hashCode() : 0)) * 31;
        String pushId = this.pushId;
        return result + (pushId != null ? pushId.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Prints the label AnalystData, so output reads, for example, AnalystData(text=Hi,
        // picture=null, pushId=7).
        return "AnalystData(text=" + text + ", picture=" + picture + ", pushId=" + pushId + ")";
    }
}
