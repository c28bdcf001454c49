/*
 * Supplies default bodies for an AppCompatActivity-typed injection contract, following the same
 * pattern as a with a wider set of bindings. The setup method binds the implementer under
 * KodeinInjected and binds A0() under Context, Activity, FragmentActivity and AppCompatActivity.
 * It also binds both the android.app and androidx fragment and loader managers plus the layout
 * inflater. It then hands Q0's module to the builder and passes the module to j_2.b, together with
 * the value from invoking k_2.a for A0(). The scope is p.b, the extra module defaults to b.a.d's,
 * and injection and scope lookup delegate to b.a.
 */
package com.github.salomonbrys.kodein.android;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.LoaderManager;
import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;

public interface f_2 extends b<AppCompatActivity, d<? super AppCompatActivity>> {

  final class a {

    /**
     * b.a.b only returns its argument, so its result is dropped. The cast fails if the implementer
     * is not an AppCompatActivity.
     */
    public static AppCompatActivity b(f_2 $this) {
      b.a.b($this);
      return (AppCompatActivity) $this;
    }

    public static f.f.a.a.h_2.g_2 f(f_2 $this) {
      return b.a.d($this);
    }

    public static d<AppCompatActivity> c(f_2 $this) {
      // The same p.b as the Activity variant, cast through the raw d type to fit this signature.
      // The cast is unchecked and returns the same object.
      return (d<AppCompatActivity>) (d) p.b;
    }

    // Installs a module binding the activity, its context and its framework and support managers.
    public static void d(final f_2 $this) {
      // The module is built and passed immediately with the value from k_2.a(A0()). The
      // initializer reads A0() again each time it is invoked.
      j_2.b($this, new f.f.a.a.h_2.g_2(false, new kotlin.jvm.functions.Function1<f.f.a.a.h_2.b, Unit>() {
        @Override
        public Unit invoke(f.f.a.a.h_2.b $receiver) {
          kotlin.jvm.internal.Intrinsics.checkNotNullParameter($receiver, "$receiver");
          // The implementer goes under KodeinInjected, while a lookup by Context, Activity,
          // FragmentActivity or AppCompatActivity yields the same A0() instance.
          f.f.a.a.h_2.b.b($receiver, new com.github.salomonbrys.kodein.ClassTypeToken<>(com.github.salomonbrys.kodein.KodeinInjected.class), null, null, 6, null)
              .a(new com.github.salomonbrys.kodein.bindings.InstanceBinding<>(new com.github.salomonbrys.kodein.ClassTypeToken<>(f_2.class), $this));
          f.f.a.a.h_2.b.b($receiver, new com.github.salomonbrys.kodein.ClassTypeToken<>(Context.class), null, null, 6, null)
              .a(new com.github.salomonbrys.kodein.bindings.InstanceBinding<>(new com.github.salomonbrys.kodein.ClassTypeToken<>(AppCompatActivity.class), $this.A0()));
          f.f.a.a.h_2.b.b($receiver, new com.github.salomonbrys.kodein.ClassTypeToken<>(Activity.class), null, null, 6, null)
              .a(new com.github.salomonbrys.kodein.bindings.InstanceBinding<>(new com.github.salomonbrys.kodein.ClassTypeToken<>(AppCompatActivity.class), $this.A0()));
          f.f.a.a.h_2.b.b($receiver, new com.github.salomonbrys.kodein.ClassTypeToken<>(FragmentActivity.class), null, null, 6, null)
              .a(new com.github.salomonbrys.kodein.bindings.InstanceBinding<>(new com.github.salomonbrys.kodein.ClassTypeToken<>(AppCompatActivity.class), $this.A0()));
          f.f.a.a.h_2.b.b($receiver, new com.github.salomonbrys.kodein.ClassTypeToken<>(AppCompatActivity.class), null, null, 6, null)
              .a(new com.github.salomonbrys.kodein.bindings.InstanceBinding<>(new com.github.salomonbrys.kodein.ClassTypeToken<>(AppCompatActivity.class), $this.A0()));
          // The android.app managers are bound here and the androidx ones further down, under
          // distinct tokens, so each manager type resolves to its own instance.
          f.f.a.a.h_2.b.b($receiver, new com.github.salomonbrys.kodein.ClassTypeToken<>(FragmentManager.class), null, null, 6, null)
              .a(new com.github.salomonbrys.kodein.bindings.InstanceBinding<>(new com.github.salomonbrys.kodein.ClassTypeToken<>(FragmentManager.class),
                  ((AppCompatActivity) $this.A0()).getFragmentManager()));
          f.f.a.a.h_2.b.b($receiver, new com.github.salomonbrys.kodein.ClassTypeToken<>(LoaderManager.class), null, null, 6, null)
              .a(new com.github.salomonbrys.kodein.bindings.InstanceBinding<>(new com.github.salomonbrys.kodein.ClassTypeToken<>(LoaderManager.class),
                  ((AppCompatActivity) $this.A0()).getLoaderManager()));
          f.f.a.a.h_2.b.b($receiver, new com.github.salomonbrys.kodein.ClassTypeToken<>(androidx.fragment.app.FragmentManager.class), null, null,
              6, null)
              .a(new com.github.salomonbrys.kodein.bindings.InstanceBinding<>(new com.github.salomonbrys.kodein.ClassTypeToken<>(androidx.fragment.app.FragmentManager.class),
                  ((AppCompatActivity) $this.A0()).getSupportFragmentManager()));
          // getSupportLoaderManager supplies the androidx loader manager, which is kept separate
          // from the android.app one bound above.
          f.f.a.a.h_2.b.b($receiver, new com.github.salomonbrys.kodein.ClassTypeToken<>(androidx.loader.app.LoaderManager.class), null, null, 6,
              null)
              .a(new com.github.salomonbrys.kodein.bindings.InstanceBinding<>(new com.github.salomonbrys.kodein.ClassTypeToken<>(androidx.loader.app.LoaderManager.class),
                  ((AppCompatActivity) $this.A0()).getSupportLoaderManager()));
          // As in the Activity variant, only the inflater binding passes j_2.e() as its second
          // argument, with mask 4 instead of 6 so that argument is kept.
          f.f.a.a.h_2.b.b($receiver, new com.github.salomonbrys.kodein.ClassTypeToken<>(LayoutInflater.class), j_2.e(), null, 4, null)
              .a(new com.github.salomonbrys.kodein.bindings.InstanceBinding<>(new com.github.salomonbrys.kodein.ClassTypeToken<>(LayoutInflater.class),
                  ((AppCompatActivity) $this.A0()).getLayoutInflater()));
          // Applied after all built-in bindings with true; with the default Q0, the passed
          // initializer is b$a$a, which adds nothing.
          $receiver.h($this.Q0(), true);
          return Unit.INSTANCE;
        }
      }, 1, null), (f.f.a.a.h_2) k_2.a($this.A0()).invoke());
    }

    public static void e(f_2 $this, f.f.a.a.h_2 kodein) {
      // Rejects a null kodein, then injects through KodeinInjected's default by way of b.a.c.
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(kodein, "kodein");
      b.a.c($this, kodein);
    }

    @CallSuper
    public static com.github.salomonbrys.kodein.bindings.ScopeRegistry a(f_2 $this) {
      // The registry comes from asking c(), p.b by default, for the registry of A0().
      return b.a.a($this);
    }
  }
}
