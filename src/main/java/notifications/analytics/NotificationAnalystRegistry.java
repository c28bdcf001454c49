/*
 * Holds a single process-wide listener and forwards sent and returned notification events to it.
 * It silently does nothing while no listener is set.
 */
package notifications.analytics;

public final class NotificationAnalystRegistry {

    /**
     * Static, so every caller shares one listener; setting a new one replaces the old.
     */
    private static NotificationAnalystListener listener;
    public static final NotificationAnalystRegistry INSTANCE = new NotificationAnalystRegistry();

    private NotificationAnalystRegistry() {}

    // Static, so Kotlin callers reach it as NotificationAnalystRegistry.setListener(...).
    public static void setListener(NotificationAnalystListener listener) {
        NotificationAnalystRegistry.listener = listener;
    }

    public final void dispatchSent(NotificationAnalystData notificationAnalystData) {
        // Reading the field once into a local keeps the null check and the call on the same
        // listener, even if setListener runs in between.
        NotificationAnalystListener listener = NotificationAnalystRegistry.listener;
        if (listener != null) {
            listener.onNotificationSent(notificationAnalystData);
        }
    }

    public final void dispatchReturned(NotificationAnalystData notificationAnalystData) {
        NotificationAnalystListener listener = NotificationAnalystRegistry.listener;
        if (listener != null) {
            listener.onNotificationReturned(notificationAnalystData);
        }
    }

}
