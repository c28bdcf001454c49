package com.dradario.guitar.di;

import com.google.gson.Gson;

import f.f.a.a.y;

/**
 * Type factory for Gson
 */
public final class GsonProviderType extends y<Gson> {
}
