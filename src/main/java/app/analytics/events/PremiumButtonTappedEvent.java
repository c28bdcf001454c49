package app.analytics.events;

/**
 * The player tapped the premium button.
 */
public final class PremiumButtonTappedEvent implements AnalyticsEvent {
    public String getName() {
        return "premium_button_tapped";
    }
}
