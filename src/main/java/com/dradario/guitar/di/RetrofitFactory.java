/*
 * Builds the Retrofit instance for a fixed base URL, taking its OkHttpClient and Gson from the
 * container and adding an RxJava 2 call adapter so API methods can return RxJava types.
 */
package com.dradario.guitar.di;

import retrofit2.Retrofit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Factory for api client using adapter
 */
final class RetrofitFactory extends Lambda<Retrofit> implements kotlin.jvm.functions.Function1<f.f.a.a.g0.l, Retrofit> {
    @Override
    public final Retrofit invoke(f.f.a.a.g0.l receiver) {
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        // Retrofit's baseUrl throws when the URL's path does not end in a slash.
        return new Retrofit.Builder().baseUrl(baseUrl).client(receiver.a().b(new RetrofitClientType(), null)).addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(receiver.a().b(new RetrofitGsonType(), null))).addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create()).build();
    }

    RetrofitFactory(String baseUrl) {
        super(1);
        this.baseUrl = baseUrl;
    }

    final String baseUrl;
}
