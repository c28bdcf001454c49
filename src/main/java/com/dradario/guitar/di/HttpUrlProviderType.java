package com.dradario.guitar.di;

import f.f.a.a.y;

import retrofit2.Retrofit;

/**
 * Type of the REST client
 */
public final class HttpUrlProviderType extends y<Retrofit> {
}
