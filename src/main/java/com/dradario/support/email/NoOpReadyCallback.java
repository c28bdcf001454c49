package com.dradario.support.email;

import kotlin.jvm.functions.Function1;
import kotlin.i0.d.r;
import kotlin.i0.d.s;
import kotlin.z;

// Default callback that ignores the built mail parameters.
final class NoOpReadyCallback extends s<z> implements Function1<SupportMailParams, z> {
  /**
   * A shared stateless instance. invoke accepts the parameters and returns without using them.
   */
  public static final NoOpReadyCallback INSTANCE = new NoOpReadyCallback();

  NoOpReadyCallback() {
    super(1);
  }

  public final void handleReady(SupportMailParams it) {
    r.e(it, "it");
  }

  @Override
  public z invoke(SupportMailParams supportMailParams) {
    handleReady(supportMailParams);
    return z.a;
  }
}
