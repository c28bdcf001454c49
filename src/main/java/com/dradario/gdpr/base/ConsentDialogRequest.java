/*
 * Immutable pair of a consent dialog type and an optional version number, where the type is
 * required and the version may be null.
 */
package com.dradario.gdpr.base;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ConsentDialogRequest {

    private final DialogType dialogType;

    private final Integer version;

    public ConsentDialogRequest(DialogType dialogType2, Integer version2) {
        // A null dialog type throws here, so every instance holds a type, while version has no
        // check.
        Intrinsics.checkNotNullParameter(dialogType2, "dialogType");
        this.dialogType = dialogType2;
        this.version = version2;
    }

    public final DialogType getDialogType() {
        return this.dialogType;
    }

    public final Integer getVersion() {
        return this.version;
    }

    // Default-argument constructor: bit 2 of the mask leaves the version unset.
    public ConsentDialogRequest(DialogType dialogType2, Integer version2, int mask, DefaultConstructorMarker marker) {
        // Example: (GDPR, 5, 2, marker) yields version null because 2 & 2 is non-zero, while mask
        // 0 keeps version 5.
        this(dialogType2, (mask & 2) != 0 ? null : version2);
    }
}
