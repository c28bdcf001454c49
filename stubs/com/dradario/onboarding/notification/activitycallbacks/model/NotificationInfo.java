// Stand-in: the maker's onboarding notification library (its notification content), which can't be had.
package com.dradario.onboarding.notification.activitycallbacks.model;

/** What the notification shows: small icon, title, text and accent colour. */
public final class NotificationInfo {
    private final int smallIcon;
    private final String title;
    private final String text;
    private final int color;

    public NotificationInfo(int smallIcon, String title, String text, int color) {
        this.smallIcon = smallIcon;
        this.title = title;
        this.text = text;
        this.color = color;
    }

    public int getSmallIcon() {
        return smallIcon;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public int getColor() {
        return color;
    }
}
