/*
 * Immutable holder for the title and text of a notification; of the three constructor arguments,
 * only these two are stored.
 */
package com.dradario.guitar.notification;

public final class NotificationParams {
    private final String title;
    private final String text;

    public NotificationParams(boolean enabled, String title, String text) {
        this.title = title;
        this.text = text;
    }

    public final String getText() {
        return this.text;
    }

    public final String getTitle() {
        return this.title;
    }
}
