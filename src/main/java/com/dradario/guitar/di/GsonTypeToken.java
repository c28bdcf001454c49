/*
 * Fixes y's type argument to Gson; LessonsFactory passes one to receiver.a().b.
 */
package com.dradario.guitar.di;

import com.google.gson.Gson;

import f.f.a.a.y;

public final class GsonTypeToken extends y<Gson> {}
