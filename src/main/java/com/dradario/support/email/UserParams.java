/*
 * Carries the user-specific part of a support mail: a PRO flag and a map of extra key/value lines
 * that SupportMailParams appends to the body. A new SupportEmailTask starts from a non-premium
 * instance with an empty map until send supplies real values.
 */
package com.dradario.support.email;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UserParams {
  private final boolean proUser;
  private final Map<String, String> customParams;

  public UserParams(boolean isPremium, Map<String, String> customParams) {
    Intrinsics.checkNotNullParameter(customParams, "customParams");

    this.proUser = isPremium;
    this.customParams = customParams;
  }

  public final Map<String, String> getCustomParams() {
    return customParams;
  }

  public final boolean isPremium() {
    return proUser;
  }

  // Default-argument constructor: bit 2 of the mask selects an empty map of custom parameters.
  public UserParams(boolean isPremium, Map customParams, int mask, DefaultConstructorMarker marker) {
    // Any mask with that bit set, such as 2 or 3, discards the passed map, so only then is a null
    // map accepted. Without the bit, a null map fails the check in the primary constructor.
    this(isPremium, (mask & 2) != 0 ? MapsKt.<String, String>emptyMap() : customParams);
  }

  public boolean equals(Object obj) {
    if (this != obj) {
      if (obj instanceof UserParams) {
        UserParams userParams = (UserParams) obj;
        if (!(proUser == userParams.proUser) || !Intrinsics.areEqual(customParams, userParams.customParams)) {
          return false;
        }
        return true;
      }
      return false;
    }
    return true;
  }

  public int hashCode() {
    boolean z = proUser;
    if (z) {
      z = true;
    }
    // The flag contributes 31 when true and 0 when false, and the map's own hash is added; this
    // matches the fields compared in equals.
    int i = (z ? 1 : 0) * 31;
    Map<String, String> map = customParams;
    return i + (map != null ? map.hashCode() : 0);
  }

  public String toString() {
    return "UserParams(isPremium=" + proUser + ", customParams=" + customParams + ")";
  }
}
