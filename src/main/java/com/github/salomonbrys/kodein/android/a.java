/*
 * Supplies default bodies for an Activity-typed injection contract; each static method takes the
 * implementer as $this. The setup method builds a module that binds the implementer under
 * KodeinInjected, binds A0() under Context and Activity, and binds the activity's fragment
 * manager, loader manager and layout inflater. It then hands Q0's module to the builder's h method
 * and passes the module to j_2.b, together with the value from invoking k_2.a for A0(). The
 * remaining methods reuse the generic defaults in b.a.
 */
package com.github.salomonbrys.kodein.android;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.LoaderManager;
import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;

import kotlin.Unit;

public interface a extends b<Activity, d<? super Activity>> {
  final class a_2 {

    /**
     * b.a.b only returns its argument, so its result is dropped. The cast fails with
     * ClassCastException if the implementer is not an Activity.
     */
    public static Activity b(com.github.salomonbrys.kodein.android.a $this) {
      b.a.b($this);
      return (Activity) $this;
    }

    public static f.f.a.a.h_2.g_2 f(com.github.salomonbrys.kodein.android.a $this) {
      return b.a.d($this);
    }

    /**
     * Returns the same p.b value for every implementer.
     */
    public static d<Activity> c(com.github.salomonbrys.kodein.android.a $this) {
      return p.b;
    }

    // Installs a module binding the activity, its context and its managers.
    public static void d(final com.github.salomonbrys.kodein.android.a $this) {
      j_2.b($this, new f.f.a.a.h_2.g_2(false, new kotlin.jvm.functions.Function1<f.f.a.a.h_2.b, Unit>() {
        @Override
        public Unit invoke(f.f.a.a.h_2.b $receiver) {
          kotlin.jvm.internal.Intrinsics.checkNotNullParameter($receiver, "$receiver");
          // The implementer goes under the KodeinInjected token, while Context and Activity both
          // resolve to the same A0() instance.
          f.f.a.a.h_2.b.b($receiver, new com.github.salomonbrys.kodein.ClassTypeToken<>(com.github.salomonbrys.kodein.KodeinInjected.class), null, null, 6, null)
              .a(new com.github.salomonbrys.kodein.bindings.InstanceBinding<>(new com.github.salomonbrys.kodein.ClassTypeToken<>(com.github.salomonbrys.kodein.android.a.class), $this));
          f.f.a.a.h_2.b.b($receiver, new com.github.salomonbrys.kodein.ClassTypeToken<>(Context.class), null, null, 6, null)
              .a(new com.github.salomonbrys.kodein.bindings.InstanceBinding<>(new com.github.salomonbrys.kodein.ClassTypeToken<>(Activity.class), $this.A0()));
          f.f.a.a.h_2.b.b($receiver, new com.github.salomonbrys.kodein.ClassTypeToken<>(Activity.class), null, null, 6, null)
              .a(new com.github.salomonbrys.kodein.bindings.InstanceBinding<>(new com.github.salomonbrys.kodein.ClassTypeToken<>(Activity.class), $this.A0()));
          // These are the android.app managers, not the androidx ones.
          f.f.a.a.h_2.b.b($receiver, new com.github.salomonbrys.kodein.ClassTypeToken<>(FragmentManager.class), null, null, 6, null)
              .a(new com.github.salomonbrys.kodein.bindings.InstanceBinding<>(new com.github.salomonbrys.kodein.ClassTypeToken<>(FragmentManager.class),
                  ((Activity) $this.A0()).getFragmentManager()));
          f.f.a.a.h_2.b.b($receiver, new com.github.salomonbrys.kodein.ClassTypeToken<>(LoaderManager.class), null, null, 6, null)
              .a(new com.github.salomonbrys.kodein.bindings.InstanceBinding<>(new com.github.salomonbrys.kodein.ClassTypeToken<>(LoaderManager.class),
                  ((Activity) $this.A0()).getLoaderManager()));
          // Only the inflater binding passes a second argument, j_2.e(), and its mask is 4 instead
          // of 6 so that argument is kept rather than defaulted.
          f.f.a.a.h_2.b.b($receiver, new com.github.salomonbrys.kodein.ClassTypeToken<>(LayoutInflater.class), j_2.e(), null, 4, null)
              .a(new com.github.salomonbrys.kodein.bindings.InstanceBinding<>(new com.github.salomonbrys.kodein.ClassTypeToken<>(LayoutInflater.class),
                  ((Activity) $this.A0()).getLayoutInflater()));
          // Runs after the built-in bindings and passes Q0's module with true; with the default
          // Q0, its initializer is b$a$a, which adds nothing.
          $receiver.h($this.Q0(), true);
          return Unit.INSTANCE;
        }
      }, 1, null), (f.f.a.a.h_2) k_2.a($this.A0()).invoke());
    }

    /**
     * Rejects a null kodein, then injects through KodeinInjected's default by way of b.a.c.
     */
    public static void e(com.github.salomonbrys.kodein.android.a $this, f.f.a.a.h_2 kodein) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(kodein, "kodein");
      b.a.c($this, kodein);
    }

    @CallSuper
    public static com.github.salomonbrys.kodein.bindings.ScopeRegistry a(com.github.salomonbrys.kodein.android.a $this) {
      return b.a.a($this);
    }
  }
}
