// Stand-in: the maker's onboarding notification library (com.dradario.onboarding.notification): the channel the notification is posted on.
package com.dradario.onboarding.notification.activitycallbacks.model;

import android.app.NotificationManager;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** Channel id, user-visible name, optional description and importance (API 26+ channels). */
public final class NotificationChannelInfo {
    private final String id;
    private final String name;
    private final String description;
    private final int importance;

    public NotificationChannelInfo(String id, String name, String description, int importance) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.importance = importance;
    }

    /** Kotlin's default-argument form: bit 4 leaves out the description, bit 8 the importance (default). */
    public NotificationChannelInfo(String id, String name, String description, int importance, int mask, DefaultConstructorMarker marker) {
        this(id, name, (mask & 4) != 0 ? null : description,
                (mask & 8) != 0 ? NotificationManager.IMPORTANCE_DEFAULT : importance);
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public int getImportance() {
        return importance;
    }
}
