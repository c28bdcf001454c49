// Stand-in: the mediated network configuration of the maker's monetization library (its GDPR consent, adapter class and parameters), which can't be had.
package app.core.monetization.consent;

import java.util.Collections;
import java.util.Map;

/** One mediated ad network: the consent it is told of, its adapter's class name and parameters. */
public interface AdConsentHandler {
    void setConsent(boolean consent);

    Map<String, String> getParameters();

    /** The network adapter's class name. */
    String getName();

    /** The interface's default bodies, as Kotlin compiles them. */
    final class DefaultImpls {
        private DefaultImpls() {
        }

        /** By default a network takes its consent from the mediation SDK: nothing more to do. */
        public static void setConsent(AdConsentHandler handler, boolean consent) {
        }

        public static Map<String, String> getParameters(AdConsentHandler handler) {
            return Collections.emptyMap();
        }
    }
}
