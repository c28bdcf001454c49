/*
 * Adds an Access-Token header to each request that passes through this interceptor. The header
 * value comes from the Application's network_auth_header string resource, which is resolved
 * through the injection context kept since construction.
 */
package com.dradario.guitar.di;

import com.dradario.guitar.game.player.R;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Network interceptor with auth header
 */
public final class AuthInterceptor implements Interceptor {

    public AuthInterceptor(f.f.a.a.g0.l context) {
        this.context = context;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        // The Application and the string are looked up again on every call, not stored.
        final String accessTokenHeaderValue = context.a().a().b(new ApplicationLookupType(), null).getString(R.string.network_auth_header);
        Intrinsics.checkNotNullExpressionValue(accessTokenHeaderValue, "application.getString(R.\u2026ring.network_auth_header)");


        // OkHttp requests are immutable, so a rebuilt copy is sent; addHeader appends and keeps
        // any existing Access-Token header.
        return chain.proceed(
            chain.request().newBuilder()
                .addHeader("Access-Token", accessTokenHeaderValue)
                .build());
    }

    final f.f.a.a.g0.l context;
}
