/*
 * Contract for ad-gated content: canUnlock tests an item, and unlockItem starts an unlock that
 * reports through onUnlocked or onDismissed.
 */
package app.unlock;

import ads.source.api.AdMetadata;
import kotlin.Unit;

public interface ContentUnlocker {
    boolean canUnlock(AdMetadata unlockable);

    void unlockItem(AdMetadata unlockable, String origin, kotlin.jvm.functions.Function0<Unit> onUnlocked, kotlin.jvm.functions.Function0<Unit> onDismissed);

    final class Defaults {
        /**
         * Fills in default arguments: bit 8 in mask means onDismissed was left out, so null is
         * passed. SongUnlocker passes mask 8, so it never gets a dismiss callback. A non-null obj
         * throws.
         */
        public static void unlockItem(ContentUnlocker contentUnlocker, AdMetadata adMetadata, String source, kotlin.jvm.functions.Function0 onUnlocked, kotlin.jvm.functions.Function0 onDismissed, int mask, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: unlockItem");
            }
            contentUnlocker.unlockItem(adMetadata, source, onUnlocked, (mask & 8) != 0 ? null : onDismissed);
        }
    }
}
