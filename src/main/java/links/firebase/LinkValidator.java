/*
 * Classifies dynamic link Uris for the handler. isMalformed rejects null and any Uri missing an
 * authority or an encoded path. isUnlockProLink accepts only the studio.example authority with
 * path /unlockpro and a duration query value that parses as a Long.
 */
package links.firebase;

import android.net.Uri;

import java.util.Objects;

import kotlin.text.StringsKt;

public final class LinkValidator {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {}

        public final boolean isMalformed(Uri uri) {
            if (uri == null) {
                return true;
            }
            return uri.getAuthority() == null || uri.getEncodedPath() == null;
        }

        public final boolean isUnlockProLink(Uri uri) {
            if (uri == null) {
                return false;
            }
            boolean isAuthority = Objects.equals(uri.getAuthority(), "studio.example");
            boolean isPath = Objects.equals(uri.getEncodedPath(), "/unlockpro");
            // All three checks must hold: path /unlockpro with duration=0 qualifies, but
            // duration=abc or a missing duration does not.
            return isAuthority && isPath && hasDurationParameter(uri);
        }

        private final boolean hasDurationParameter(Uri uri) {
            if (uri == null) {
                return false;
            }
            String queryParameter = uri.getQueryParameter("duration");
            return (queryParameter != null ? StringsKt.toLongOrNull(queryParameter) : null) != null;
        }
    }
}
