/*
 * Resolves incoming intents as Firebase dynamic links and acts on them asynchronously in the
 * success callback. A link to the unlock path with a numeric duration stores an expiry time in
 * LinkPreferences and tells the availability listener whether the unlock is active. Any other
 * well-formed link is reported to analytics and handed to every registered Uri listener. The
 * stored expiry is the state shared by handleIntent, setAvailabilityListener and isActive.
 */
package links.firebase;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.google.firebase.dynamiclinks.ktx.FirebaseDynamicLinksKt;
import com.google.firebase.ktx.Firebase;

import links.contract.AnalyticsLogger;
import links.contract.DeepLinkAvailabilityListener;
import links.contract.DeepLinkHandler;
import links.contract.DeepLinkUriListener;
import links.firebase.analytics.AnalyticsHelper;
import links.firebase.preferences.LinkPreferences;
import links.firebase.preferences.SharedLinkPreferences;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.text.StringsKt;

public final class FirebaseDynamicLinkHandler implements DeepLinkHandler {
    private final LinkPreferences preferences;
    private final AnalyticsLogger logger;
    /**
     * Receivers of non-unlock link Uris; the LinkedHashSet keeps insertion order and ignores
     * duplicate listeners.
     */
    private final Set<DeepLinkUriListener> seenLinks;
    private DeepLinkAvailabilityListener listener;
    private AnalyticsHelper analyticsHelper;
    /**
     * Last well-formed link seen, passed on to the Uri listeners.
     */
    private Uri pendingUri;

    public FirebaseDynamicLinkHandler(LinkPreferences preferences, AnalyticsLogger logger) {
        this.preferences = preferences;
        this.logger = logger;
        this.seenLinks = new LinkedHashSet<>();
    }

    public FirebaseDynamicLinkHandler(Context context, AnalyticsLogger analyticsLogger) {
        this(new SharedLinkPreferences(context), analyticsLogger);
    }

    @Override
    public void handleIntent(final Intent intent) {
        // A fresh helper wraps the logger on every call, replacing the previous one.
        analyticsHelper = new AnalyticsHelper(logger);
        FirebaseDynamicLinksKt.getDynamicLinks(Firebase.INSTANCE)
                .getDynamicLink(intent)
                .addOnSuccessListener(new OnSuccessListener<PendingDynamicLinkData>() {
                    @Override
                    public final void onSuccess(PendingDynamicLinkData data) {
                        // Null data, or a link without an authority or a path, is dropped before
                        // any state changes. This also keeps the later data.getLink() calls from
                        // running on null data.
                        if (LinkValidator.Companion.isMalformed(data != null ? data.getLink() : null)) {
                            return;
                        }

                        pendingUri = data != null ? data.getLink() : null;

                        String source = DynamicLinkParser.Companion.resolveLink(intent, data);
                        String linkId = String.valueOf(data.getLink());

                        if (LinkValidator.Companion.isUnlockProLink(data.getLink())) {
                            long duration = parseDuration(data.getLink());
                            if (duration > 0L) {
                                // Duration is in seconds: duration=3600 stores now plus 3,600,000
                                // ms.
                                saveExpiry(System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(duration));
                                analyticsHelper.report(true, new AnalyticsHelper.LinkEvent(source, linkId));
                            } else {
                                // A zero or negative duration stores 0, which isActive reads as
                                // expired.
                                saveExpiry(0L);
                            }
                            DeepLinkAvailabilityListener availabilityListener = listener;
                            if (availabilityListener != null) {
                                // Reports the state read back from preferences rather than the
                                // branch taken, so an expiry already in the past still reports
                                // false.
                                availabilityListener.onAvailabilityChanged(isActive(preferences));
                            }
                        } else {
                            // Any other well-formed link is reported with false and then delivered
                            // to every Uri listener.
                            analyticsHelper.report(false, new AnalyticsHelper.LinkEvent(source, linkId));
                            for (DeepLinkUriListener uriListener : seenLinks) {
                                uriListener.onUriReceived(pendingUri);
                            }
                        }
                    }
                });
    }

    @Override
    public void setAvailabilityListener(DeepLinkAvailabilityListener listener) {
        this.listener = listener;
        // The new listener is told the current state at once, so it must not be null.
        listener.onAvailabilityChanged(isActive(preferences));
    }

    /**
     * Returns 0 when the Uri, the duration parameter or its Long parse is missing; for example,
     * duration=abc gives 0.
     */
    private final long parseDuration(Uri uri) {
        long duration = 0L;
        if (uri == null) {
            return 0L;
        }
        String queryParameter = uri.getQueryParameter("duration");
        if (queryParameter != null) {
            Long parsed = StringsKt.toLongOrNull(queryParameter);
            if (parsed != null) {
                duration = parsed;
            }
        }
        return duration;
    }

    // The unlock stays active until the stored expiry time has passed.
    private final boolean isActive(LinkPreferences preferences) {
        // The comparison is inclusive, so the unlock is still active in the exact expiry
        // millisecond.
        return System.currentTimeMillis() <= preferences.getExpiryTime();
    }

    private final void saveExpiry(long expiryTime) {
        preferences.setExpiryTime(expiryTime);
    }
}
