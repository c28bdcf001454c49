/*
 * Singleton that b.a.d reuses for every implementer's default extra module. Applying it only
 * null-checks the builder argument.
 */
package com.github.salomonbrys.kodein.android;

import kotlin.Unit;

// Empty module initializer.
final class b$a$a extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
  public static final b$a$a a = new b$a$a();

  b$a$a() {
    super(1);
  }

  public final void a(f.f.a.a.h_2.b $receiver) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter($receiver, "$receiver");
  }

  @Override
  public Object invoke(Object o) {
    a((f.f.a.a.h_2.b) o);
    return Unit.INSTANCE;
  }
}
