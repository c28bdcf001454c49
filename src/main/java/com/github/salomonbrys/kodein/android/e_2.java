/*
 * Holds one static WeakHashMap from Context to ScopeRegistry, whose entries drop once their
 * context key is no longer strongly reachable.
 */
package com.github.salomonbrys.kodein.android;

import android.content.Context;

import java.util.WeakHashMap;

public final class e_2 {
  private static final WeakHashMap<Context, com.github.salomonbrys.kodein.bindings.ScopeRegistry> a = new WeakHashMap<>();

  public static final WeakHashMap a() {
    return a;
  }
}
