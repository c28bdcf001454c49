/*
 * Serves as the completion callback a new SupportEmailTask holds until send replaces it. Invoking
 * it only null-checks the argument and returns Unit.
 */
package com.dradario.support.email;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

// Default callback that ignores the built mail parameters.
final class NoOpReadyCallback extends Lambda<Unit> implements Function1<SupportMailParams, Unit> {
  public static final NoOpReadyCallback INSTANCE = new NoOpReadyCallback();

  NoOpReadyCallback() {
    super(1);
  }

  public final void handleReady(SupportMailParams it) {
    // A null argument still throws, even though the value is otherwise discarded.
    Intrinsics.checkNotNullParameter(it, "it");
  }

  @Override
  public Unit invoke(SupportMailParams supportMailParams) {
    handleReady(supportMailParams);
    return Unit.INSTANCE;
  }
}
