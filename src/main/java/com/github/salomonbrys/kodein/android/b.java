/*
 * Declares the contract shared by the Android injection variants: A0 returns the T instance, Q0 an
 * extra g_2 value and c the scope of type S. The nested a holds the generic default bodies that
 * the specific variants delegate to.
 */
package com.github.salomonbrys.kodein.android;

import androidx.annotation.CallSuper;

public interface b<T, S extends d<? super T>> extends com.github.salomonbrys.kodein.KodeinInjected {
  final class a {
    public static <T, S extends d<? super T>> T b(b<T, ? extends S> $this) {
      // Unchecked cast: under erasure it performs no check here, so a wrong type only fails where
      // the caller uses the value.
      return (T) $this;
    }

    public static <T, S extends d<? super T>> f.f.a.a.h_2.g_2 d(b<T, ? extends S> $this) {
      return new f.f.a.a.h_2.g_2(false, b$a$a.a, 1, null);
    }

    @CallSuper
    public static <T, S extends d<? super T>> com.github.salomonbrys.kodein.bindings.ScopeRegistry a(b<T, ? extends S> $this) {
      return $this.c().b($this.A0());
    }

    public static <T, S extends d<? super T>> void c(b<T, ? extends S> $this, f.f.a.a.h_2 kodein) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(kodein, "kodein");
      com.github.salomonbrys.kodein.KodeinInjected.DefaultImpls.inject($this, kodein);
    }
  }

  T A0();

  f.f.a.a.h_2.g_2 Q0();

  S c();
}
