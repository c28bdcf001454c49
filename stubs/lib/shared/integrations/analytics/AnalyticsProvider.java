// Stand-in: the maker's promo integration's analytics side: what takes the app's tracked events for the promos (the promo library's config helper here).
package lib.shared.integrations.analytics;

public interface AnalyticsProvider {
}
