// Stand-in: the maker's onboarding notification library (com.dradario.onboarding.notification): what the notification shows.
package com.dradario.onboarding.notification.activitycallbacks.model;

/** The small icon (a drawable id), title, text and accent color of the notification. */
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
