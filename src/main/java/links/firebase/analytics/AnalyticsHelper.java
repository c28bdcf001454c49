package links.firebase.analytics;

import links.contract.AnalyticsLogger;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Logs each handled dynamic link: a PRO unlock or any other link, with where it came from.
 */
public final class AnalyticsHelper {
    public static final String EVENT_UNLOCK_PRO = "dynamic_link_unlock_pro";
    public static final String EVENT_LINK_OPENED = "dynamic_link_opened";

    private final AnalyticsLogger logger;

    public AnalyticsHelper(AnalyticsLogger logger) {
        this.logger = logger;
    }

    public void report(boolean unlockPro, LinkEvent event) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("source", event.getSource());
        params.put("link_id", event.getLinkId());
        logger.logEvent(unlockPro ? EVENT_UNLOCK_PRO : EVENT_LINK_OPENED, params);
    }

    /**
     * A handled link: its source (the intent's link or the first-open link id) and its id.
     */
    public static final class LinkEvent {
        private final String source;
        private final String linkId;

        public LinkEvent(String source, String linkId) {
            this.source = source;
            this.linkId = linkId;
        }

        public String getSource() {
            return source;
        }

        public String getLinkId() {
            return linkId;
        }
    }
}
