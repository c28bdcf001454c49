/*
 * Tracks whether a notification display was requested and whether it was dismissed. It reports a
 * send to the registry only when a display was requested and not dismissed.
 */
package notifications.analytics;

public class NotificationDisplayTracker {

    private boolean displayRequested;
    private boolean dismissed;
    private final NotificationDataSource notificationDataSource;

    public NotificationDisplayTracker(NotificationDataSource notificationDataSource) {
        this.notificationDataSource = notificationDataSource;
    }

    /**
     * Both flags only ever become true, so once markDismissed runs this never dispatches again.
     * The data is fetched from the source at dispatch time.
     */
    public void reportIfPending() {
        if (displayRequested && !dismissed) {
            NotificationAnalystRegistry.INSTANCE.dispatchSent(notificationDataSource.getNotificationData());
        }
    }

    public void markDismissed() {
        dismissed = true;
    }

    public void markDisplayRequested() {
        displayRequested = true;
    }

    /** Requested and not dismissed: the notification may still be shown. */
    public boolean isPending() {
        return displayRequested && !dismissed;
    }

    public NotificationDataSource getNotificationDataSource() {
        return notificationDataSource;
    }

}
