/*
 * A Scope whose b method maps a target to its ScopeRegistry, as b.a.a uses it.
 */
package com.github.salomonbrys.kodein.android;

public interface d<T> extends com.github.salomonbrys.kodein.bindings.Scope<T> {
  com.github.salomonbrys.kodein.bindings.ScopeRegistry b(T target);
}
