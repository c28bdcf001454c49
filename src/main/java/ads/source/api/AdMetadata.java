/*
 * Exposes an ad's name and its Expiry unit.
 */
package ads.source.api;

import ads.source.Expiry;

public interface AdMetadata {
    String getName();
    Expiry getUnit();
}
