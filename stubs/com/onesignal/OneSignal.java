// Stand-in: the OneSignal push SDK (a push service that can't be had). It receives no pushes; init keeps the settings.
package com.onesignal;

import android.content.Context;

public final class OneSignal {
    public enum OSInFocusDisplayOption { None, InAppAlert, Notification }

    /** An opened notification, as the handler gets it. */
    public static final class OSNotificationOpenResult {
        public final String notificationId;
        public final String text;

        public OSNotificationOpenResult(String notificationId, String text) {
            this.notificationId = notificationId;
            this.text = text;
        }
    }

    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }

    static Builder current;

    private OneSignal() {
    }

    /**
     * The context is dropped here, while OneSignal's builder keeps it so that init can register
     * the device with its service.
     */
    public static Builder startInit(Context context) {
        return new Builder();
    }

    public static final class Builder {
        NotificationOpenedHandler openedHandler;
        OSInFocusDisplayOption displayOption = OSInFocusDisplayOption.InAppAlert;
        boolean unsubscribeWhenDisabled;

        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
            this.openedHandler = handler;
            return this;
        }

        public Builder inFocusDisplaying(OSInFocusDisplayOption option) {
            this.displayOption = option;
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean unsubscribe) {
            this.unsubscribeWhenDisabled = unsubscribe;
            return this;
        }

        public void init() {
            current = this;
        }
    }
}
