/*
 * Supplies default bodies for a BroadcastReceiver-typed injection contract that, unlike the
 * activity variants, reads its context from getContext. The setup method reads that context first
 * and throws if it is null. It then binds the implementer under KodeinInjected, the context under
 * Context and A0() under BroadcastReceiver, and hands Q0's module to the builder. Finally it
 * passes the module to j_2.b with the value from invoking k_2.a for the context. The scope comes
 * from q.b rather than p.b.
 */
package com.github.salomonbrys.kodein.android;

import android.content.BroadcastReceiver;
import android.content.Context;

import kotlin.Unit;

public interface g_2 extends b<BroadcastReceiver, d<? super BroadcastReceiver>> {
  final class a {

    public static BroadcastReceiver b(g_2 $this) {
      b.a.b($this);
      return (BroadcastReceiver) $this;
    }

    public static f.f.a.a.h_2.g_2 f(g_2 $this) {
      return b.a.d($this);
    }

    public static d<BroadcastReceiver> c(g_2 $this) {
      return q.b;
    }

    // Clears the context before resolving the scope.
    public static com.github.salomonbrys.kodein.bindings.ScopeRegistry a(g_2 $this) {
      $this.B0(null);
      return b.a.a($this);
    }

    // Installs a module binding the receiver and the context set in onReceive.
    public static void d(final g_2 $this) {
      // Read once and captured by the initializer, so later changes to the property do not affect
      // this module.
      final Context context = $this.getContext();
      // Failing here keeps a null context out of both the Context binding and the k_2.a call.
      if (context == null) {
        throw new IllegalStateException("Please set the context property in onReceive");
      }
      j_2.b($this, new f.f.a.a.h_2.g_2(false, new kotlin.jvm.functions.Function1<f.f.a.a.h_2.b, Unit>() {
        @Override
        public Unit invoke(f.f.a.a.h_2.b $receiver) {
          kotlin.jvm.internal.Intrinsics.checkNotNullParameter($receiver, "$receiver");
          f.f.a.a.h_2.b.b($receiver, new com.github.salomonbrys.kodein.ClassTypeToken<>(com.github.salomonbrys.kodein.KodeinInjected.class), null, null, 6, null)
              .a(new com.github.salomonbrys.kodein.bindings.InstanceBinding<>(new com.github.salomonbrys.kodein.ClassTypeToken<>(g_2.class), $this));
          // Unlike the activity variants, Context is bound to the captured context under a Context
          // token, not to A0().
          f.f.a.a.h_2.b.b($receiver, new com.github.salomonbrys.kodein.ClassTypeToken<>(Context.class), null, null, 6, null)
              .a(new com.github.salomonbrys.kodein.bindings.InstanceBinding<>(new com.github.salomonbrys.kodein.ClassTypeToken<>(Context.class), context));
          f.f.a.a.h_2.b.b($receiver, new com.github.salomonbrys.kodein.ClassTypeToken<>(BroadcastReceiver.class), null, null, 6, null)
              .a(new com.github.salomonbrys.kodein.bindings.InstanceBinding<>(new com.github.salomonbrys.kodein.ClassTypeToken<>(BroadcastReceiver.class), $this.A0()));
          $receiver.h($this.Q0(), true);
          return Unit.INSTANCE;
        }
      }, 1, null), (f.f.a.a.h_2) k_2.a(context).invoke());
    }

    public static void e(g_2 $this, f.f.a.a.h_2 kodein) {
      // As in the other variants, rejects a null kodein and delegates injection to b.a.c.
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(kodein, "kodein");
      b.a.c($this, kodein);
    }
  }

  void B0(Context context);

  Context getContext();
}
