package com.dradario.guitar.di;

import f.f.a.a.y;

import okhttp3.OkHttpClient;

/**
 * Type factory for OkHttpClient
 */
public final class OkHttpClientProviderType extends y<OkHttpClient> {
}
