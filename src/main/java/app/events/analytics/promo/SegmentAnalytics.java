/*
 * Sends one SEGMENT analytics event per segment name, each with the name as its only parameter. A
 * DEFAULT config source yields just default, an empty segment list yields just global, and
 * otherwise each segment's slug is sent in list order.
 */
package app.events.analytics.promo;

import com.dradario.custompromos.loader.ConfigResponse;

import app.events.analytics.AnalyticsSender;
import app.segment.Segment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;
import kotlin.TuplesKt;

public final class SegmentAnalytics {
    private final AnalyticsSender sender;

    public SegmentAnalytics(AnalyticsSender analyticsSender) {
        this.sender = analyticsSender;
    }

    private final void sendSegment(String segmentName) {
        Map params = MapsKt.mapOf(TuplesKt.to("name", segmentName));
        sender.sendEvent("SEGMENT", params);
    }

    public final void trackSegments(ConfigResponse.Source configSource, List<Segment> userSegments) {
        List<String> segmentNames;
        // The DEFAULT check comes first, so user segments are ignored entirely for a default
        // config, even when the list is non-empty.
        if (configSource == ConfigResponse.Source.DEFAULT) {
            segmentNames = CollectionsKt.listOf("default");
        } else if (userSegments.isEmpty()) {
            segmentNames = CollectionsKt.listOf("global");
        } else {
            // Presized to the list size; duplicate slugs are kept, so each sends its own event,
            // e.g. slugs a, a, b send three events.
            segmentNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(userSegments, 10));
            Iterator<Segment> segments = userSegments.iterator();

            while (segments.hasNext()) {
                Segment segment = segments.next();
                String slug = segment.getSlug();
                segmentNames.add(slug);
            }
        }

        Iterator<String> names = segmentNames.iterator();

        while (names.hasNext()) {
            String name = names.next();
            this.sendSegment(name);
        }

    }
}
