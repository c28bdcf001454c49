/*
 * Builds an OkHttpClient that adds the auth header through AuthInterceptor and applies a single
 * timeout, in seconds, to both connecting and reading.
 */
package com.dradario.guitar.di;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import okhttp3.OkHttpClient;

/**
 * Factory for OkHttpClient
 */
final class OkHttpClientFactory extends Lambda<OkHttpClient> implements kotlin.jvm.functions.Function1<f.f.a.a.g0.l, OkHttpClient> {
    @Override
    public final OkHttpClient invoke(f.f.a.a.g0.l receiver) {
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        // The interceptor receives this same container context so it can resolve the Application
        // later, once for each request.
        return new OkHttpClient.Builder().addInterceptor(new AuthInterceptor(receiver)).connectTimeout(timeoutSeconds, TimeUnit.SECONDS).readTimeout(timeoutSeconds, TimeUnit.SECONDS).build();
    }

    OkHttpClientFactory(long timeoutSeconds) {
        super(1);
        this.timeoutSeconds = timeoutSeconds;
    }


    /**
     * Set only by the constructor; NetworkModuleConfig passes 15.
     */
    final long timeoutSeconds;
}
