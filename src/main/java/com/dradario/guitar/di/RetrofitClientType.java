package com.dradario.guitar.di;

import f.f.a.a.y;

import okhttp3.OkHttpClient;

/**
 * Type for retrofit's OkHttpClient
 */
public final class RetrofitClientType extends y<OkHttpClient> {
}
