package com.github.salomonbrys.kodein.android;

/**
 * Holders call b with their own A0() target.
 */
public interface d<T> extends f.f.a.a.g0.o<T> {
  f.f.a.a.g0.p b(T target);
}
