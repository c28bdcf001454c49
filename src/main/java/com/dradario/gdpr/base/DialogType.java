/*
 * Lists the kinds of consent dialog, each with a remote name string, a numeric id and whether user
 * action is required. Only GDPR and CCPA require action. The Companion resolves a type from an id
 * or from a remote name by a linear scan over values() that returns the first match. The two
 * lookups fall back differently: NONE for ids and GDPR for names.
 */
package com.dradario.gdpr.base;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum DialogType {
    UNDEFINED("undefined", -1, false),
    NONE("none", 0, false),
    GDPR("gdpr", 1, true),
    CCPA("ccpa", 2, true);

    public static final Companion Companion = new Companion(null);

    private final boolean actionRequired;
    private final int id;
    private final String remoteName;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Scans values() in declaration order, and since the ids are distinct at most one can
         * match. Example: fromId(2) gives CCPA, fromId(-1) gives UNDEFINED, and fromId(7) matches
         * nothing and returns NONE.
         */
        public final DialogType fromId(int id) {
            Object obj;
            DialogType[] values = DialogType.values();
            int length = values.length;
            int i = 0;
            while (true) {
                if (i < length) {
                    obj = values[i];
                    if (((DialogType) obj).getId() == id) {
                        break;
                    }
                    i++;
                } else {
                    obj = null;
                    break;
                }
            }
            DialogType dialogType = (DialogType) obj;
            return dialogType != null ? dialogType : DialogType.NONE;
        }

        // Unknown remote names fall back to GDPR.
        public final DialogType fromRemoteName(String remoteName) {
            // A null name throws. Matching uses equals, so it is case-sensitive:
            // fromRemoteName("ccpa") gives CCPA, but fromRemoteName("CCPA") misses every entry and
            // returns GDPR.
            Intrinsics.checkNotNullParameter(remoteName, "remoteName");
            Object obj = null;
            for (DialogType dialogType : DialogType.values()) {
                if (Intrinsics.areEqual(dialogType.getRemoteName(), remoteName)) {
                    obj = dialogType;
                    break;
                }
            }
            DialogType dialogType2 = (DialogType) obj;
            return dialogType2 != null ? dialogType2 : DialogType.GDPR;
        }
    }

    private DialogType(String remoteName2, int id2, boolean actionRequired2) {
        this.remoteName = remoteName2;
        this.id = id2;
        this.actionRequired = actionRequired2;
    }

    public final boolean getActionRequired() {
        return this.actionRequired;
    }

    public final int getId() {
        return this.id;
    }

    public final String getRemoteName() {
        return this.remoteName;
    }
}
