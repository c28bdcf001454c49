/*
 * Captures UiCallback as a generic type argument for Kodein TypeToken lookups.
 */
package com.dradario.guitar.ui.subscriptions;

import com.dradario.guitar.ui.base.UiCallback;
import com.github.salomonbrys.kodein.TypeReference;

public final class UiCallbackTypeRef extends TypeReference<UiCallback> {
}
