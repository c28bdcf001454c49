// Stand-in: the maker's analytics logging service, which can't be had; the application only hands it out.
package f.sdk.analytics.logging.api;

public class Logger {
}
